/*
 * Records a payment against one invoice. onCreate loads the invoice from the local database and
 * takes its balance as the starting amount; the view then lets the user choose the date, edit the
 * amount and pick whether the invoice stays open. The host activity calls checkAmountValidity,
 * which compares the rounded amount with the balance. Depending on the result it shows an error,
 * posts the payment at once, or reveals the keep options and posts on the next call. The listener
 * for postInvoiceInPayment finishes the activity with the invoice id, or reports the failure.
 */
package com.brivotra.invoicefinancing.ui.inPayment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.toDayMonthYearSeparateBySlashString
import com.brivotra.invoicefinancing.api.services.PostInvoiceInPaymentServiceListener
import com.brivotra.invoicefinancing.api.services.postInvoiceInPayment
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.extensions.formatDoubleToStringAndReplaceZeroIfNeed
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.common.fragments.RefreshableFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.util.ConversionUtils
import com.brivotra.invoicefinancing.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import java.util.Calendar

/**
 * A simple [RefreshableFragment] subclass.
 * Use the [InPaymentFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class InPaymentFragment : RefreshableFragment(), DatePickerDialog.OnDateSetListener {
    private lateinit var mScrollView: ScrollView
    private lateinit var mTvDate: TextView
    private lateinit var mEditAmount: TextInputEditText
    /**
     * This container is visible only after a call where the amount was below the balance, and an
     * over-balance or exact amount hides it again.
     */
    private lateinit var mLinearLayoutKeepOptions: LinearLayout
    private lateinit var mRdbOpen: RadioButton
    private lateinit var mRdbClose: RadioButton
    /**
     * Starts at the moment the fragment was created. Only onDateSet changes it, and only its year,
     * month and day.
     */
    private var date: Calendar =
        Calendar.getInstance()
    /**
     * Read once when the fragment is constructed and used for every formatted amount.
     */
    private var currency =
        UserData.currency
    /**
     * Stays null until the database callback runs, and until then checkAmountValidity does
     * nothing.
     */
    private var invoice: Invoice? = null
    /**
     * This value is both compared and posted. It is set to the balance when the invoice loads and
     * is then overwritten by parsed edits of the field.
     */
    private var amount = 0.0
    /**
     * The first check with an amount below the balance sets this flag. Later checks with a lower
     * amount then post directly, and nothing in this class resets it.
     */
    private var isAmountLowerThanBalance = false
    /**
     * Sent to the API. It is forced to false for an exact payment, set to true when the keep
     * options appear, and then follows the radio buttons.
     */
    private var isKeepInvoiceOpen = false
    /**
     * Each callback first hides the progress dialog that saveInPayment showed.
     */
    private val invoiceInPaymentListener: PostInvoiceInPaymentServiceListener =
        object : PostInvoiceInPaymentServiceListener {
            override fun onPostInPaymentSuccess() {
                hideProgressDialog()
                // The result carries the invoice's id, or 0 if the invoice never loaded.
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra(ARG_INVOICE_ID_IN_PAYMENT, invoice?.id ?: 0L))
                activity?.finish()
            }

            override fun onPostInPaymentFailure() {
                hideProgressDialog()
                // The dialog cannot be cancelled, and the activity stays open so the user can
                // retry with "done".
                val message = DialogMessage()
                    .setMessage(getString(R.string.unexpected_error))
                    .setNotCancelable()
                message.show(supportFragmentManager)
            }

            // Only a toast is shown, so pressing "done" again retries the post.
            override fun noInternetConnection() {
                hideProgressDialog()
                Toast.makeText(activity, getString(R.string.must_be_connected_for_action),
                    Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recover invoice
        arguments?.let { bundle ->
            val invoiceId = bundle.getLong(ARG_INVOICE_ID_IN_PAYMENT)
            // The callback sets the amount but does not rewrite the field. The balance first
            // appears when the field gains focus with an amount above 0.
            val nextAsyncDBInvoice = AsyncDBInvoice(invoiceId, AsyncDBGetInvoiceListener { invoice ->
                this.invoice = invoice
                this.amount = invoice.balance
            })
            // Execute this
            nextAsyncDBInvoice.execute()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_in_payment, container, false)
        mScrollView = view.findViewById(R.id.scrollView_in_payment)
        view.findViewById<View>(R.id.ll_in_payment_date).setOnClickListener {
            showDatePickerDialog()
        }
        // Initialize date
        mTvDate = view.findViewById(R.id.tv_in_payment_date_detail)
        // The field shows the current date until the user picks another one.
        mTvDate.text = date.toDayMonthYearSeparateBySlashString()
        // Initialize amount
        mEditAmount = view.findViewById(R.id.edit_in_payment_amount)
        mEditAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Each edit re-parses the text, so the amount always tracks the last parseable
                // input.
                updateAmountData()
            }
        })
        // On focus the field shows a bare number for editing, and on leaving it shows the
        // currency-formatted text. Either setText fires afterTextChanged, where a bare number is
        // parsed and the formatted text leaves the amount unchanged.
        mEditAmount.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // An amount of 0 shows an empty field, which then parses back to 0.
                mEditAmount.setText(if (amount > 0) amount.formatDoubleToStringAndReplaceZeroIfNeed() else "")
            } else {
                updateAmountData()
                mEditAmount.setText(amount.formatAmount(currency))
            }
        }
        // Manage "keep invoice" options
        mLinearLayoutKeepOptions = view.findViewById(R.id.ll_in_payment_keep_options)
        mRdbOpen = view.findViewById(R.id.rdb_in_payment_open)
        // Each click sets both buttons, so exactly one stays checked and the flag matches it.
        mRdbOpen.setOnClickListener {
            mRdbOpen.isChecked = true
            mRdbClose.isChecked = false
            isKeepInvoiceOpen = true
        }
        mRdbClose = view.findViewById(R.id.rdb_in_payment_close)
        mRdbClose.setOnClickListener {
            mRdbOpen.isChecked = false
            mRdbClose.isChecked = true
            isKeepInvoiceOpen = false
        }
        return view
    }

    /**
     * Check amount validity
     */
    fun checkAmountValidity() {
        // Clearing an earlier error first means only the outcome of this check is shown.
        KeyboardUtils.hideKeyboard(activity, mEditAmount)
        mEditAmount.error = null
        // The rounded value is stored back, so the amount that is posted is the one that was
        // compared.
        amount = ConversionUtils.roundToTwoDecimal(amount)
        // If the invoice or its balance is missing, the check does nothing.
        invoice?.balance?.let {
            // With a balance of 100 and an amount of 120, the options are hidden and the field
            // shows "maximum" followed by 100 formatted in the currency. The view then scrolls to
            // the top so the error is visible.
            if (amount > it) {
                // If amount is upper than balance, display an error
                mLinearLayoutKeepOptions.visibility = View.GONE
                mEditAmount.requestFocus()
                mEditAmount.error =
                    getString(R.string.maximum) + " " + it.formatAmount(currency)
                mScrollView.scrollTo(0, 0)
            } else if (amount == it) {
                // If it's equal, I don't need to ask something to the user
                mLinearLayoutKeepOptions.visibility = View.GONE
                // An exact payment closes the invoice without asking.
                isKeepInvoiceOpen = false
                saveInPayment()
            } else if (amount < it) {
                // If it's lower, we must ask the user if that operation is considered as "full paid"
                if (isAmountLowerThanBalance) {
                    // Now it's ok
                    saveInPayment()
                } else {
                    // We must ask what to do
                    isAmountLowerThanBalance = true
                    // With a balance of 100 and an amount of 60, the first "done" only reveals the
                    // options with keep-open set. The second "done" posts with whatever the radio
                    // buttons have set since then.
                    isKeepInvoiceOpen = true
                    mLinearLayoutKeepOptions.visibility = View.VISIBLE
                }
            }
        }
    }

    /*******************************************************************************************
     *** ASYNC METHODS                                                                         *
     ******************************************************************************************/
    /**
     * Write API call
     */
    private fun saveInPayment() {
        // API call
        if (invoice != null && invoice?.invoiceId != null) {
            // Each listener callback dismisses this dialog.
            showProgressDialog(getString(R.string.message_request_loading))
            invoice?.invoiceId?.let {
                // The post uses the invoice's invoiceId, while the activity result uses its id.
                postInvoiceInPayment(amount, date, isKeepInvoiceOpen,
                    it,
                    invoiceInPaymentListener)
            }
        }
    }

    /*******************************************************************************************
     *** UTILS METHODS                                                                         *
     ******************************************************************************************/
    /**
     * Update local amount data from the amount field
     */
    private fun updateAmountData() {
        // Update amount
        // Only a bare number is parsed; the currency-formatted display keeps the amount as is.
        val amountString = mEditAmount.text.toString()
        // Empty text means 0. Text that does not parse as a double, such as the formatted display,
        // keeps the previous amount.
        if (amountString.isEmpty()) amount = 0.0 else amountString.toDoubleOrNull()?.let { amount = it }
    }

    /**
     * Show date picker dialog
     */
    private fun showDatePickerDialog() {
        // The dialog opens on the currently chosen date. The zero-based Calendar month is passed
        // through unchanged, because DatePickerDialog uses the same numbering.
        date.let {
            val year = it.get(Calendar.YEAR)
            val month = it[Calendar.MONTH]
            val day = it[Calendar.DAY_OF_MONTH]
            DatePickerDialog(requireContext(), this, year, month, day).apply {
                // The negative button only dismisses the dialog and leaves the date as it was.
                setButton(DialogInterface.BUTTON_NEGATIVE,
                    getString(R.string.cancel)) { _: DialogInterface?, _: Int -> }
                show()
            }
        }
    }

    /*******************************************************************************************
     *** CALLBACKS                                                                             *
     ******************************************************************************************/

    /**
     * Called on date has been set
     */
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The hour and minute stay as they were when the fragment was created.
        date.set(year, monthOfYear, dayOfMonth)
        mTvDate.text = date.toDayMonthYearSeparateBySlashString()
    }

    /*******************************************************************************************
     *** ASYNCTASK CALLING                                                                     *
     ******************************************************************************************/
    override fun initAsyncTask() {

    }

    override fun executeTask() {
    }

    override fun onRefreshRequested() {

    }

    override fun updateCurrentList() {
    }

    override fun resetList() {
    }

    override fun cancelTask() {
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param invoiceId Invoice identifier.
         * @return A new instance of fragment [InPaymentFragment].
         */
        fun newInstance(invoiceId: Long): InPaymentFragment {
            // The id goes into the arguments so that it survives recreation, and onCreate reads it
            // back from there.
            val fragment = InPaymentFragment()
            // Add args
            val args = Bundle()
            args.putLong(ARG_INVOICE_ID_IN_PAYMENT, invoiceId)
            fragment.arguments = args
            return fragment
        }
    }
}
