/*
 * Raised by a bank account row with the account it last bound.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts

import com.brivotra.invoicefinancing.model.BankAccount

interface OnBankAccountClickListener {
    fun onBankAccountClick(bankAccount: BankAccount)
}
