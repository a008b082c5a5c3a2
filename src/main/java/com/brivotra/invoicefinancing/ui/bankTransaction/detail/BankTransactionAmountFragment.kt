/*
 * Shows one amount of a bank transaction as a pager page, with a title, the formatted figure and a
 * currency symbol. The factory function at the bottom puts the amount and currency code into the
 * arguments bundle, onCreate reads them back into fields, and onCreateView fills the three text
 * views from those fields. The title depends on whether the amount is the total or the reconciled
 * one.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.BankTransaction
import com.brivotra.invoicefinancing.model.BankTransactionAmount
import com.brivotra.invoicefinancing.util.StringUtils

class BankTransactionAmountFragment : Fragment() {

    /**
     * Both fields are assigned only in onCreate from the arguments and are read in onCreateView,
     * so arguments must be set before the fragment is created, as bankTransactionAmountFragment
     * does.
     */
    private lateinit var amount: BankTransactionAmount
    private lateinit var currency: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // A missing parcelable falls back to a zero debit amount of the total kind, so the
            // page still renders with the total title.
            amount = args.getParcelable(ARG_BANK_TRANSACTION_AMOUNT) ?: BankTransactionAmount(0.0, BankTransactionAmount.TOTAL_AMOUNT, BankTransaction.DEBIT)
            currency = args.getString(ARG_CURRENCY) ?: ""
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pager_bank_transaction_detail, container, false)

        val tvTitle = view.findViewById<TextView>(R.id.tv_bank_transaction_amount_title)
        // Only the total kind gets the total title; any other kind, such as RECONCILED_AMOUNT,
        // gets the reconciled title.
        tvTitle.text = if (amount.isTotalAmount)
            getString(R.string.total_amount_title) else getString(R.string.reconciled_amount_title)

        val tvAmount = view.findViewById<TextView>(R.id.tv_bank_transaction_amount)
        tvAmount.text = amount.formattedAmount

        val tvCurrency = view.findViewById<TextView>(R.id.tv_bank_transaction_currency)
        // The currency code from the arguments is turned into its symbol through
        // StringUtils.getCurrency.
        tvCurrency.text = StringUtils.getCurrency(currency).symbol

        return view
    }

    companion object {
        /**
         * The factory writes under these keys and onCreate reads under the same ones.
         */
        const val ARG_BANK_TRANSACTION_AMOUNT= "amount"
        const val ARG_CURRENCY = "currency"
    }

}

fun bankTransactionAmountFragment(amount: BankTransactionAmount, currency: String): Fragment =
        BankTransactionAmountFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BankTransactionAmountFragment.ARG_BANK_TRANSACTION_AMOUNT, amount)
                putString(BankTransactionAmountFragment.ARG_CURRENCY, currency)
            }
        }
