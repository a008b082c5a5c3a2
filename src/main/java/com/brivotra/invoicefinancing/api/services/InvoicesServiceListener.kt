/*
 * Callbacks for invoice fetches: an item count on success and a failure signal, plus the
 * no-internet notice from the parent interface.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface InvoicesServiceListener : NoInternetConnectionListener {
    fun onGetInvoices(objectCount: Int)
    fun onGetInvoicesFailure()
}
