/*
 * Receives the outcome of loading bank transactions: the mapped list on success, or a failure
 * callback that carries no details.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.BankTransaction

interface BankTransactionsListener : NoInternetConnectionListener {
    fun onGetBankTransactions(bankTransactions: List<BankTransaction>)
    fun onGetBankTransactionsFailure()
}
