/*
 * Adapter for the inner bank account list. Every item inflates the same row layout into a
 * BankAccountViewHolder that shares one listener, and each row binds the account at its position
 * in the list passed in.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.bankAccount

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.OnBankAccountClickListener

class BankAccountAdapter(
        private val context: Context,
        private val listener: OnBankAccountClickListener?,
        private val accounts: List<BankAccount>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bankAccountView = LayoutInflater.from(context).inflate(R.layout.row_bank_account, parent, false)
        return BankAccountViewHolder(bankAccountView, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns BankAccountViewHolder, so this check always passes.
        if (holder is BankAccountViewHolder) {
            val account = accounts[position]
            holder.bind(account)
        }
    }

    override fun getItemCount(): Int {
        return accounts.size
    }
}
