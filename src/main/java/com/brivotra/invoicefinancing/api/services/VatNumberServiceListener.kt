/*
 * Callbacks for one VAT-number lookup, called on the main thread, with noInternetConnection
 * inherited for network failures.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Debtor

interface VatNumberServiceListener : NoInternetConnectionListener {
    fun onGetVatNumber(debtor: Debtor)
    fun onGetVatNumberFail(message: String)
    fun onGetVatNumberUnexpectedError()
    fun onVatNumberNotFound()
}
