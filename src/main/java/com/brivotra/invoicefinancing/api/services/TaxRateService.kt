/*
 * Downloads the full tax-rate list from the v2 API, records the sync date, merges the rates into
 * the local table, then tells the listener on the main thread. fetchTaxRate launches on a
 * file-private IO scope and returns it right away. saveTaxRates pairs each fetched rate with a
 * stored row for the same tax rate id, updating matches and inserting the rest. Stored rates
 * missing from the response are left as they are.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.api.dto.TaxResponse
import retrofit2.http.GET
import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.TaxRateEntity
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface TaxRateService {
    @GET("tax-rate")
    suspend fun getTaxRate(): NetworkResponse<List<TaxResponse>, ErrorResponse>
}

/**
 * Separate from the receipt scope; each file keeps its own.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

private fun taxRateService(): TaxRateService {
    return OldNetworkModule
            .v2Repository()
            .create(TaxRateService::class.java)
}

fun fetchTaxRate(listener: TaxRateServiceListener?): CoroutineScope {
    scope.launch {
        val db = AppDatabase.getInstance()
        when (val response = taxRateService().getTaxRate()) {
            is NetworkResponse.Success -> {
                // Success carries the list itself, with no status field to check.
                val taxRateList = response.body
                SyncData.updateLastSyncDateTaxRate()
                saveTaxRates(taxRateList, db)
                withContext(Dispatchers.Main) {
                    listener?.onGetTaxRatesListSuccess()
                }
            }
            is NetworkResponse.ServerError -> {
                // Server and unknown errors are logged and share the failure callback; network
                // errors are not logged.
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetTaxRatesListFailed()
                }
            }
            is NetworkResponse.NetworkError -> {
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetTaxRatesListFailed()
                }
            }
        }
    }
    return scope
}

private suspend fun saveTaxRates(taxRateList: List<TaxResponse>, db: AppDatabase) = withContext(Dispatchers.IO) {
    // Example: fetched ids [5, 9] with a stored row for 9 whose local id is 12 give newTaxRateList
    // [TaxRateEntity(5), row 12], so 5 is inserted and row 12 is updated.
    val taxRateIdsKey = taxRateList.map { it.id }
    val dbTaxRateList = db.taxRateDao().getAllTaxRates(taxRateIdsKey)
    val newTaxRateList = taxRateIdsKey.map { TaxRateEntity(it) }.toMutableList()

    // With nothing stored, the pairing is skipped and every fetched rate is inserted.
    if (dbTaxRateList.size > 0) {
        for (i in 0 until newTaxRateList.size) {
            // Matching relies on TaxRateEntity equality between a fresh entity and a stored row; a
            // hit swaps in the stored row so its local id is kept.
            val idx = dbTaxRateList.indexOf(newTaxRateList[i])
            if (idx != -1) {
                newTaxRateList[i] = dbTaxRateList[idx]
            }
        }
    }

    // Rows are paired by tax rate id. Fetched rates with a stored match update that row,
    // and the rest are inserted.
    for (i in taxRateList.indices) {
        // Insert inexistant taxes
        if (newTaxRateList[i] !in dbTaxRateList) {
            val taxRate = TaxRateEntity()
            taxRate.taxRateId = taxRateList[i].id
            taxRate.code = taxRateList[i].code
            // A missing value is stored as 0.0.
            taxRate.value = taxRateList[i].value ?: 0.0
            taxRate.localizedText = taxRateList[i].description
            db.taxRateDao().insert(taxRate)
        } else {
            // Update the existing taxes with the fetched ones
            val taxRate = newTaxRateList[i]
            taxRate.code = taxRateList[i].code
            taxRate.value = taxRateList[i].value ?: 0.0
            taxRate.localizedText = taxRateList[i].description
            // A paired entity whose id is 0 is inserted rather than updated.
            if (taxRate.id == 0L) {
                db.taxRateDao().insert(taxRate)
            } else {
                db.taxRateDao().update(taxRate)
            }
        }
    }
}
