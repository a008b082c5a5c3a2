/*
 * Signs in against the backend and opens main page 13. The creditor list must show the store's two
 * creditors. A tap on the first starts the detail, which is built from the recorded intent and
 * checked for email, BIC and a hidden phone row. The same controller is then restored to check
 * that the detail comes back showing the same creditor.
 */
package com.brivotra.invoicefinancing.ui.creditor

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.creditor.detail.CreditorDetailActivity
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.openMainPage
import com.brivotra.invoicefinancing.ui.restored
import com.brivotra.invoicefinancing.ui.tap
import com.brivotra.invoicefinancing.ui.texts
import com.brivotra.invoicefinancing.ui.await
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The suppliers (creditors): read from the server into the list, one opened in its detail. */
@RunWith(RobolectricTestRunner::class)
class CreditorsTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun newDatabase() = freshDatabase()

    @Test
    fun theListShowsTheServersCreditorsAndATapOpensOneWithItsDetails() {
        backend.signIn()
        val main = openMainPage(13)
        // The list view may not exist yet when the wait starts, hence the safe calls; the wait
        // ends at exactly two rows.
        await { main.findViewById<ListView>(R.id.listview)?.adapter?.count == 2 }
        val list = main.findViewById<ListView>(R.id.listview)
        assertEquals(listOf("Paperworks Ltd", "Rail Travel"), list.texts(R.id.creditorFullName))

        list.tap(0)
        val opened = shadowOf(main).nextStartedActivity
        val showing = Robolectric.buildActivity(CreditorDetailActivity::class.java, opened).setup()
        val detail = showing.get()
        val name = detail.findViewById<TextView>(R.id.tv_creditor_name)
        // The detail is filled after loading, so the name is waited for before the other fields
        // are read.
        await { name?.text?.toString() == "Paperworks Ltd" }
        assertEquals("orders@paperworks.example", detail.findViewById<TextView>(R.id.tv_creditor_email_detail).text.toString())
        assertEquals("GEBABEBB", detail.findViewById<TextView>(R.id.tv_creditor_iban_bic).text.toString())
        // The first phone row is GONE rather than shown empty.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_creditor_phone1).visibility)

        // Brought back after its process ended, the screen shows the same creditor.
        assertEquals("Paperworks Ltd", showing.restored().findViewById<TextView>(R.id.tv_creditor_name).text.toString())
    }
}
