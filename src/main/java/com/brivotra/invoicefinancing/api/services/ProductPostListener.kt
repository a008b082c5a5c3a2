package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener
import com.brivotra.invoicefinancing.model.business.Product

/**
 * Interface of the listener that will receive the result of the call to [ProductsService.postProduct].
 */
interface ProductPostListener : NoInternetConnectionListener {
    /**
     * Called when the call to the service is successful.
     */
    fun onPostProductSuccess(product: Product)

    /**
     * Called when we begin to send a request to POST the product.
     */
    fun onPostProductSending(productId: Long)

    /**
     * Called when the call to the service has failed
     */
    fun onPostProductFail(product: Product)
}
