/*
 * Drives MainActivity under Robolectric against a backend with an active subscription. Each test
 * signs in through startMain and taps drawer rows, menu items or cards. It then checks which
 * fragment fills the container, or which activity the app starts and with what extras and request
 * code. Started activities are read from a queue, and each read consumes one. Results are handed
 * back with receiveResult to follow the flow into the next screen.
 */
package com.brivotra.invoicefinancing.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Filter
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.account.AccountActivity
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.creditor.list.CreditorsListFragment
import com.brivotra.invoicefinancing.ui.dashboard.DashboardListFragment
import com.brivotra.invoicefinancing.ui.debtor.list.DebtorsListFragment
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.document.list.DocumentListFragment
import com.brivotra.invoicefinancing.ui.filter.FILTER_DATA
import com.brivotra.invoicefinancing.ui.filter.FilterActivity
import com.brivotra.invoicefinancing.ui.helpdesk.HelpdeskFragment
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity
import com.brivotra.invoicefinancing.ui.invoice.InvoicesListFragment
import com.brivotra.invoicefinancing.ui.product.list.ProductsListFragment
import com.brivotra.invoicefinancing.ui.promoting.PromotingActivity
import com.brivotra.invoicefinancing.ui.promoting.PromotingViewsData
import com.brivotra.invoicefinancing.ui.purchase.list.PurchasesListFragment
import com.brivotra.invoicefinancing.ui.quotation.QuotationsListFragment
import com.brivotra.invoicefinancing.ui.receipt.list.ReceiptsListFragment
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val backend = Backend.active()

    private fun MainActivity.clickDrawerRow(position: Int) {
        // Only the position, and an id equal to it, is passed, with no row view; the 150 ms idle
        // covers the page's 100 ms delay with 50 ms to spare.
        findViewById<ListView>(R.id.list_view_drawer).performItemClick(null, position, position.toLong())
        // A list page registers its network receiver 100 ms after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
    }

    /**
     * This is null until a fragment sits in the container, so callers use !!.
     */
    private val MainActivity.page get() = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun eachDrawerRowOpensItsPage() {
        val main = backend.startMain()
        assertEquals(DashboardListFragment::class.java, main.page!!.javaClass)

        // mapOf keeps insertion order, so row 3 is tapped last and brings the dashboard back after
        // the other pages.
        val pages = mapOf(5 to InvoicesListFragment::class.java, 6 to QuotationsListFragment::class.java,
            7 to ProductsListFragment::class.java, 9 to PurchasesListFragment::class.java, 10 to ReceiptsListFragment::class.java,
            12 to DebtorsListFragment::class.java, 13 to CreditorsListFragment::class.java, 15 to HelpdeskFragment::class.java,
            3 to DashboardListFragment::class.java)
        for ((row, page) in pages) {
            main.clickDrawerRow(row)
            assertEquals(page, main.page!!.javaClass)
            // The quotations page is a DocumentListFragment whose documentType is 3.
            if (row == 6) assertEquals(3, (main.page as DocumentListFragment).documentType)
            // The filter and search items show on the document pages, from their first visit.
            for (item in listOf(R.id.action_filter, R.id.action_search)) {
                // This is checked after every row, so both items must also hide again on the later
                // non-document pages, the dashboard included.
                assertEquals(row == 5 || row == 6, main.toolbar!!.menu.findItem(item).isVisible)
            }
        }

        // The account screen opens each time its row is tapped.
        repeat(2) {
            main.clickDrawerRow(0)
            // awaitStarted takes the intent off the queue, so the second round proves a new start
            // rather than re-reading the first.
            assertEquals(AccountActivity::class.java.name, awaitStarted().component?.className)
        }
    }

    private fun MainActivity.assertEditorOpensForAnInvoice() {
        // Reading consumes the queued start, so each call checks a fresh one.
        val started = shadowOf(this).nextStartedActivityForResult
        assertEquals(DocumentEditorActivity::class.java.name, started.intent.component?.className)
        // The default of 0 makes a missing extra fail.
        assertEquals(1, started.intent.getIntExtra(DocumentEditorActivity.ARG_DOCUMENT_TYPE, 0))
        assertEquals(BaseActivity.REQUEST_INVOICE_EDITION, started.requestCode)
    }

    @Test
    fun theStartRowTheStartCardAndTheStartMenuStartANewInvoice() {
        val main = backend.startMain()
        main.clickDrawerRow(1)
        main.assertEditorOpensForAnInvoice()

        val cards = main.findViewById<RecyclerView>(R.id.recyclerView_listview)
        // The card list fills after layout, so the test waits until position 0 has a holder before
        // clicking it.
        await { cards.findViewHolderForAdapterPosition(0) != null }
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        main.assertEditorOpensForAnInvoice()

        shadowOf(main).clickMenuItem(R.id.action_start_menu)
        val startMenu = main.findViewById<ViewGroup>(R.id.start_menu)
        // Clicking the toolbar item shows the start menu; its first child is the list of choices,
        // and row 0 is tapped.
        assertEquals(View.VISIBLE, startMenu.visibility)
        (startMenu.getChildAt(0) as ListView).performItemClick(null, 0, 0)
        main.assertEditorOpensForAnInvoice()
    }

    @Test
    fun thePromotionShowsUntilViewedAndItsActionStartsAnInvoice() {
        // With promotion set, startMain leaves the promotion unviewed, so the main screen starts
        // PromotingActivity for a result.
        val main = backend.startMain(promotion = true)
        val promotion = shadowOf(main).nextStartedActivityForResult
        assertEquals(PromotingActivity::class.java.name, promotion.intent.component?.className)

        val carousel = Robolectric.buildActivity(PromotingActivity::class.java, promotion.intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        carousel.findViewById<Button>(R.id.btn_promoting_action).performClick()
        assertTrue(carousel.isFinishing)
        // The carousel's result code and intent go back to main, which answers by opening the
        // editor.
        shadowOf(main).receiveResult(promotion.intent, shadowOf(carousel).resultCode, shadowOf(carousel).resultIntent)
        main.assertEditorOpensForAnInvoice()

        // Viewed once, it no longer shows.
        assertFalse(PromotingViewsData.showPromoting())
        // Empties the queue of started activities, so the check below sees only what the second
        // main screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(next).nextStartedActivityForResult)
    }

    @Test
    fun theSupportPageMailsCallsAndOpensTheStore() {
        val main = backend.startMain()
        main.clickDrawerRow(15)

        main.findViewById<View>(R.id.btn_helpdesk_mail).performClick()
        val mail = awaitStarted()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address and the phone number come from string resources, so the test reads the same
        // ones.
        assertEquals("mailto:" + main.getString(R.string.email_support), mail.dataString)

        main.findViewById<View>(R.id.btn_helpdesk_call).performClick()
        assertEquals("tel:" + main.getString(R.string.call_support), awaitStarted().dataString)

        main.findViewById<View>(R.id.btn_helpdesk_rate_app).performClick()
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + main.packageName, awaitStarted().dataString)
    }

    @Test
    fun aSavedDocumentOpensItsDetailAndAnAppliedFilterReachesTheList() {
        val main = backend.startMain()
        // The invoices page opens first, so the filter item is shown and the page is a
        // DocumentListFragment for the later checks.
        main.clickDrawerRow(5)
        main.clickDrawerRow(1)
        val editor = shadowOf(main).nextStartedActivityForResult
        // An OK result carrying id 7 makes main open that document's detail with the same id.
        shadowOf(main).receiveResult(editor.intent, Activity.RESULT_OK, Intent().putExtra("id", 7L))
        val detail = shadowOf(main).nextStartedActivityForResult
        assertEquals(InvoiceDetailActivity::class.java.name, detail.intent.component?.className)
        assertEquals(7L, detail.intent.getLongExtra("id", 0))
        assertEquals(BaseActivity.REQUEST_INVOICE_DETAIL, detail.requestCode)

        shadowOf(main).clickMenuItem(R.id.action_filter)
        val filtering = shadowOf(main).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, filtering.intent.component?.className)
        val filter = Filter().apply { documentType = 1; startDate = Calendar.getInstance() }
        // The filter travels back under FILTER_DATA and must reach the list page's filter.
        shadowOf(main).receiveResult(filtering.intent, Activity.RESULT_OK, Intent().putExtra(FILTER_DATA, filter))
        assertEquals(filter, (main.page as DocumentListFragment).filter)
    }
}
