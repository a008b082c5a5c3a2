/*
 * Drives the account page from the main screen. A click on the drawer list's first item starts an
 * intent, and AccountActivity is built from it. The page's texts are then compared with the
 * store's company and owner. A store change is brought in by calling the SwipeRefreshLayout's
 * refresh listener directly. The logout button must start LaunchActivity and clear
 * LoginData.token.
 */
package com.brivotra.invoicefinancing.ui.account

import android.widget.ListView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.awaitStarted
import com.brivotra.invoicefinancing.ui.startMain
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {

    @get:Rule
    val backend = Backend.active()

    @Test
    fun theAccountPageShowsTheAccountRefreshesItAndLogsOut() {
        val main = backend.startMain()
        // The item at position 0 is clicked with no view and id 0; the intent this starts is
        // picked up just below by awaitStarted.
        main.findViewById<ListView>(R.id.list_view_drawer).performItemClick(null, 0, 0)
        // The page is built from the intent the drawer click started, so it gets whatever extras
        // the main screen put in it.
        val page = Robolectric.buildActivity(AccountActivity::class.java, awaitStarted()).setup().get()
        fun text(id: Int) = page.findViewById<TextView>(id).text.toString()

        val company = backend.storeSession()
        val user = company.owner
        assertEquals(company.name, text(R.id.companyNameText))
        assertEquals(user.firstName, text(R.id.userFirstName))
        assertEquals(user.email, text(R.id.userEmailAddress))
        assertEquals(page.getString(R.string.PRO), text(R.id.subscriptionDetail))

        // Pull to refresh: the page fetches the account again.
        synchronized(backend.store) { company.name = "Ann & Partners" }
        // The listener is read from SwipeRefreshLayout's private mListener field by reflection and
        // called directly, which runs the page's refresh without a swipe gesture; getDeclaredField
        // throws if the library's field has another name.
        val refresh = page.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refreshed account arrives asynchronously, so the test waits for the new name before
        // asserting it.
        await { text(R.id.companyNameText) == "Ann & Partners" }
        assertEquals("Ann & Partners", text(R.id.companyNameText))

        page.findViewById<TextView>(R.id.logoutButton).performClick()
        assertEquals(LaunchActivity::class.java.name, awaitStarted().component?.className)
        // Logging out must also clear the stored company token, not only leave the page.
        assertNull(LoginData.token)
    }
}
