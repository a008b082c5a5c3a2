/*
 * Compares each dashboard card on the main screen with the figures the backend gives for GET
 * dashboard. First an overdue sent invoice is added to the store, so that sales and amounts to
 * receive are not zero. The main screen is then started, and the JSON is fetched with the stored
 * company token. Each card is found by cardType in UserData.dashboardData and scrolled into view.
 * Its texts or chart entries are compared with the same figures, formatted in UserData.currency.
 */
package com.brivotra.invoicefinancing.ui.dashboard

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.ProjectConfig
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.startMain
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.CombinedChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @get:Rule
    val backend = Backend.active()

    /** GET dashboard as the backend answers it. */
    private fun dashboard(): JsonObject {
        val connection = URL(ProjectConfig.v1Url + "dashboard").openConnection() as HttpURLConnection
        // The call uses LoginData.token, the company token the app itself holds after startMain.
        connection.setRequestProperty("Authorization", "Bearer " + LoginData.token)
        // The figures sit under the top-level "response" object; Gson throws if that member is
        // missing.
        return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["response"].asJsonObject
    }

    /** A sent invoice of 242.00, ten days overdue, for the sales and amounts-to-receive figures. */
    private fun sendAnOverdueInvoice() {
        val company = backend.storeSession()
        val debtor = backend.store.saveDebtor(company, JsonParser.parseString(
            """{"debtor":{"name":"Bob Ltd"},"address":{"addressLine":"Main street 1","postCode":"1000","city":"Brussels","countryCode":"BE"}}""").asJsonObject)
        // The tax rate is looked up by its code in the company's rates so that the line can refer
        // to its id.
        val rate = backend.store.taxRateByCode(company, "VAT21")
        // Two units at 100 with 21 % tax make 200 + 42 = 242.00; dated 40 days ago with a 30-day
        // term, it fell due 10 days ago.
        val doc = backend.store.saveDoc(company, null, "I", JsonParser.parseString(
            """{"debtorId":"${debtor["id"].asString}","date":"${LocalDate.now().minusDays(40)}","paymentTerm":"30INV",
               "lines":[{"description":"Work","quantity":2,"unitPrice":100,"taxRateId":"${rate["id"].asString}","taxRateValue":0.21}]}""").asJsonObject)
        backend.store.send(company, doc, "mailed", JsonObject().apply { addProperty("to", "bob@example.com") }, null)
    }

    @Test
    fun theCardsShowTheFiguresOfTheDashboard() {
        sendAnOverdueInvoice()
        val main = backend.startMain()
        val cards = main.findViewById<RecyclerView>(R.id.recyclerView_listview)
        // The cards are waited for before the figures are fetched, because positions are read from
        // UserData.dashboardData once it is filled.
        await { (cards.adapter?.itemCount ?: 0) > 0 }
        val figures = dashboard()
        val currency = UserData.currency
        // Walks path inside a card's object and reads the last key as a double: amount("Timeline",
        // "Current", "ToReceive") reads Timeline.Current.ToReceive, and amount("Funding",
        // "Available") reads Funding.Available directly.
        fun amount(card: String, vararg path: String) =
            path.dropLast(1).fold(figures[card].asJsonObject) { o, key -> o[key].asJsonObject }[path.last()].asDouble
        // A view holder exists only once the RecyclerView has laid out that position, so the main
        // looper is idled after scrolling; the !! fails the test if the card is absent.
        fun card(cardType: Int): View {
            val position = UserData.dashboardData.indexOfFirst { it.cardType == cardType }
            cards.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            return cards.findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

        val bankAccounts = card(1).findViewById<RecyclerView>(R.id.listBankAccount)
        // The bank card has one row for each account in BankAccounts.Accounts.
        assertEquals(figures["BankAccounts"].asJsonObject["Accounts"].asJsonArray.size(), bankAccounts.adapter!!.itemCount)
        assertEquals(amount("Funding", "Available").formatAmount(currency), card(2).text(R.id.tv_available_funding_total))
        val keyNumbers = card(3)
        assertEquals(amount("KeyFigures", "Sales").formatAmount(currency),
            keyNumbers.findViewById<View>(R.id.view_main_number_sales).text(R.id.tv_main_number_total))
        assertEquals(amount("KeyFigures", "Expenses").formatAmount(currency),
            keyNumbers.findViewById<View>(R.id.view_main_number_expense).text(R.id.tv_main_number_total))

        // The combined chart's bar data has sales per Results entry in set 0 and expenses in set
        // 1, in the JSON array's order.
        val chart = card(4).findViewById<CombinedChart>(R.id.combined_chart).data.barData
        assertEquals(figures["Results"].asJsonArray.map { it.asJsonObject["Sales"].asFloat }, chart.getDataSetByIndex(0).entries.map { it.y })
        assertEquals(figures["Results"].asJsonArray.map { it.asJsonObject["Expenses"].asFloat }, chart.getDataSetByIndex(1).entries.map { it.y })

        val budget = card(5)
        // The budget card adds one child view for each entry of Budget.Expenses.Children.
        assertEquals(figures["Budget"].asJsonObject["Expenses"].asJsonObject["Children"].asJsonArray.size(),
            budget.findViewById<LinearLayout>(R.id.ll_expense_container).childCount)

        val timeline = card(6)
        // The app shows To30Days on the "due" row and Current on the "within 30 days" row (Timeline.toModel).
        assertEquals(amount("Timeline", "Current", "ToReceive").formatAmount(currency), timeline.text(R.id.tv_timeline_30_days_to_receive))
        assertEquals(amount("Timeline", "To30Days", "ToPay").formatAmount(currency), timeline.text(R.id.tv_timeline_due_to_pay))
        // The five buckets in the bar chart's order, made floats because chart entries hold
        // floats.
        val aging = listOf("NotDue", "Between0And30Days", "Between30And60days", "Between60And90days", "UpTo90days")
            .map { amount("AmountsToReceive", it).toFloat() }
        val agingChart = card(7).findViewById<BarChart>(R.id.chart_amount_to_receive)
        assertEquals(aging, agingChart.data.getDataSetByIndex(0).entries.map { it.y })
    }
}
