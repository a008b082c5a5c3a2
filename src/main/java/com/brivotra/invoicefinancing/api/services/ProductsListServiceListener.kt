/*
 * Payload-free callbacks that report whether a product list fetch succeeded or failed, plus the
 * inherited offline callback.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface ProductsListServiceListener : NoInternetConnectionListener {
    fun onGetProductsSuccess()

    fun onGetProductsFailure()
}
