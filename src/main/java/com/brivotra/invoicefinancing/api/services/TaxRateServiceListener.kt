/*
 * Reports whether loading the tax rate list succeeded or failed, plus inherited no-connection
 * callbacks.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface TaxRateServiceListener : NoInternetConnectionListener {
    fun onGetTaxRatesListSuccess()
    fun onGetTaxRatesListFailed()
}
