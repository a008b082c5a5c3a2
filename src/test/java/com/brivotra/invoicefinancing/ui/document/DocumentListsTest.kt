package com.brivotra.invoicefinancing.ui.document

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.testing.Backend.Companion.waitFor
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.invoice.InvoicesListFragment
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/**
 * The invoice and quotation lists of the main window, against the backend replacement: read from
 * the server into the database, paged as the list scrolls, shown from the database offline, a tap
 * opening the detail.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentListsTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun emptyDatabase() = freshDatabase()

    /** A customer named [name] and [count] drafts of type [type] for it, dated [date], n x 100 at 21 % each. */
    private fun drafts(company: Store.Company, type: String, count: Int, name: String = "Bob Ltd", date: LocalDate = LocalDate.now()) = synchronized(backend.store) {
        val debtor = backend.store.saveDebtor(company, json("""{"debtor":{"name":"$name","reference":"$name"}}"""))
        val rate = backend.store.taxRateByCode(company, "VAT21")
        (1..count).map { n ->
            backend.store.saveDoc(company, null, type, json("""{"debtorId":"${debtor["id"].asString}","paymentTerm":"30INV","date":"$date",
                "lines":[{"description":"Work","quantity":$n,"unitPrice":100,"taxRateId":"${rate["id"].asString}","taxRateValue":0.21}]}"""))
        }
    }

    private fun openPage(position: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onNavigationDrawerItemSelected(position)
        waitFor { main.list()?.adapter != null }
        return main
    }

    private fun MainActivity.list(): RecyclerView? = findViewById(R.id.recyclerView)

    private fun MainActivity.rows() = list()?.adapter?.itemCount ?: 0

    private fun MainActivity.row(position: Int): View {
        list()!!.scrollToPosition(position)
        waitFor { list()!!.findViewHolderForAdapterPosition(position)?.itemView?.isAttachedToWindow == true }
        return list()!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun MainActivity.debtorAt(position: Int) =
        row(position).findViewById<TextView>(R.id.tv_invoice_debtor_fullname).text.toString()

    @Test
    fun invoicesComeFromTheServerThenTheDatabasePageAsTheListScrollsAndOpenTheirDetail() {
        val company = backend.signIn()
        drafts(company, "I", 45)
        drafts(company, "Q", 2)

        // Online, the first opening reads the server: the first page of the database shows.
        val main = openPage(5)
        waitFor { main.rows() == 15 }
        // Scrolling to the end asks the next page.
        main.list()!!.scrollToPosition(14)
        waitFor { main.rows() == 30 }

        // A tap opens the invoice's detail on the main window.
        main.row(0).performClick()
        val detail = shadowOf(main).nextStartedActivityForResult
        assertEquals(InvoiceDetailActivity::class.java.name, detail.intent.component?.className)
        assertEquals(main.list()!!.adapter!!.getItemId(0), detail.intent.getLongExtra("id", 0))
        assertEquals(200, detail.requestCode)

        // A document made on the server meanwhile: the list shows the database at once, a pull
        // refreshes it from the server.
        drafts(company, "I", 1, "Zed Corp", LocalDate.now().plusDays(1))
        val again = openPage(5)
        waitFor { again.rows() == 15 }
        assertEquals("Bob Ltd", again.debtorAt(0))
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(again.findViewById(R.id.swipe_refresh_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { again.debtorAt(0) == "Zed Corp" }

        // Offline, the list comes from the database and says it is offline.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = openPage(5)
        waitFor { offline.rows() == 15 }
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.tv_no_connected).visibility)
        assertEquals("Zed Corp", offline.debtorAt(0))
    }

    @Test
    fun quotationsListTheSameWay() {
        val company = backend.signIn()
        drafts(company, "I", 3)
        val quotations = drafts(company, "Q", 2, "Quinn & Co")

        val main = openPage(6)
        waitFor { main.rows() == 2 }
        assertEquals("Quinn & Co", main.debtorAt(1))
        main.row(1).performClick()
        val detail = shadowOf(main).nextStartedActivityForResult
        assertEquals(InvoiceDetailActivity::class.java.name, detail.intent.component?.className)
        assertEquals(main.list()!!.adapter!!.getItemId(1), detail.intent.getLongExtra("id", 0))
        assertEquals(2, quotations.size)
    }

    @Test
    fun aRowShowsItsDocumentsTotalWithItsIrpfAndSurcharge() {
        val company = backend.signIn("ana@example.es")
        synchronized(backend.store) {
            val debtor = backend.store.saveDebtor(company, json("""{"debtor":{"name":"Sol SL","reference":"S1"}}"""))
            val lines = listOf(Triple(2, 150.0, "ESVAT21"), Triple(1, 80.0, "ESVAT10"), Triple(4, 12.5, "ESVAT4")).joinToString(",") { (quantity, price, code) ->
                val rate = backend.store.taxRateByCode(company, code)
                """{"description":"Work","quantity":$quantity,"unitPrice":$price,"taxRateId":"${rate["id"].asString}","taxRateValue":${rate["value"]}}"""
            }
            backend.store.saveDoc(company, null, "I", json("""{"debtorId":"${debtor["id"].asString}",
                "extraTaxes":["ES_IRPF_15","ES_RECARGO_DE_EQUIVALENCIA"],"lines":[$lines]}"""))
        }
        val main = openPage(5)
        waitFor { main.rows() == 1 }
        // 430 net, 73 VAT, 64.50 IRPF withheld, 16.97 surcharge.
        assertEquals("455.47", main.row(0).findViewById<TextView>(R.id.tv_invoice_total).text.toString().filter { it.isDigit() || it == '.' })
    }

    @Test
    fun theNextPageStartsAfterTheRowsTheServerKnows() {
        // A row saved on the device and not sent yet does not shift the server's paging.
        val list = InvoicesListFragment()
        list.addInvoices(listOf(SummaryInvoice(1).apply { invoiceId = "9" }, SummaryInvoice(2), SummaryInvoice(3).apply { invoiceId = "8" }))
        assertEquals(3, list.itemCount())
        assertEquals(2, list.calculateOffset())
    }
}
