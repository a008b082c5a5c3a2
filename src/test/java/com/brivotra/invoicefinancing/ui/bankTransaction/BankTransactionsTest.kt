/*
 * Fills the backend store with twenty reconciled credit transactions and opens the first bank
 * account on the dashboard's bank card. It then follows BankTransactionsListActivity through
 * paging, pull-to-refresh, a status filter set in FilterActivity and a tap into
 * BankTransactionDetailActivity. Robolectric only records started activities, so each one is built
 * by hand from the recorded intent. The filter's result is passed back with receiveResult, so the
 * order of lifecycle calls on the list's controller matters.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction

import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.bankTransaction.detail.BankTransactionDetailActivity
import com.brivotra.invoicefinancing.ui.bankTransaction.list.BankTransactionsListActivity
import com.brivotra.invoicefinancing.ui.filter.FilterActivity
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.openMainPage
import com.brivotra.invoicefinancing.ui.parceled
import com.brivotra.invoicefinancing.ui.pullToRefresh
import com.brivotra.invoicefinancing.ui.tap
import com.brivotra.invoicefinancing.ui.texts
import com.brivotra.invoicefinancing.ui.await
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An account's bank transactions, from the dashboard's bank card: paged as the list scrolls,
 * refreshed, filtered by status, and one opened in its detail.
 */
@RunWith(RobolectricTestRunner::class)
class BankTransactionsTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun newDatabase() = freshDatabase()

    /**
     * Builds one transaction in the server's JSON shape. It is dated daysAgo days before today at
     * 09:00 UTC and gets a fresh id from the company. The company's IBAN is used as its own
     * account and the first bank account's id as its account id. With daysAgo 5 it is dated five
     * days ago.
     */
    private fun transaction(company: backend.Store.Company, name: String, daysAgo: Long, status: String): JsonObject =
        JsonParser.parseString("""{"totalAmount":10.0,"reconciledAmount":0.0,"comments":"Payment","date":"${LocalDate.now().minusDays(daysAgo)}T09:00:00Z",
            "id":"${company.nextId()}","isFundingTransaction":false,"account":{"name":"Current account","bankAccount":"${company.iban}"},
            "counterParty":{"name":"$name","bankAccount":"BE71096123456769"},"status":"$status","type":"CREDIT",
            "bankAccountId":"${company.bankAccounts[0]["id"].asString}"}""").asJsonObject

    @Test
    fun theBankCardOpensTheAccountsTransactionsPagedRefreshedFilteredAndShownInDetail() {
        val company = backend.signIn()
        // Payer n is dated 2 + n days ago, so Payer 1 (3 days) is the newest and Payer 20 (22
        // days) the oldest; the store is changed under its lock.
        synchronized(backend.store) { (1L..20L).forEach { company.bankTransactions.add(transaction(company, "Payer $it", 2 + it, "RECONCILED")) } }

        val main = openMainPage(3)
        val cards = main.findViewById<RecyclerView>(R.id.recyclerView_listview)
        await { (cards.adapter?.itemCount ?: 0) > 0 }
        // The bank card's position is found in UserData.dashboardData by cardType 1; its view
        // holder only exists once the RecyclerView has scrolled to and laid out that position,
        // hence the waits.
        val position = UserData.dashboardData.indexOfFirst { it.cardType == 1 }
        cards.scrollToPosition(position)
        await { cards.findViewHolderForAdapterPosition(position) != null }
        val accounts = cards.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RecyclerView>(R.id.listBankAccount)
        await { accounts.findViewHolderForAdapterPosition(0) != null }
        accounts.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click on the first account row is recorded on the main activity, and the list
        // activity is built from that intent.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BankTransactionsListActivity::class.java.name, opened.component?.className)

        // A header row, then the first page of 15; the end of the list asks the next page.
        val controller = Robolectric.buildActivity(BankTransactionsListActivity::class.java, opened).setup()
        val screen = controller.get()
        val list = screen.findViewById<ListView>(R.id.listview)
        fun payers() = list.texts(R.id.tv_bank_transaction_counter_party_name)
        // With more transactions than one page, the first load shows 15 payers.
        await { payers().size == 15 }
        val rows = list.adapter.count
        // onScroll gets firstVisible = rows - 4 and four visible rows out of rows, so the last
        // visible row is the adapter's last; with 16 rows (header plus 15) it reports rows 12 to
        // 15.
        shadowOf(list).onScrollListener.onScroll(list, rows - 4, 4, rows)
        // 23 payers against the 20 added show that the account already held others, among them the
        // "Unknown sender" still to reconcile that the filter keeps below.
        await { payers().size == 23 }

        // A new payment shows after a pull.
        synchronized(backend.store) { company.bankTransactions.add(transaction(company, "Newest payer", 0, "TO_RECONCILE")) }
        screen.pullToRefresh()
        await { payers().firstOrNull() == "Newest payer" }
        // After the refresh the list starts again from its first page, so it holds 15 again with
        // the new payment on top.
        assertEquals(15, payers().size)

        // The filter leaves only the payments to reconcile.
        shadowOf(screen).clickMenuItem(R.id.action_filter)
        val started = shadowOf(screen).nextStartedActivityForResult
        // The list is paused and stopped while FilterActivity runs, and restarted and resumed only
        // after receiveResult, in the order a real activity gets a result.
        controller.pause().stop()
        val filter = Robolectric.buildActivity(FilterActivity::class.java, started.intent.parceled()).setup().get()
        // Each status row's check box has the status's index for id.
        val reconciled = started.intent.getParcelableExtra<Filter>("filter_data")!!.statusList.indexOfFirst { it.statusType == StatusType.RECONCILED }
        filter.findViewById<LinearLayout>(R.id.statusList).findViewById<CheckedTextView>(reconciled).performClick()
        shadowOf(filter).clickMenuItem(R.id.action_apply)
        await { filter.isFinishing }
        // The filter's result code and intent are handed to the list by hand, since Robolectric
        // does not pass them between the two activities.
        shadowOf(screen).receiveResult(started.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        controller.restart().start().resume()
        await { payers() == listOf("Newest payer", "Unknown sender") }

        // A tap opens the payment with its amounts in the account's currency.
        list.tap(1)
        // Row 1 is the first payment after the header row, here Newest payer; the intent must
        // carry UserData's currency code for the detail's amounts.
        val shown = shadowOf(screen).nextStartedActivity
        assertEquals(UserData.currency.code, shown.getStringExtra(BankTransactionDetailActivity.ARG_CURRENCY))
        val detail = Robolectric.buildActivity(BankTransactionDetailActivity::class.java, shown).setup().get()
        // The detail fills its views after it is set up, so the name view is waited for before its
        // texts are read.
        await { detail.findViewById<TextView>(R.id.tv_bank_transaction_counter_party_name) != null }
        assertEquals("Newest payer", detail.findViewById<TextView>(R.id.tv_bank_transaction_counter_party_name).text.toString())
        assertEquals("BE71096123456769", detail.findViewById<TextView>(R.id.tv_bank_transaction_counter_party_number).text.toString())
    }
}
