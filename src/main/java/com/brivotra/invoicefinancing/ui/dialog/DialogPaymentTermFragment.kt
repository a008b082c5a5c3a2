/*
 * Shows an editable payment term in a dialog: a day count plus one of two mutually exclusive base
 * options, whose labels and stored codes depend on whether the document is a quotation. The
 * constructor records the type and term and picks the initially checked option. onCreateDialog
 * builds the view from that state, or from the saved bundle after recreation. The checkbox
 * handlers write the chosen base code into paymentTerm at once. OK writes the typed days and
 * passes the same PaymentTerm object to the listener set through setListener.
 */
package com.brivotra.invoicefinancing.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.PaymentTerm
import java.util.Locale

/**
 * Bundle keys shared by onSaveInstanceState and the restore block in onCreateDialog; changing one
 * side alone loses that value on recreation.
 */
private const val STATE_DOCUMENT_TYPE = "documentType"
private const val STATE_PAYMENT_TERM = "paymentTerm"
private const val STATE_FIRST_CHECKED = "isFirstParameterChecked"

class DialogPaymentTermFragment : DialogFragment {
    private lateinit var paymentTermEdit: EditText
    private lateinit var firstCheckbox: CheckedTextView
    private lateinit var secondCheckbox: CheckedTextView

    /**
     * Optional; when null, OK only dismisses, without writing or reporting the days.
     */
    private var listener: DialogPaymentTermListener? = null

    /**
     * True means the first checkbox is selected; the two click handlers keep this flag and the
     * views in step.
     */
    private var isFirstParameterChecked: Boolean = false
    private var documentType = 0
    private lateinit var paymentTerm: PaymentTerm

    constructor() : super() {
        // Empty constructor required for fragment manager to recreate
        // fragment on configuration change
    }

    /**
     * For a quotation the first option follows isBaseDay(), otherwise isBaseInvoiceDate(); the
     * second option starts checked whenever that call returns false.
     */
    constructor(documentType: Int, paymentTerm: PaymentTerm) : super() {
        this.documentType = documentType
        this.paymentTerm = paymentTerm
        isFirstParameterChecked = if (documentType == DocumentType.QUOTATION) {
            paymentTerm.isBaseDay()
        } else {
            paymentTerm.isBaseInvoiceDate()
        }
    }

    fun setListener(listener: DialogPaymentTermListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog the fragment manager recreates through the empty constructor takes its values
        // back from the saved state.
        savedInstanceState?.let {
            documentType = it.getInt(STATE_DOCUMENT_TYPE)
            paymentTerm = PaymentTerm.convertStringToPaymentTerm(it.getString(STATE_PAYMENT_TERM))
            isFirstParameterChecked = it.getBoolean(STATE_FIRST_CHECKED)
        }
        val inflater = layoutInflater
        val cardDialogLayout = inflater.inflate(R.layout.dialog_due_date, null)

        val dialogTitle = cardDialogLayout.findViewById<TextView>(R.id.dialog_title)
        if (documentType == DocumentType.DEBTOR) {
            dialogTitle.setText(R.string.payment_term)
        }

        val dueDateLabel = cardDialogLayout.findViewById<TextView>(R.id.dueDateLabel)
        paymentTermEdit = cardDialogLayout.findViewById(R.id.paymentTermEdit)
        // A term of 30 days shows as "30", and the next line puts the cursor after its two
        // characters so typing appends.
        paymentTermEdit.setText(String.format(Locale.getDefault(), "%d", paymentTerm.days))
        paymentTermEdit.setSelection(paymentTermEdit.text.length)
        val firstLabel = cardDialogLayout.findViewById<TextView>(R.id.firstLabel)
        firstCheckbox = cardDialogLayout.findViewById(R.id.firstCheckbox)
        firstCheckbox.setOnClickListener {
            firstCheckboxClicked()
        }
        val secondLabel = cardDialogLayout.findViewById<TextView>(R.id.secondLabel)
        // Update the layout if it's a quotation
        if (documentType == DocumentType.QUOTATION) {
            dialogTitle.setText(R.string.quotation_valid_title)
            dueDateLabel.setText(R.string.quotation_valid_title)
            firstLabel.setText(R.string.payment_term_base_day)
            secondLabel.setText(R.string.payment_term_base_month)
        }
        secondCheckbox = cardDialogLayout.findViewById(R.id.secondCheckbox)
        secondCheckbox.setOnClickListener {
            secondCheckboxClicked()
        }
        if (isFirstParameterChecked) {
            firstCheckbox.isChecked = true
            secondCheckbox.isChecked = false
        } else {
            firstCheckbox.isChecked = false
            secondCheckbox.isChecked = true
        }

        val okButton = cardDialogLayout.findViewById<View>(R.id.okButton)
        okButton.setOnClickListener {
            okButtonClicked()
        }
        val cancelButton = cardDialogLayout.findViewById<View>(R.id.cancelButton)
        cancelButton.setOnClickListener {
            this@DialogPaymentTermFragment.dismiss()
        }
        // Cancel, back and taps outside all close the dialog without calling the listener.
        val dialog = AlertDialog.Builder(activity as Context, R.style.AppTheme_NoActionBarDialog)
            .setView(cardDialogLayout).setCancelable(true).create()
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_DOCUMENT_TYPE, documentType)
        // The string written here is read back through convertStringToPaymentTerm in
        // onCreateDialog, so the two formats must stay compatible.
        outState.putString(STATE_PAYMENT_TERM, paymentTerm.toString())
        outState.putBoolean(STATE_FIRST_CHECKED, isFirstParameterChecked)
    }

    // Actions to invoke on button click
    private fun okButtonClicked() {
        listener?.let {
            // An empty field counts as 0 days, so clearing the text and pressing OK reports a
            // zero-day term.
            paymentTerm.days = if (paymentTermEdit.text.toString().isEmpty()) 0 else paymentTermEdit.text.toString().toInt()
            it.onPaymentTermChange(paymentTerm)
        }
        this.dismiss()
    }

    // Actions to invoke on checkbox click
    private fun secondCheckboxClicked() {
        isFirstParameterChecked = false
        firstCheckbox.isChecked = false
        secondCheckbox.isChecked = true
        // Stores "MON" for a quotation and "EOM" otherwise; the change lands in paymentTerm
        // immediately, even if the dialog is then cancelled.
        paymentTerm.base = if (documentType == DocumentType.QUOTATION) "MON" else "EOM"
    }

    // Actions to invoke on checkbox click
    private fun firstCheckboxClicked() {
        isFirstParameterChecked = true
        firstCheckbox.isChecked = true
        secondCheckbox.isChecked = false
        // Mirror of secondCheckboxClicked, storing "DAY" for a quotation and "INV" otherwise.
        paymentTerm.base = if (documentType == DocumentType.QUOTATION) "DAY" else "INV"
    }

    override fun onStart() {
        super.onStart()
        // Focus editing on the payment term edit field and display keyboard
        val grabFocus = paymentTermEdit.requestFocus()
        if (grabFocus) {
            dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }
}
