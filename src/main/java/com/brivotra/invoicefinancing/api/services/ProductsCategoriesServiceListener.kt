/*
 * Callbacks that fetchProductCategories invokes on the main thread once its fetch ends, using
 * noInternetConnection for network errors.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface ProductsCategoriesServiceListener : NoInternetConnectionListener {
    fun onGetProductCategoriesSuccess()

    fun onGetProductCategoriesFailure()
}
