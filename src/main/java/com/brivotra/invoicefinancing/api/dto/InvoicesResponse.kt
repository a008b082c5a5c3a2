/*
 * Holds a parsed invoice-list reply with its Status and Errors fields, and writes each returned
 * entry to the Room database. Local ids are looked up once for the whole list, then paired with
 * entries by position.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InvoicesResponse(
    val response: List<InvoiceResponse>? = null,
    @SerialName("Status")
    val status: String,
    @SerialName("Errors")
    val errors: List<ErrorResponse>? = null
){
    fun updateInvoices(appDatabase: AppDatabase) {
        // A null response list leaves the database untouched.
        response?.let {
            val localInvoices = it.getInvoicesId(appDatabase)
            it.forEachIndexed { index, invoiceResponse ->
                invoiceResponse.updateInvoice(localInvoices[index], appDatabase)
            }
        }
    }

    fun updateQuotations(appDatabase: AppDatabase) {
        response?.let { list ->
            val localQuotations = list.getQuotationsId(appDatabase)
            // Same positional pairing as updateInvoices, but the local ids come from the quotation
            // lookup.
            list.forEachIndexed { index, quotationResponse ->
                quotationResponse.updateInvoice(localQuotations[index], appDatabase)
            }
        }
    }

}
