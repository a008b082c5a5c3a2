/*
 * Holds an expense-category API reply with its status and errors. updateEntity passes each
 * category to its own updateEntity in list order and does nothing when response is null.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExpenseCategoriesResponse(
    val response: List<ExpenseCategoryResponse>? = null,
    @SerialName("Status")
    val status: String,
    @SerialName("Errors")
    val errors: List<ErrorResponse>? = null
) {
    fun updateEntity(appDatabase: AppDatabase) {
        response?.forEach { it.updateEntity(appDatabase) }
    }
}
