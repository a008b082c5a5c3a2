/*
 * Feeds a ListView with one bank account's transactions, with an account header row in front of
 * them. Outside search mode every position is shifted by one: position 0 maps to a null item drawn
 * from row_bank_account_detail, and position n maps to transactionsList[n - 1]. The search-mode
 * flag must be set before the list is drawn, since getCount, getItem and isEmptyList all read it.
 * New pages arrive through addBankTransactions, which appends, re-sorts the whole list and
 * redraws, while clear empties the list in place.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.model.BankTransaction
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.util.StringUtils

import java.util.ArrayList

class BankTransactionAdapter(
	context: Context,
	private val resource: Int,
	private val bankAccount: BankAccount,
	private var transactionsList: MutableList<BankTransaction>
) : ArrayAdapter<BankTransaction>(context, resource, transactionsList) {

	/**
	 * Off by default, so a fresh adapter shows the header row.
	 */
	private var isSearchModeOn = false

	/**
	 * Only stores the flag; the caller must call notifyDataSetChanged itself, as the fragment's
	 * onResume does.
	 */
	fun setIsSearchModeOn(isSearchModeOn: Boolean) {
		this.isSearchModeOn = isSearchModeOn
	}

	// Outside search mode the first row is the bank account header
	fun isEmptyList(): Boolean {
		return if (isSearchModeOn)
			count == 0
		else
			count == 1
	}

	/**
	 * Counts transactions only, never the header, so the fragment can use it as its paging offset.
	 */
	val bankTransactionsCount: Int
		get() = transactionsList.size

	/**
	 * With 3 transactions this returns 4 outside search mode (header plus rows) and 3 in search
	 * mode.
	 */
	override fun getCount(): Int =
		if (isSearchModeOn)
			transactionsList.size
		else
			transactionsList.size + 1

	/**
	 * Outside search mode position 2 returns transactionsList[1], and the null at position 0 is
	 * what getView uses to pick the header layout.
	 */
	override fun getItem(position: Int) =
		if (isSearchModeOn)
			transactionsList[position]
		else if (position == 0)
			null
		else
			transactionsList[position - 1]

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

		// Every call inflates a fresh row and ignores convertView, so no state from a recycled row
		// carries over.
		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

		val view: View
		val transaction = getItem(position)

		if (transaction == null) {
			view = inflater.inflate(R.layout.row_bank_account_detail, parent, false)

			val textView = view.findViewById<TextView>(R.id.accountNumber)
			val textToPrint = String.format("%s\n%s", bankAccount.bankNumber, bankAccount.bankName)
			textView.text = textToPrint

			val tvBalance = view.findViewById<TextView>(R.id.tv_bank_account_balance)
			tvBalance.text = bankAccount.formattedBalance

			val tvCurrency = view.findViewById<TextView>(R.id.tv_bank_account_currency)
			tvCurrency.text = bankAccount.currencySymbol
		} else {
			view = inflater.inflate(resource, parent, false)

			val tvDate = view.findViewById<TextView>(R.id.tv_bank_transaction_date)
			tvDate.text = StringUtils.formatDateToDayMonthFullYear(transaction.date)

			val tvCounterPartyName = view.findViewById<TextView>(R.id.tv_bank_transaction_counter_party_name)
			tvCounterPartyName.text = transaction.counterPartyName

			// Status turns the raw status into an upper-case label and a rounded background for
			// the badge.
			val statusText = Status(transaction.status, context.resources)
			val tvStatus = view.findViewById<TextView>(R.id.tv_bank_transaction_status)
			tvStatus.text = statusText.statusNameUpperCase
			tvStatus.background = statusText.drawableAllCorner

			val tvAmount = view.findViewById<TextView>(R.id.tv_bank_transaction_total)
			// The amount is formatted in the user's currency setting and coloured red for debits,
			// primary otherwise.
			tvAmount.text = transaction.getFormattedTotalAmount(UserData.currency)
			tvAmount.setTextColor(
				ContextCompat.getColor(
					context,
					if (transaction.isDebit) R.color.red else R.color.primary
				)
			)
		}

		return view
	}

	override fun clear() {
		transactionsList.clear()
		notifyDataSetChanged()
	}

	fun resetList() {
		transactionsList = ArrayList()
	}

	fun addBankTransactions(bankTransactionList: List<BankTransaction>?) {
		// A null argument throws at the !! before the list changes. The sort uses
		// BankTransaction's own comparison, so the order in which pages arrive doesn't matter.
		transactionsList.addAll(bankTransactionList!!)
		transactionsList.sortDescending()
		notifyDataSetChanged()
	}
}
