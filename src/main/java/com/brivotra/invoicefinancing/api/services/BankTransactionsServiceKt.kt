/*
 * Fetches a bank account's transactions on an IO coroutine and reports the outcome to a listener
 * on the main thread. The optional Filter is flattened into date and status query strings, and the
 * service is called. Each response item is mapped to its model, and the NetworkResponse variant
 * decides which listener callback runs. All fetches share one scope, which is returned to the
 * caller.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.OldNetworkModule
import com.brivotra.invoicefinancing.api.common.toYearMonthDays
import com.brivotra.invoicefinancing.api.common.networkAdapter.NetworkResponse
import com.brivotra.invoicefinancing.api.dto.BankTransactionResponse
import com.brivotra.invoicefinancing.api.dto.ErrorResponse
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.util.logs.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private fun bankTransactionsService(): BankTransactionsService =
    OldNetworkModule.v1Repository().create(BankTransactionsService::class.java)

/**
 * Shared by every call, so cancelling the scope returned to a caller stops all in-flight fetches,
 * not only the one just started.
 */
private val scope = CoroutineScope(Job() + Dispatchers.IO)

fun fetchBankTransactions(
    bankAccountId: String,
    offset: Int,
    searchString: String? = null,
    filter: Filter?,
    listener: BankTransactionsListener?
): CoroutineScope {

    scope.launch {
        // A missing filter or date is turned into an empty string by orEmpty below, so the service
        // always gets non-null strings.
        val fromYearMonthDay = filter?.startDate?.toYearMonthDays
        val toYearMonthDay = filter?.endDate?.toYearMonthDays
        val filterStatus = filter?.filterStatusParameters()

        when (val response: NetworkResponse<List<BankTransactionResponse>, ErrorResponse> =
            bankTransactionsService().getBankTransactions(
                bankAccountId,
                offset,
                searchString.orEmpty(),
                fromYearMonthDay.orEmpty(),
                toYearMonthDay.orEmpty(),
                filterStatus.orEmpty()
            )) {
            is NetworkResponse.Success -> {
                val bankTransactions = response.body.map { it.toModel() }
                // Listener callbacks switch to the main thread, while the mapping above stays on
                // IO.
                withContext(Dispatchers.Main) {
                    listener?.onGetBankTransactions(
                        bankTransactions
                    )
                }
            }
            is NetworkResponse.ServerError -> {
                Logger.e(response.error)
                withContext(Dispatchers.Main) {
                    listener?.onGetBankTransactionsFailure()
                }
            }
            is NetworkResponse.NetworkError -> {
                // Network failures are not logged and get their own callback, unlike server and
                // unknown errors.
                withContext(Dispatchers.Main) {
                    listener?.noInternetConnection()
                }
            }
            is NetworkResponse.UnknownError -> {
                Logger.e(response.error)

                withContext(Dispatchers.Main) {
                    listener?.onGetBankTransactionsFailure()
                }
            }
        }
    }
    return scope
}

/**
 * Joins the converted types of checked statuses with commas. For example, two checked entries
 * converting to A and B give "A,B", and no checked entries give an empty string.
 */
private fun Filter.filterStatusParameters(): String {
    return this.statusList.filter {
        it.isChecked
    }.map {
        Status.convertStatus(it.statusType)
    }.joinToString(",")
}
