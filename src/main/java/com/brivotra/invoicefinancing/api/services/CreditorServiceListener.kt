/*
 * Declares the callbacks a creditor fetch reports to, on top of no-connection handling.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface CreditorServiceListener : NoInternetConnectionListener {
    fun onGetCreditorsSuccess()

    fun onGetCreditorsFailure()
}
