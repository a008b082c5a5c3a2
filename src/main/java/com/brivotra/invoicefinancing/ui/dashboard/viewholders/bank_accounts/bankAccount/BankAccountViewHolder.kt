/*
 * Binds one BankAccount to a row: its number, bank name, formatted balance colored by sign, and a
 * last-fetch line. Views, colors and the prefix text are looked up once per holder, so bind only
 * sets values. The tap handler sends whichever account the latest bind stored.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.bankAccount

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.OnBankAccountClickListener

class BankAccountViewHolder(private val view: View, private val listener: OnBankAccountClickListener?) : RecyclerView.ViewHolder(view) {
    /**
     * Set only by bind, and reading it before the first bind throws, so a tap relies on bind
     * having run.
     */
    private lateinit var bankAccount: BankAccount

    private val imgDisclosure: View = view.findViewById(R.id.chevron)
    private val soldOnText: String = view.resources.getString(R.string.message_bank_account_last_fetch)
    private val soldOn: TextView = view.findViewById(R.id.soldOn)
    private val accountNumber: TextView = view.findViewById(R.id.accountNumber)
    private val bankName: TextView = view.findViewById(R.id.bankName)
    private val balance: TextView = view.findViewById(R.id.accountBalance)
    /**
     * Captured before any bind changes the color, so a recycled row that last showed a primary or
     * red balance can return to the layout's own colors.
     */
    private val defaultBalanceColors = balance.textColors
    private val primaryColor: Int = ContextCompat.getColor(view.context, R.color.primary)
    private val redColor: Int = ContextCompat.getColor(view.context, R.color.red)

    private fun onItemClick(view: View) {
        listener?.onBankAccountClick(bankAccount)
    }

    init {
        // A tap on the account opens its transactions.
        view.setOnClickListener(::onItemClick)
    }

    fun bind(bankAccount: BankAccount) {
        this.bankAccount = bankAccount
        accountNumber.text = bankAccount.bankNumber
        balance.text = bankAccount.formattedBalanceWithCurrency
        // A balance of exactly zero uses the text color from the layout.
        if (bankAccount.balance>0) {
            balance.setTextColor(primaryColor)
        } else if (bankAccount.balance<0) {
            balance.setTextColor(redColor)
        } else {
            balance.setTextColor(defaultBalanceColors)
        }
        bankName.text = bankAccount.bankName
        // With prefix text P and formatted date D, the line reads "P D".
        val soldOnDate = String.format("%s %s", soldOnText, bankAccount.formattedDate)
        soldOn.text = soldOnDate
        // Both are set on every bind, so a recycled row always ends with a hidden chevron and a
        // white background.
        imgDisclosure.visibility = View.GONE
        view.setBackgroundResource(R.color.white)
    }
}
