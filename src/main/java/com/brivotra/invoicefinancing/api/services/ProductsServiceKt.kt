/*
 * Runs product network calls on one shared IO coroutine scope and reports each outcome to an
 * optional listener on the main thread. fetchProducts downloads the product list, records the sync
 * time, flags the local products as deleted with the current time, then passes the database to
 * updateEntity for each returned item. postProduct and putProduct each send one product converted
 * by toProductBody. Each function launches its work and returns at once. It hands back the
 * module-wide scope, not the launched job. Every response is matched on four cases, and server and
 * unknown errors are logged alike.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.toProductBody
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One scope backs all three calls, so cancelling a returned scope cancels this shared Job and
 * every request launched on it.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

private fun productsService(): ProductsService {
    // A fresh service instance is created from the v2 repository for each request.
    return OldNetworkModule.v2Repository().create(ProductsService::class.java)
}

fun fetchProducts(listener: ProductsListServiceListener?): CoroutineScope {
    scope.launch {
        val service = productsService()
        when (val result = service.getProducts()) {
            is NetworkResponse.Success -> {
                // The sync date is recorded as soon as the response succeeds, before any local
                // rows are rewritten.
                SyncData.updateLastSyncDateProduct()

                val database = AppDatabase.getInstance()
                val productDao = database.productDao()

                // This runs before the loop, so every local product already carries the flag when
                // updateEntity sees each returned item. An empty body leaves all of them flagged.
                productDao.flagProductsAsDeleted(Calendar.getInstance())


                for (productResponse in result.body) {
                    productResponse.updateEntity(database)
                }

                // The success callback fires only after all items are written. With a null
                // listener the writes still happen.
                withContext(Dispatchers.Main) {
                    listener?.onGetProductsSuccess()
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(result.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetProductsFailure()
                }
            }

            is NetworkResponse.NetworkError -> {
                // Network failures are not logged and go to noInternetConnection instead of the
                // failure callback.
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(result.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetProductsFailure()
                }
            }
        }
    }

    return scope
}


fun postProduct(product: Product, listener: ProductPostListener?): CoroutineScope {
    scope.launch {
        withContext(Dispatchers.Main) {
            // Sending is reported with the local id before the body is built, so a listener hears
            // of it even when the request later fails.
            listener?.onPostProductSending(product.id)
        }

        val service = productsService()
        val productBody = product.toProductBody()

        when (val result = service.postProduct(productBody)) {
            is NetworkResponse.Success -> {
                // The product is now the server's: later fetches and puts find it by this id.
                product.productId = result.body.id
                withContext(Dispatchers.Main) {
                    listener?.onPostProductSuccess(product)
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(result.error)

                withContext(Dispatchers.Main) {
                    listener?.onPostProductFail(product)
                }
            }

            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(result.error)

                withContext(Dispatchers.Main) {
                    listener?.onPostProductFail(product)
                }
            }
        }
    }

    return scope
}


fun putProduct(product: Product, listener: ProductPutListener?): CoroutineScope {
    scope.launch {
        withContext(Dispatchers.Main) {
            listener?.onPutProductSending(product.id)
        }

        val service = productsService()
        val productBody = product.toProductBody()

        // The path uses productId, which postProduct sets from the server reply, while the sending
        // callback above uses the local id.
        when (val result = service.putProduct(product.productId, productBody)) {
            is NetworkResponse.Success -> {
                withContext(Dispatchers.Main) {
                    listener?.onPutProductSuccess(product)
                }
            }

            is NetworkResponse.ServerError -> {
                Logger.e(result.error)
                withContext(Dispatchers.Main) {
                    listener?.onPutProductFail(product)
                }
            }

            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }

            is NetworkResponse.UnknownError -> {
                Logger.e(result.error)
                withContext(Dispatchers.Main) {
                    listener?.onPutProductFail(product)
                }
            }
        }
    }

    // The shared scope is returned, so a caller cannot cancel only this request through it.
    return scope
}
