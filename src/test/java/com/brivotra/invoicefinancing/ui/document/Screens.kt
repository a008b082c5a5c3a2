package com.brivotra.invoicefinancing.ui.document

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.InvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.TaxRateServiceListener
import com.brivotra.invoicefinancing.api.services.fetchInvoice
import com.brivotra.invoicefinancing.api.services.fetchTaxRate
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.testing.Backend.Companion.waitFor
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/*
 * Test side of the list and editor screens: each screen is started from the intent its caller
 * made, and its result handed back to the caller as the system does.
 */

fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

private val requests = mutableMapOf<Activity, Intent>()

/** Builds the activity [from] started for a result, checking its class. */
fun <T : Activity> started(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivityForResult.intent
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get().also { requests[it] = intent }
}

/** Hands the result of [done], which finished, back to [from]. */
fun handBack(from: Activity, done: Activity) {
    assertTrue(done.isFinishing)
    shadowOf(from).receiveResult(requests.remove(done), shadowOf(done).resultCode, shadowOf(done).resultIntent)
    waitFor { true }
}

/** Types [query] in the toolbar's search field and submits it. */
fun search(screen: BaseActivity, query: String) {
    waitFor { screen.toolbar!!.menu.findItem(R.id.action_search) != null }
    (screen.toolbar!!.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, true)
}

/** Searches [query] and picks the first row found, once every row matches it. */
fun searchAndPick(screen: BaseActivity, query: String) {
    search(screen, query)
    val list = screen.findViewById<ListView>(R.id.listview)
    waitFor { (list.adapter?.count ?: 0) > 0 && (0 until list.adapter.count).all { query in text(list.adapter.getView(it, null, list)) } }
    list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))
}

/** The texts a row shows. */
fun text(view: View): String =
    if (view is ViewGroup) (0 until view.childCount).joinToString(" ") { text(view.getChildAt(it)) } else (view as? TextView)?.text?.toString() ?: ""

/**
 * A draft of [type] in English made on the server, read into the app's database by its own fetch, after the
 * tax rates (which the main window reads at its start). Its lines are free lines at the company's
 * first rate (21 %): an empty reference, as the line editor sends them.
 */
fun Backend.fetched(company: Store.Company, type: String, vararg lines: String): Invoice {
    var rates = false
    fetchTaxRate(object : TaxRateServiceListener {
        override fun onGetTaxRatesListSuccess() { rates = true }
        override fun onGetTaxRatesListFailed() {}
        override fun noInternetConnection() {}
    })
    waitFor { rates }
    val doc = synchronized(store) {
        val debtor = store.saveDebtor(company, json("""{"debtor":{"name":"Bob Ltd","reference":"D1"}}"""))
        val rate = company.taxRates[0]
        store.saveDoc(company, null, type, json("""{"debtorId":"${debtor["id"].asString}","paymentTerm":"30INV","language":"en","lines":[${
            lines.joinToString(",") { """{"description":"$it","reference":"","quantity":1,"unitPrice":100,"taxRateId":"${rate["id"].asString}","taxRateValue":0.21}""" }}]}"""))
    }
    return fetchedFromServer(doc.id)
}

/** The server's document [serverId], read into the app's database by its own fetch. */
fun fetchedFromServer(serverId: String): Invoice {
    var invoice: Invoice? = null
    fetchInvoice(null, serverId, object : InvoiceServiceListener {
        override fun onGetInvoiceStarted() {}
        override fun onGetInvoiceSuccess(fetched: Invoice) { invoice = fetched }
        override fun onGetInvoiceFailure(fetched: Invoice) {}
        override fun onGetInvoiceNotFound(fetched: Invoice) {}
        override fun noInternetConnection() {}
    })
    waitFor { invoice != null }
    return invoice!!
}
