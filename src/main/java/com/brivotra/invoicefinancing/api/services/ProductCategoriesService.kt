package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This scope is shared by every call in this file and runs on the IO dispatcher.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)
private fun productsService(): ProductCategoryService =
    OldNetworkModule.v2Repository().create(ProductCategoryService::class.java)

/**
 * Fetches the product categories in the API.
 *
 * @param listener to receive the result of the call to the API.
 */
fun fetchProductCategories(listener: ProductsCategoriesServiceListener?): CoroutineScope {
    scope.launch {
        val response = productsService().getProductCategories()
        // The sync date is stored before the database writes, so it still moves forward if a write
        // below throws.
        if (response is NetworkResponse.Success) {
            // We get the product categories from the API.
            SyncData.updateLastSyncDateProductCategory()

            // Everything is ok.
            val appDatabase = AppDatabase.getInstance()

            // Before inserting the API product categories, we mark all the product categories as "deleted".
            // Then we will update all product categories that are returned by the API.
            // At the end, the product categories that has been deleted in the API will have a status "deleted".
            appDatabase.productCategoryDao().flagProductCategoriesAsDeleted(Calendar.getInstance())

            // This must run after the flag step above. Each returned category clears its own
            // deleted flag, so an empty body leaves every category flagged as deleted.
            response.body.forEach {
                it.updateEntity(appDatabase)
            }

            // The listener is called on the main thread, only after all database writes have
            // finished. With a null listener, the fetch and the writes still run.
            withContext(Dispatchers.Main) {
                listener?.onGetProductCategoriesSuccess()
            }
        } else if (response is NetworkResponse.NetworkError) {
            // We failed the call to the service because there is no internet connection.
            withContext(Dispatchers.Main) {
                listener?.noInternetConnection()
            }
        } else if (response is NetworkResponse.UnknownError) {
            // We failed the call to the service for a local reason.
            Logger.e(response.error)
            withContext(Dispatchers.Main) {
                listener?.onGetProductCategoriesFailure()
            }
        } else if (response is NetworkResponse.ServerError) {
            // We reached the server but it returned an error.
            Logger.e(response.error)
            // Server errors and local errors reach the listener through the same callback; only
            // the log tells them apart.
            withContext(Dispatchers.Main) {
                listener?.onGetProductCategoriesFailure()
            }
        }
    }
    // This returns the shared scope, not a job for this one call. Cancelling it cancels the shared
    // Job, which stops every fetch in progress and every later launch.
    return scope
}
