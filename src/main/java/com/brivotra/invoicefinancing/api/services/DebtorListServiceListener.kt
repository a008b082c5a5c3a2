/*
 * Callbacks reporting whether loading the debtor list succeeded or failed, plus the inherited
 * no-connection case.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface DebtorListServiceListener : NoInternetConnectionListener {
    fun onGetDebtorsSuccess()
    fun onGetDebtorsFailure()
}
