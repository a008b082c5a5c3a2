package com.brivotra.invoicefinancing.ui.invoice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.InvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.fetchInvoice
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.awaitStarted
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * Test side of the invoice detail and send screens, on the shared starter (signed in, subscription
 * active): documents made on the backend and read into a fresh app database by its own
 * GET invoice/{id}, and the detail screen opened on them as the lists open it.
 */
class Documents(private val backend: Backend) {
    val company: Store.Company = backend.signIn()

    init {
        // The database outlives a test, while each test's backend numbers its documents afresh.
        AppDatabase.getInstance().close()
        AppDatabase.deleteDatabase()
    }

    val store: Store get() = backend.store

    /** A draft (type I, Q or CN) for a customer with an address, one line of 2 x 100 at 21 %. */
    fun draft(type: String = "I"): Store.Doc = synchronized(store) {
        val debtor = store.saveDebtor(company, json("""{"debtor":{"name":"Bob Ltd","reference":"D1"},
            "address":{"addressLine":"Main street 1","postCode":"1000","city":"Brussels","countryCode":"BE"}}"""))
        val rate = store.taxRateByCode(company, "VAT21")
        store.saveDoc(company, null, type, json("""{"debtorId":"${debtor["id"].asString}","paymentTerm":"30INV",
            "lines":[{"description":"Work","quantity":2,"unitPrice":100,"taxRateId":"${rate["id"].asString}","taxRateValue":0.21}]}"""))
    }

    fun sent(type: String = "I"): Store.Doc = draft(type).also { synchronized(store) { store.send(company, it, "mailed", JsonObject(), null) } }

    /** The document as the app stores it, read by its GET invoice/{id}. */
    fun local(doc: Store.Doc): Invoice {
        var stored: Invoice? = null
        fetchInvoice(null, doc.id, object : InvoiceServiceListener {
            override fun onGetInvoiceStarted() {}
            override fun onGetInvoiceNotFound(invoice: Invoice) {}
            override fun onGetInvoiceSuccess(invoice: Invoice) { stored = invoice }
            override fun onGetInvoiceFailure(invoice: Invoice) {}
            override fun noInternetConnection() {}
        })
        Backend.waitFor { stored != null }
        return stored!!
    }

    fun detail(doc: Store.Doc) = detail(local(doc))

    /** The detail screen of a stored document, started as the lists start it, once the server copy is shown. */
    fun detail(invoice: Invoice): InvoiceDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity::class.java)
            .putExtra(InvoiceDetailActivity.INVOICE_ID, invoice.id)
        val activity = Robolectric.buildActivity(InvoiceDetailActivity::class.java, intent).setup().get()
        await { activity.mFragment?.invoice?.isMustBeUpdate == false }
        return activity
    }

    /** Waits until the database tasks started so far have run: they run one after another. */
    fun awaitDatabase(invoice: Invoice) {
        var done = false
        AsyncDBInvoice(invoice.id, AsyncDBGetInvoiceListener { done = true }).execute()
        await { done }
    }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject
}

/** The action codes of the buttons the detail draws, in order. */
fun actions(activity: Activity): List<Int> {
    val container = activity.findViewById<ViewGroup>(R.id.ll_actions_container)
    return (0 until container.childCount).map { ((container.getChildAt(it) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).id }
}

/** Clicks the detail's action button of that code. */
fun clickAction(activity: Activity, code: Int) {
    activity.findViewById<View>(R.id.ll_actions_container).findViewById<View>(code).performClick()
}

/** Lets the app write and share PDF files: storage permission, and the storage root that the
 * file provider serves holding the public folders, as on a device (Robolectric keeps them apart
 * and changes them with each test, while the provider keeps the roots it first read). */
fun allowPdfFiles() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toPath().parent)
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** The file a viewer is asked to show, from the chooser the app starts. */
fun awaitViewer(): Intent = awaitStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

/** Presses the positive button of the dialog on screen. */
fun confirmDialog() {
    await { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_message_positive).performClick()
}
