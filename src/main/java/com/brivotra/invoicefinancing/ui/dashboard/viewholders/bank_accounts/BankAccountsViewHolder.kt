/*
 * Fills the dashboard's bank accounts section. When there are linked accounts, it puts a new
 * BankAccountAdapter over their list into the inner RecyclerView; when there are none, it hides
 * the list and shows the no-linked-account message instead. The click listener is handed unchanged
 * to every row, so a null listener leaves rows ignoring taps.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardBankAccounts
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.bankAccount.BankAccountAdapter

class BankAccountsViewHolder(view: View, private val context: Context, private val listener: OnBankAccountClickListener?) : RecyclerView.ViewHolder(view) {

    private val recyclerView: RecyclerView = view.findViewById(R.id.listBankAccount)
    private val noLinkedAccountMessage: View = view.findViewById(R.id.noLinkedAccountMessage)

    fun updateBankAccountsList(dashboardBankAccounts: DashboardBankAccounts) {
        if (dashboardBankAccounts.hasLinkedAccounts()) {
            // A new adapter and layout manager are set on each call, so binding again replaces the
            // inner list instead of updating it.
            val adapter = BankAccountAdapter(context, listener, dashboardBankAccounts.bankAccountList)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.visibility = View.VISIBLE
            noLinkedAccountMessage.visibility = View.GONE
        } else {
            recyclerView.visibility = View.GONE
            noLinkedAccountMessage.visibility = View.VISIBLE
        }
    }
}
