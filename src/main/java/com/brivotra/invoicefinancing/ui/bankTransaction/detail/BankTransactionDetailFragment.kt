/*
 * Shows the details of one bank transaction: a swipeable pager with a total page and a reconciled
 * page, marked by a radio-button indicator, plus status, account, counterparty and comment text.
 * The factory bundles the transaction and currency code under the activity's keys, onCreate reads
 * them back, and onCreateView builds every view from that state. The lazy amount list reads
 * bankTransaction on first use, so it is touched only after onCreate has assigned it.
 * currentPosition records which indicator button is checked so the page listener can move the
 * check.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.BankTransaction
import com.brivotra.invoicefinancing.model.BankTransactionAmount
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment

class BankTransactionDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreate from the arguments and used throughout onCreateView.
     */
    private lateinit var bankTransaction: BankTransaction
    private lateinit var currency: String
    /**
     * Index of the checked indicator child. It starts at 0 to match the pager's first page.
     */
    private var currentPosition: Int = 0
    private lateinit var pagerIndicator: RadioGroup

    /**
     * The order fixes the page order: page 0 is the total and page 1 is the reconciled amount,
     * each tagged with the transaction's type. Indicator children are matched to pages by the same
     * index.
     */
    private val bankTransactionAmountList by lazy {
        mutableListOf(
            BankTransactionAmount(bankTransaction.amountTotal, BankTransactionAmount.TOTAL_AMOUNT, bankTransaction.type),
            BankTransactionAmount(bankTransaction.amountReconciled, BankTransactionAmount.RECONCILED_AMOUNT, bankTransaction.type)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
        if (args != null) {
            // A missing parcelable falls back to a default BankTransaction, so the views below
            // still have an object to read.
            bankTransaction = args.getParcelable(BankTransactionDetailActivity.ARG_TRANSACTION_OBJECT) ?: BankTransaction()
            currency = args.getString(BankTransactionDetailActivity.ARG_CURRENCY) ?: ""
            currentPosition = 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bank_transaction_detail, container, false)

        val vpAmount: ViewPager = view.findViewById(R.id.pager_bank_transaction)
        pagerIndicator = view.findViewById<RadioGroup>(R.id.indicator_pager_bank_transaction)

        // On each page change the old button is unchecked before the new one is checked. For
        // example, a swipe from 0 to 1 unchecks child 0, sets currentPosition to 1 and checks
        // child 1. This needs a RadioButton child in the indicator for every page.
        vpAmount.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                (pagerIndicator.getChildAt(currentPosition) as RadioButton).isChecked = false
                currentPosition = position
                (pagerIndicator.getChildAt(currentPosition) as RadioButton).isChecked = true
            }

        })

        // The adapter gets the two-entry list and the currency, so both pages show the same
        // currency symbol.
        vpAmount.adapter = BankTransactionAmountPagerAdapter(supportFragmentManager, bankTransactionAmountList, currency)

        // Status turns the raw status value into the uppercase name and the rounded background
        // drawable used just below.
        val bankTransactionStatus = Status(bankTransaction.status, resources)

        val tvStatus: TextView = view.findViewById(R.id.tv_bank_transaction_status)
        tvStatus.text = bankTransactionStatus.getStatusNameUpperCase()
        tvStatus.background = bankTransactionStatus.getDrawableAllCorner()

        val tvAccountName: TextView = view.findViewById(R.id.tv_bank_transaction_account_name)
        tvAccountName.text = bankTransaction.accountantName

        val tvAccountNumber: TextView = view.findViewById(R.id.tv_bank_transaction_account_number)
        tvAccountNumber.text = bankTransaction.accountantNumber

        val tvCounterPartyName: TextView = view.findViewById(R.id.tv_bank_transaction_counter_party_name)
        tvCounterPartyName.text = bankTransaction.counterPartyName

        val tvCounterPartyNumber: TextView = view.findViewById(R.id.tv_bank_transaction_counter_party_number)
        tvCounterPartyNumber.text = bankTransaction.counterPartyNumber

        val tvComment: TextView = view.findViewById(R.id.tv_bank_transaction_comment_detail)
        tvComment.text = bankTransaction.comment

        return view
    }
}

/**
 * Packs the arguments under BankTransactionDetailActivity's keys, which are the keys onCreate
 * reads them back with.
 */
fun bankTransactionDetailFragment(bankTransaction: BankTransaction, currency: String) =
        BankTransactionDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BankTransactionDetailActivity.ARG_TRANSACTION_OBJECT, bankTransaction)
                putString(BankTransactionDetailActivity.ARG_CURRENCY, currency)
            }
        }
