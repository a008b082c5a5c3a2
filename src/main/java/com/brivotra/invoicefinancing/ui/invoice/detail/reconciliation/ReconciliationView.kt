/*
 * Builds one row that shows a single reconciliation entry for an invoice or credit note, in a
 * LinearLayout that inflates its own layout. The full constructor stores the reconciliation,
 * currency and listener, calls init to bind the child views, and then updateUIReconciliation picks
 * a display path by reconciliation type. Down payments and invoice payments render straight from
 * the reconciliation. Any other type first loads the linked document from the local database and
 * passes it through AsyncDBReconciliation; the row then either renders that document or fetches it
 * from the server through invoiceFetchListener. The update methods read the lateinit views, so
 * init must run before any of them.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.reconciliation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.toDayMonthYearSeparateBySlashString
import com.brivotra.invoicefinancing.api.services.InvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.fetchInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.dao.room.task.reconciliation.AsyncDBReconciliation
import com.brivotra.invoicefinancing.dao.room.task.reconciliation.listener.AsyncDBUpdateReconciliationListener
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Reconciliation
import com.brivotra.invoicefinancing.model.locale.Currency

class ReconciliationView : LinearLayout {
    /**
     * Only the progress bar is nullable and is always reached with a safe call; the other views
     * are lateinit and are assigned by init.
     */
    private var progressBar: ProgressBar? = null
    private lateinit var viewDiscount: View
    private lateinit var viewReconciliation: View
    private lateinit var viewFailedReconciliation: View

    private lateinit var reconciliationChevron: ImageView
    private lateinit var reconciliationDate: TextView
    private lateinit var reconciliationTitle: TextView
    private lateinit var reconciliationAmount: TextView
    private lateinit var discountAmount: TextView

    /**
     * These are assigned only by the full constructor, so any path that reads them must start
     * there; reading an unassigned lateinit property throws.
     */
    private lateinit var reconciliation: Reconciliation
    private lateinit var currency : Currency

    private var onReconciliationViewListener: OnReconciliationViewListener? = null

    /**
     * Handed to fetchInvoice by loadReconciliation. On success it posts the rendering to the UI
     * thread through the host activity, so the context must be an AppCompatActivity or the cast
     * throws.
     */
    private val invoiceFetchListener = object : InvoiceServiceListener {
        override fun onGetInvoiceStarted() = Unit

        override fun onGetInvoiceSuccess(invoice: Invoice) {
            if (context == null)
                return

            (context as AppCompatActivity).runOnUiThread {
                updateInvoiceReconciliation(invoice)
            }
        }

        // Failure and not-found both hide the spinner, show the failed row and notify the
        // listener. noInternetConnection below does the same but does not notify the listener.
        override fun onGetInvoiceFailure(invoice: Invoice) {
            if (context == null)
                return

            progressBar?.visibility = View.GONE
            viewFailedReconciliation.visibility = View.VISIBLE
            onReconciliationViewListener?.onReconciliationDownloadFail()
        }

        override fun noInternetConnection() {
            if (context == null)
                return

            progressBar?.visibility = View.GONE
            viewFailedReconciliation.visibility = View.VISIBLE
        }

        override fun onGetInvoiceNotFound(invoice: Invoice) {
            if (context == null) {
                return
            }

            progressBar?.visibility = View.GONE
            viewFailedReconciliation.visibility = View.VISIBLE
            onReconciliationViewListener?.onReconciliationDownloadFail()
        }
    }

    /**
     * The fields are set before init and updateUIReconciliation because the update path reads
     * reconciliation and currency at once.
     */
    constructor(context: Context, document: Invoice, recon: Reconciliation, cur: Currency, listener: OnReconciliationViewListener) : super(context) {
        this.reconciliation = recon
        this.currency = cur
        this.onReconciliationViewListener = listener

        init()
        updateUIReconciliation(document)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The layout is inflated with this view as the attached root, so findViewById below finds the
     * inflated children.
     */
    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.row_reconciliation, this, true)

        progressBar = findViewById(R.id.progress_bar)
        viewReconciliation = findViewById(R.id.viewReconciliation)
        viewFailedReconciliation = findViewById(R.id.viewFailedReconciliation)
        reconciliationChevron = findViewById(R.id.reconciliationChevron)
        reconciliationDate = findViewById(R.id.reconciliationDate)
        reconciliationTitle = findViewById(R.id.reconciliationTitle)
        reconciliationAmount = findViewById(R.id.reconciliationAmount)
        viewDiscount = findViewById(R.id.viewDiscount)
        discountAmount = findViewById(R.id.discountAmount)
    }

    /**
     * The chevron and discount views start hidden. Only the payment path shows the discount again,
     * and only updateInvoiceReconciliation shows the chevron. For example, a DOWN_PAYMENT shows no
     * date and the reconciled amount. For other types, if the current document is an invoice, the
     * other side is a credit note found by linkedDocumentServerId; otherwise it is an invoice
     * found by documentServerId. The spinner shows while that lookup runs.
     */
    private fun updateUIReconciliation(document: Invoice) {
        reconciliationChevron.visibility = View.GONE
        viewDiscount.visibility = View.GONE

        // Any other type links to another document
        when (reconciliation.type) {
            Reconciliation.DOWN_PAYMENT -> updateDownPaymentReconciliation()
            Reconciliation.INVOICE_PAYMENT -> updatePaymentReconciliation()
            else -> {
                progressBar?.visibility = View.VISIBLE
                viewReconciliation.visibility = View.GONE
                if (document.isInvoice) {
                    getCreditNote(document)
                } else {
                    getInvoice(document)
                }
            }
        }
    }

    /**
     * Looks up the invoice locally by documentServerId. If none is found, a placeholder with that
     * id, type INVOICE and isMustBeUpdate set is used instead, so loadReconciliation sends it to
     * the server. Loading waits for the AsyncDBReconciliation update callback.
     */
    private fun getInvoice(document: Invoice) = AsyncDBInvoice(reconciliation.documentServerId,
            object : AsyncDBGetInvoiceListener {
                override fun invoiceGetted(invoice: Invoice?) {
                    val realInvoice = invoice ?: Invoice().apply {
                        this.invoiceId = reconciliation.documentServerId
                        this.documentType = DocumentType.INVOICE
                        this.isMustBeUpdate = true
                    }
                    AsyncDBReconciliation(reconciliation, document, realInvoice, object : AsyncDBUpdateReconciliationListener {
                        override fun onReconciliationUpdated() {
                            loadReconciliation(realInvoice)
                        }
                    }).execute()
                }
            }
    ).execute()

    /**
     * Mirrors getInvoice, but uses linkedDocumentServerId and builds a CREDIT_NOTE placeholder.
     */
    private fun getCreditNote(document: Invoice) = AsyncDBInvoice(reconciliation.linkedDocumentServerId,
            object : AsyncDBGetInvoiceListener {
                override fun invoiceGetted(creditNote: Invoice?) {
                    val realCreditNote = creditNote ?: Invoice().apply {
                        this.invoiceId = reconciliation.linkedDocumentServerId
                        this.documentType = DocumentType.CREDIT_NOTE
                        this.isMustBeUpdate = true
                    }
                    AsyncDBReconciliation(reconciliation, document, realCreditNote, object : AsyncDBUpdateReconciliationListener {
                        override fun onReconciliationUpdated() {
                            loadReconciliation(realCreditNote)
                        }
                    }).execute()
                }
            }
    ).execute()

    /**
     * A null document shows the failed row. A document flagged isMustBeUpdate is fetched from the
     * server and rendered on success. Any other document renders at once.
     */
    private fun loadReconciliation(invoice: Invoice?) = when {
        invoice == null -> {
            progressBar?.visibility = View.GONE
            viewFailedReconciliation.visibility = View.VISIBLE
        }
        invoice.isMustBeUpdate -> fetchInvoice(invoice, listener = invoiceFetchListener)
        else -> updateInvoiceReconciliation(invoice)
    }

    /**
     * The discount row becomes visible only when hasDiscountAmount is true. Both amounts are
     * formatted with the stored currency.
     */
    private fun updatePaymentReconciliation() {
        progressBar?.visibility = View.GONE
        viewReconciliation.visibility = View.VISIBLE

        val title = context.getString(R.string.title_in_payment)
        if (reconciliation.hasDiscountAmount()) {
            viewDiscount.visibility = View.VISIBLE
            discountAmount.text = reconciliation.discountAmount.formatAmount(currency)
        }

        reconciliationDate.visibility = View.VISIBLE
        reconciliationDate.text = reconciliation.date.toDayMonthYearSeparateBySlashString()
        reconciliationTitle.text = title
        reconciliationAmount.text = reconciliation.reconciledAmount.formatAmount(currency)
    }

    /**
     * A down payment has no date shown; its title is a fixed string.
     */
    private fun updateDownPaymentReconciliation() {
        progressBar?.visibility = View.GONE
        viewReconciliation.visibility = View.VISIBLE

        reconciliationDate.visibility = View.GONE
        reconciliationTitle.text = context.getString(R.string.received_down_payment)
        reconciliationAmount.text = reconciliation.reconciledAmount.formatAmount(currency)
    }

    /**
     * Renders the linked document rather than the reconciliation. The date and amount come from
     * the document, so totalAmount is shown here, not reconciledAmount.
     */
    private fun updateInvoiceReconciliation(document: Invoice) {
        reconciliationChevron.visibility = View.VISIBLE
        viewReconciliation.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE

        reconciliationDate.visibility = View.VISIBLE
        reconciliationDate.text = document.date.toDayMonthYearSeparateBySlashString()
        reconciliationTitle.text = getTitle(document)
        reconciliationAmount.text = document.totalAmount.formatAmount(currency)
    }

    /**
     * Combines a type label and the document number with one space. For example, an invoice
     * numbered 42 gives the invoice_title string, a space, then 42.
     */
    private fun getTitle(document: Invoice): String {
        val type = if (document.isInvoice) {
            context.getString(R.string.invoice_title)
        } else {
            context.getString(R.string.credit_note_title)
        }
        return "$type ${document.number}"
    }
}
