/*
 * Shows an invoice's IBAN, BIC and payment communication, with an edit button shown only when the
 * invoice allows editing. init inflates the layout and routes edit-button taps to the optional
 * listener. setInvoice stores the invoice and calls updateUI, which hides the progress bar,
 * reveals the three rows and fills them.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.ibanFormat
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.view.row.RowView

class SectionPaymentInstructionView : ConstraintLayout {

    /**
     * Set only by setInvoice; updateUI reads it, so updateUI must not run before an invoice is
     * given.
     */
    private lateinit var invoice: Invoice
    private lateinit var progressBar: ProgressBar
    private lateinit var ibanRow: RowView
    private lateinit var bicRow: RowView
    private lateinit var communicationRow: RowView
    private lateinit var editButton: Button
    private var listener: OnEditPaymentInstructionClickListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_section_payment_instruction, this, true)
        progressBar = findViewById(R.id.paymentInstructionsProgress)
        ibanRow = findViewById(R.id.ibanRow)
        bicRow = findViewById(R.id.bicRow)
        communicationRow = findViewById(R.id.communicationRow)
        editButton = findViewById(R.id.editButton)
        // The listener is read at click time, so setListener may be called before or after init;
        // with null, taps do nothing.
        editButton.setOnClickListener {
            listener?.onEditPaymentInstruction()
        }
    }

    private fun updateUI() {
        progressBar.visibility = View.GONE
        ibanRow.visibility = View.VISIBLE
        bicRow.visibility = View.VISIBLE
        communicationRow.visibility = View.VISIBLE

        val iban = invoice.iban
        // A null or empty IBAN, for example "", shows the no_iban_error text in the row; otherwise
        // ibanFormat formats the value.
        val ibanString = if (iban.isNullOrEmpty()) context.getString(R.string.no_iban_error) else iban.ibanFormat()
        ibanRow.setDetail(ibanString)

        val bic = invoice.bic
        // A null or empty BIC falls back to no_bic_error the same way, but a present BIC is shown
        // unformatted.
        val bicString = if (bic.isNullOrEmpty()) context.getString(R.string.no_bic_error) else bic
        bicRow.setDetail(bicString)

        communicationRow.setDetail(invoice.paymentCommunication)

        // Both conditions must hold: a draft invoice whose getInvoiceAction() returns null counts
        // as false, so the button is GONE.
        val isVisible = invoice.isStatusDraft && (invoice.getInvoiceAction()?.isEditPaymentInstructions ?: false)
        editButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Each call replaces the stored invoice and rerenders every row and the button's visibility.
     */
    fun setInvoice(invoice: Invoice) {
        this.invoice = invoice
        updateUI()
    }

    fun setListener(listener: OnEditPaymentInstructionClickListener?) {
        this.listener = listener
    }
}
