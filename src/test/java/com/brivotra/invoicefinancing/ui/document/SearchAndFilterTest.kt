package com.brivotra.invoicefinancing.ui.document

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.testing.Backend.Companion.waitFor
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.startMain
import com.brivotra.invoicefinancing.ui.db
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.filter.FilterActivity
import com.brivotra.invoicefinancing.ui.filter.SearchActivity
import com.brivotra.invoicefinancing.ui.product.list.ProductsListActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The search screen hosting the lists in search mode, and the filter screen editing the stored
 * filter of the invoices list, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SearchAndFilterTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun emptyDatabase() = freshDatabase()

    /** A document of [type] (an invoice unless said) for a new customer [name], sent when [sent], else a draft. */
    private fun invoice(company: Store.Company, name: String, sent: Boolean = false, type: String = "I") = synchronized(backend.store) {
        val debtor = backend.store.saveDebtor(company, json("""{"debtor":{"name":"$name","reference":"$name"}}"""))
        backend.store.saveDoc(company, null, type, json("""{"debtorId":"${debtor["id"].asString}","lines":[{"description":"Work","quantity":1,"unitPrice":100}]}"""))
            .also { if (sent) it.status = 20 }
    }

    private fun RecyclerView.debtors(): List<String> {
        waitFor { (0 until adapter!!.itemCount).all { findViewHolderForAdapterPosition(it) != null } }
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_invoice_debtor_fullname).text.toString() }
    }

    @Test
    fun theSearchScreenPicksAProductForItsCallerAndSearchesTheInvoicesAndQuotations() {
        val company = backend.signIn()
        synchronized(backend.store) {
            backend.store.saveProduct(company, null, json("""{"reference":"P1","unitPrice":50.0,"descriptions":["Consulting"]}"""))
            backend.store.saveProduct(company, null, json("""{"reference":"P2","unitPrice":9.0,"descriptions":["Books"]}"""))
        }
        for (type in listOf("I", "Q")) {
            invoice(company, "Bob Ltd $type", type = type)
            invoice(company, "Zed Corp $type", type = type)
        }
        val main = backend.startMain()

        // The product picker's search returns the picked product through the picker.
        val picker = Robolectric.buildActivity(ProductsListActivity::class.java).setup().get()
        shadowOf(picker).clickMenuItem(R.id.action_search)
        val products = started(picker, SearchActivity::class.java)
        searchAndPick(products, "Books")
        handBack(picker, products)
        assertEquals(db { d -> d.getAllProducts("en").first { it.reference == "P2" }.id }, shadowOf(picker).resultIntent.getLongExtra("productId", 0))

        // The search item of the invoices and quotations pages: only matching documents, or the no-result view.
        for ((row, type) in listOf(5 to "I", 6 to "Q")) {
            main.findViewById<ListView>(R.id.list_view_drawer).performItemClick(null, row, row.toLong())
            waitFor { main.toolbar!!.menu.findItem(R.id.action_search).isVisible }
            shadowOf(main).clickMenuItem(R.id.action_search)
            val documents = started(main, SearchActivity::class.java)
            val list = documents.findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.adapter?.itemCount == 2 }
            search(documents, "Zed")
            waitFor { list.adapter?.itemCount == 1 }
            // Its first layout asks for the next page; another term typed before that page comes back
            // still shows each match once (the server holds both answers, then they reach the list together).
            synchronized(backend.store) {
                assertEquals(listOf("Zed Corp $type"), list.debtors())
                search(documents, "Corp")
            }
            Thread.sleep(300)
            waitFor { list.adapter?.itemCount == 1 }
            assertEquals(listOf("Zed Corp $type"), list.debtors())
            search(documents, "Nobody")
            waitFor { documents.findViewById<View>(R.id.noResultView).visibility == View.VISIBLE }
            assertEquals(View.GONE, list.visibility)
            // A match after no result shows the rows alone.
            search(documents, "Zed")
            waitFor { list.adapter?.itemCount == 1 && list.visibility == View.VISIBLE }
            assertEquals(View.GONE, documents.findViewById<View>(R.id.noResultView).visibility)
        }
    }

    @Test
    fun theFilterScreenEditsTheStoredFilterAndTheInvoicesListAppliesIt() {
        val company = backend.signIn()
        invoice(company, "Bob Ltd")
        invoice(company, "Sent Corp", sent = true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.onNavigationDrawerItemSelected(5)
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerView) != null }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter?.itemCount == 2 }

        // The filter screen opens on the list's stored filter; only sent invoices are kept.
        shadowOf(main).clickMenuItem(R.id.action_filter)
        controller.pause().stop()
        val filter = started(main, FilterActivity::class.java)
        val statuses = filter.findViewById<LinearLayout>(R.id.statusList)
        val sentTitle = filter.getString(R.string.status_send).replaceFirstChar { it.uppercase() }
        for (row in (0 until statuses.childCount).map { statuses.getChildAt(it) as LinearLayout }) {
            val box = row.getChildAt(2) as CheckedTextView
            val isSent = row.findViewById<TextView>(R.id.status_title).text.toString() == sentTitle
            if (box.isChecked != isSent) box.performClick()
            assertEquals(isSent, box.isChecked)
        }
        // A start date without an end date is refused; a date range is applied.
        filter.findViewById<View>(R.id.startDateButton).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2020, 0, 1); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor { true }
        shadowOf(filter).clickMenuItem(R.id.action_apply)
        waitFor { filter.supportFragmentManager.fragments.any { it is DialogMessage } }
        assertEquals(false, filter.isFinishing)
        filter.findViewById<View>(R.id.endDateButton).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2099, 0, 1); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor { true }
        shadowOf(filter).clickMenuItem(R.id.action_apply)
        waitFor { filter.isFinishing }
        handBack(main, filter)
        controller.restart().start().resume()

        waitFor { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Sent Corp"), list.debtors())
        // The filter is stored: read again, it keeps the sent status and the dates.
        val stored = db { it.getFilter(1) }
        assertEquals(listOf(StatusType.SEND), stored.statusList.filter { it.isChecked }.map { it.statusType })
        assertEquals(2020, stored.startDate.get(java.util.Calendar.YEAR))
    }
}
