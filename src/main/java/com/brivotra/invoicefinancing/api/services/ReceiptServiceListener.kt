/*
 * Gets fetchReceipts outcomes on the main thread: page size, a plain failure, or no connection.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface ReceiptServiceListener : NoInternetConnectionListener {
    fun onGetReceipts(receiptCount: Int)
    fun onGetReceiptsFailure()
}
