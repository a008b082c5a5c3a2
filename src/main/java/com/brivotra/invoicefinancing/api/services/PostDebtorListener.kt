/*
 * Callbacks that each take the Debtor concerned, for the states named sending, success and
 * failure, plus the inherited no-internet callback.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Debtor

interface PostDebtorListener: NoInternetConnectionListener {
    fun onPostDebtorSending(debtor: Debtor)
    fun onPostDebtorSuccess(debtor: Debtor)
    fun onPostDebtorFailure(debtor: Debtor)
}
