/*
 * Callbacks PostDebtors reports through: sending, success and failure for each debtor, one when
 * the queue empties, plus the inherited no-connection callback.
 */
package com.brivotra.invoicefinancing.api.sync

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Debtor

interface PostDebtorsListener : NoInternetConnectionListener {
    fun onPostDebtorSending(debtor: Debtor)

    fun onPostDebtorSuccess(debtor: Debtor)

    fun onPostDebtorFail(debtor: Debtor)

    fun onPostDebtorsFinished()
}
