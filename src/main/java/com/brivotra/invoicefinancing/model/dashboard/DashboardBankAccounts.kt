/*
 * Wraps a BankAccount list as a BANK_ACCOUNT dashboard card; an empty list, the default, means no
 * linked accounts.
 */
package com.brivotra.invoicefinancing.model.dashboard

import com.brivotra.invoicefinancing.model.BankAccount

class DashboardBankAccounts(val bankAccountList:List<BankAccount> = emptyList()) :
    DashboardCard(DashboardCard.BANK_ACCOUNT){

    fun hasLinkedAccounts():Boolean = bankAccountList.isNotEmpty()
}
