/*
 * Callbacks for fetching a single debtor: started, succeeded, failed or not found. Each receives
 * the Debtor concerned, and the no-connection case is inherited.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Debtor

interface DebtorServiceListener : NoInternetConnectionListener {
    fun onGetDebtorStarted(debtor: Debtor)
    fun onGetDebtorSuccess(debtor: Debtor)
    fun onGetDebtorFailure(debtor: Debtor)
    fun onDebtorNotFound(debtor: Debtor)
}
