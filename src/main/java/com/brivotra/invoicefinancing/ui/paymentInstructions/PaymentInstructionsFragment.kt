/*
 * Edits an invoice's payment details (IBAN, BIC and payment communication) on one screen, writing
 * each edit straight into the Invoice held by the fragment so callers can read the result through
 * invoice. newInstance stores the invoice in the arguments, and onViewCreated reads it back, fills
 * the fields and only then attaches the radio listeners. The text watchers attached in
 * onCreateView keep the invoice and the host's menu buttons in step. validate enables those
 * buttons only while both IBAN and BIC are non-empty, and the communication options shown depend
 * on the app language.
 */
package com.brivotra.invoicefinancing.ui.paymentInstructions

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.ibanFormat
import com.brivotra.invoicefinancing.model.CommunicationType
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.view.row.RowView
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * Implements the radio-group listener itself, so both communication groups share onCheckedChanged.
 */
class PaymentInstructionsFragment : BaseFragment(), RadioGroup.OnCheckedChangeListener {
    /**
     * Set only from the arguments in onViewCreated; it stays null when no invoice was passed, and
     * then every write to the invoice below is skipped.
     */
    var invoice: Invoice? = null
        private set
    /**
     * Mirrors the save-as-default row toggle; it starts false and can only be read from outside.
     */
    var isSaveBankAccountAsDefault = false
        private set
    private lateinit var editIban: TextInputEditText
    private lateinit var editBic: TextInputEditText
    private lateinit var editCommunication: EditText

    private lateinit var ibanLayout: TextInputLayout
    private lateinit var bicLayout: TextInputLayout
    private lateinit var radioGroupES: RadioGroup
    private lateinit var radioGroupBE: RadioGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(
            R.layout.fragment_payment_instruction,
            container,
            false
        )
        editIban = view.findViewById(R.id.edit_iban)
        // Each edit is stored in invoice.iban. When the text holds lowercase letters, the
        // uppercased value is written back and set into the field. That setText fires this watcher
        // again, and on that pass the text already equals its uppercase form, so the recursion
        // stops after one round. For example, typing "be" stores "be", then sets "BE", which is
        // stored unchanged.
        editIban.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                invoice?.iban = editable.toString()
                if (invoice?.iban != null && (invoice?.iban != invoice?.iban?.uppercase(
                        Locale.ROOT
                    ))
                ) {
                    invoice?.iban?.uppercase(Locale.ROOT)?.let { invoice?.iban = it }
                    editIban.setText(invoice?.iban)
                }
                // The end icon shows only while the field is empty.
                ibanLayout.isEndIconVisible =
                    invoice?.iban.isNullOrEmpty()
                validate()
            }
        })
        // On focus the spaces are stripped so the raw IBAN is edited; on losing focus the grouped
        // format is applied. If ibanFormat throws, the text is left as typed. Both setText calls
        // run the watcher above, so invoice.iban holds whichever form is shown.
        editIban.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editIban.setText(editIban.text.toString().replace(" ", ""))
                moveEditTextCursor(editIban)
            } else {
                try {
                    editIban.setText(editIban.text.toString().ibanFormat())
                } catch (ignored: Exception) {}
            }
        }
        // Assigned after the watcher is added but before any text is set in onViewCreated, so the
        // watcher never reads it uninitialised.
        ibanLayout = view.findViewById(R.id.ibanLayout)

        editBic = view.findViewById(R.id.edit_bic)
        // Same uppercase-and-revalidate cycle as the IBAN watcher, without any space handling on
        // focus.
        editBic.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                invoice?.bic = editable.toString()
                if (invoice?.bic != null && (invoice?.bic != invoice?.bic?.uppercase(
                        Locale.ROOT
                    ))
                ) {
                    invoice?.let { it.bic = it.bic?.uppercase(Locale.ROOT) }
                    editBic.setText(invoice?.bic)
                }
                bicLayout.isEndIconVisible =
                    invoice?.bic.isNullOrEmpty()
                validate()
            }
        })
        bicLayout = view.findViewById(R.id.bicLayout)
        val saveBankAccountAsDefault: RowView = view.findViewById(R.id.row_save_bank_account_as_default)
        saveBankAccountAsDefault.setOnRowActionListener { actionIsOn -> isSaveBankAccountAsDefault = actionIsOn }

        radioGroupES = view.findViewById(R.id.group_communication_ES)
        radioGroupBE = view.findViewById(R.id.group_communication_BE)
        editCommunication = view.findViewById(R.id.edit_communication)
        // Typed text is kept only while the type is FREE. For EU and BE the field is filled from
        // the invoice, so the setText calls in onCheckedChanged do not overwrite anything through
        // this watcher.
        editCommunication.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (invoice?.paymentCommunicationType == CommunicationType.FREE) invoice?.paymentCommunication =
                    editable.toString()
            }
        })
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: Bundle? = this.arguments
        if (args != null) {
            invoice = args.getParcelable(ARG_INVOICE)
        }
        // Setting the IBAN and BIC here runs their watchers, which write the formatted IBAN back
        // into the invoice and call validate, so the menu buttons start in the right state.
        invoice?.let {
            it.iban?.let { iban -> editIban.setText(iban.ibanFormat()) }
            moveEditTextCursor(editIban)

            it.bic?.let { bic -> editBic.setText(bic.uppercase(Locale.ROOT)) }
            moveEditTextCursor(editBic)

            // French and Dutch show the BE group with three options (BE, EU, free); every other
            // language shows the ES group, which has no BE option, so a BE type leaves it
            // unchecked.
            if (LocaleManager.language == "fr" || (LocaleManager.language == "nl")) {
                radioGroupBE.visibility = View.VISIBLE
                radioGroupES.visibility = View.GONE
                when (it.paymentCommunicationType) {
                    CommunicationType.BE -> radioGroupBE.check(R.id.rb_be_be)
                    CommunicationType.EU -> radioGroupBE.check(R.id.rb_be_eu)
                    CommunicationType.FREE -> radioGroupBE.check(R.id.rb_be_free)
                    else -> {}
                }
            } else {
                radioGroupES.visibility = View.VISIBLE
                radioGroupBE.visibility = View.GONE
                when (it.paymentCommunicationType) {
                    CommunicationType.EU -> radioGroupES.check(R.id.rb_es_eu)
                    CommunicationType.FREE -> radioGroupES.check(R.id.rb_es_free)
                    else -> {}
                }
            }
            editCommunication.setText(it.paymentCommunication)
            // Listeners are attached only after the initial check, so restoring the saved
            // selection does not replace the stored communication text; when invoice is null they
            // are never attached.
            radioGroupES.setOnCheckedChangeListener(this)
            radioGroupBE.setOnCheckedChangeListener(this)
            editIban.requestFocus()
        }
    }

    private fun moveEditTextCursor(editText: EditText?) {
        // move cursor to end
        if (editText != null) {
            editText.setSelection(editText.length())
        }
    }

    /**
     * EU and BE load the invoice's precomputed communication into the field and lock it against
     * editing.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        when (checkedId){
            R.id.rb_es_eu, R.id.rb_be_eu -> {
                editCommunication.isEnabled = false
                invoice?.paymentCommunicationType = CommunicationType.EU
                invoice?.paymentCommunication = invoice?.europeanCommunication
                editCommunication.setText(invoice?.paymentCommunication)
            }
            R.id.rb_be_be -> {
                editCommunication.isEnabled = false
                invoice?.paymentCommunicationType = CommunicationType.BE
                invoice?.paymentCommunication = invoice?.structuredCommunication
                editCommunication.setText(invoice?.paymentCommunication)
            }
            else ->{
                // Any other id, the free options included, unlocks the field and loads
                // freeCommunication rather than text typed earlier into paymentCommunication; the
                // cursor then goes to the end and the field takes focus.
                editCommunication.isEnabled = true
                invoice?.paymentCommunicationType = CommunicationType.FREE
                invoice?.paymentCommunication = invoice?.freeCommunication
                editCommunication.setText(invoice?.paymentCommunication)
                moveEditTextCursor(editCommunication)
                editCommunication.requestFocus()
            }
        }
    }

    /**
     * Reads the values the watchers have just stored, so it must run after them. The host activity
     * is cast to MenuBarButtonsActionable, and a null activity skips the call.
     */
    private fun validate() {
        val iban = invoice?.iban
        val bic = invoice?.bic
        (activity as MenuBarButtonsActionable?)?.let {
            if (iban?.isNotEmpty() == true && bic?.isNotEmpty() == true)
                it.enableMenuBarButtons(this@PaymentInstructionsFragment)
            else
                it.disableMenuBarButtons(this)
        }
    }

    companion object {
        const val ARG_INVOICE = "invoice"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param invoice Invoice to be displayed and edited
         * @return A new instance of fragment PaymentInstructionsFragment.
         */
        fun newInstance(invoice: Invoice?): PaymentInstructionsFragment {
            // The invoice goes into the arguments so the fragment can be recreated with it;
            // onViewCreated reads it back under ARG_INVOICE.
            val fragment = PaymentInstructionsFragment()
            val args = Bundle()
            args.putParcelable(ARG_INVOICE, invoice)
            fragment.arguments = args
            return fragment
        }
    }
}
