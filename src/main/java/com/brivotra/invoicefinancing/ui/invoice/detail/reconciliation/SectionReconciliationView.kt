/*
 * Custom LinearLayout that inflates a reconciliation section and fills it from an Invoice, adding
 * one ReconciliationView row per reconciliation and keeping the whole section GONE when there is
 * nothing to show. All three constructors run init, which binds the title, balance and row
 * container, so populateReconciliations can be called on any constructed instance and rebuilds the
 * rows each time. Taps on credit-note reconciliation rows go through handleReconciliationClick to
 * the listener stored by setOnReconciliationClickListener.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.reconciliation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Reconciliation

class SectionReconciliationView : LinearLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var detailReconciliationsContainer: LinearLayout
    private lateinit var reconciliationTitle: TextView
    private lateinit var reconciliationBalance: TextView

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this with attachToRoot true puts the layout's children directly under this view,
        // which is why the findViewById calls below can find them.
        inflater.inflate(R.layout.view_section_reconciliation, this, true)
        reconciliationTitle = findViewById(R.id.reconciliationTitle)
        detailReconciliationsContainer = findViewById(R.id.detailReconciliationsContainer)
        reconciliationBalance = findViewById(R.id.reconciliationBalance)
    }

    // region [Public Methods]
    fun populateReconciliations(invoice: Invoice) {
        // Starts hidden so that any other document type, or an empty list, leaves the section
        // GONE.
        visibility = View.GONE
        if(invoice.isInvoice || invoice.isCreditNote) {
            // Clears the rows from an earlier call so that repopulating does not duplicate them.
            detailReconciliationsContainer.removeAllViews()
            val reconciliations = when {
                invoice.isInvoice -> invoice.reconciliationList
                // A credit note shows its reconciliations only when isStatusSend is true;
                // otherwise the empty list keeps the section hidden.
                invoice.isCreditNote && invoice.isStatusSend -> invoice.reconciliationList
                else -> listOf()
            }
            if (reconciliations.isNotEmpty()) {
                visibility = View.VISIBLE
                // Picks the plural title when there are two or more entries, e.g. size 2 gives
                // title_reconciled_amounts and size 1 gives title_reconciled_amount.
                reconciliationTitle.text = if (reconciliations.size > 1) resources.getString(R.string.title_reconciled_amounts) else resources.getString(R.string.title_reconciled_amount)
                reconciliationBalance.text = invoice.balance.formatAmount(invoice.currency)
            }
            reconciliations.forEach { reconciliation ->
                val listener = object : OnReconciliationViewListener {
                    override fun onReconciliationDownloadFail() {
                        // A failed download in a row sets isMustBeUpdate on the shared invoice
                        // object.
                        invoice.isMustBeUpdate = true
                    }
                }
                val reconciliationView = ReconciliationView(context, invoice, reconciliation, invoice.currency, listener)
                // Only credit-note reconciliations become clickable, and the tag carries the
                // Reconciliation that handleReconciliationClick reads back.
                if (reconciliation.isCreditNoteReconciliation) {
                    reconciliationView.tag = reconciliation
                    reconciliationView.setOnClickListener { view -> handleReconciliationClick(invoice, view) }
                }
                detailReconciliationsContainer.addView(reconciliationView)
            }
        }
    }

    private fun handleReconciliationClick(invoice: Invoice, view: View) {
        // The cast depends on the tag set in populateReconciliations, which happens only for
        // clickable rows.
        val reconciliation = view.tag as Reconciliation
        // An invoice reports the linked document's ids, and a credit note reports the
        // reconciliation's own ids; if no listener is set, the tap does nothing.
        onReconciliationClickListener?.onReconciliationClick(
                if (invoice.isInvoice) reconciliation.linkedDocumentId else reconciliation.documentId,
                if (invoice.isInvoice) reconciliation.linkedDocumentServerId else reconciliation.documentServerId
        )
    }
    // endregion

    // region [Click Listener]
    private var onReconciliationClickListener: OnReconciliationClickListener? = null

    fun setOnReconciliationClickListener(clickListener: OnReconciliationClickListener) {
        this.onReconciliationClickListener = clickListener
    }
    // endregion
}
