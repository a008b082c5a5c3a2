/*
 * Callbacks for fetchPurchases: the number of rows on the fetched page, a failure signal and the
 * inherited no-connection case.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface PurchasesServiceListener: NoInternetConnectionListener {
    fun onGetPurchases(objectCount: Int)
    fun onGetPurchasesFailure()
}
