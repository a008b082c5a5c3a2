/*
 * Maps one invoice line from a server JSON payload with PascalCase keys onto the local line row of
 * a given invoice. updateEntity finds the row by this line's id and the invoice's id, or builds a
 * new one. It then overwrites the fields with parsed values or defaults, resolves the tax rate by
 * code, and inserts or updates the row.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import com.brivotra.invoicefinancing.dao.room.entity.LineEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LineResponse(
    @SerialName("CreationTime") val creationTime: String?,
    @SerialName("LastModificationTime")val lastModificationTime: String?,
    @SerialName("Id") val id: String?,
    @SerialName("DiscountRate") val discountRate: String?,
    @SerialName("DisplayOrder") val displayOrder: Int?,
    @SerialName("Description") val description: String?,
    @SerialName("ProductId") val productId: String?,
    @SerialName("ProductCategoryId") val productCategoryId: String?,
    @SerialName("ProductReference") val productReference: String?,
    @SerialName("Quantity") val quantity: String?,
    @SerialName("TaxRateCode") val taxRateCode: String?,
    @SerialName("Unit") val unit: String?,
    @SerialName("UnitPrice") val unitPrice: String?,
) {
    fun updateEntity(
        entity: InvoiceEntity,
        appDatabase: AppDatabase,
    ) {
        val lineEntity = appDatabase.lineDao().getLine(id, entity.id) ?: LineEntity(
            entity.id,
            this.id,
        )
        // Cleared because these values come from the server response, not from local edits.
        lineEntity.isMustBeSent = false
        lineEntity.createdAt= creationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
        lineEntity.updatedAt= lastModificationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
        // A line present in the response is treated as not deleted.
        lineEntity.deletedAt= null
        // Numbers arrive as strings, so a missing or unparsable value becomes 0.0; for example
        // "abc" gives 0.0 and "12.5" gives 12.5.
        lineEntity.discountRate = discountRate?.toDoubleOrNull() ?: 0.0
        lineEntity.displayOrder = displayOrder ?: 1
        lineEntity.description = description
        lineEntity.productCategoryServerId = productCategoryId
        lineEntity.reference = productReference
        lineEntity.productServerId = productId
        lineEntity.quantity = quantity?.toDoubleOrNull() ?: 0.0
        lineEntity.unit = unit
        lineEntity.unitPrice = unitPrice?.toDoubleOrNull() ?: 0.0
        // If no tax rate matches the code, both tax ids keep their earlier values.
        appDatabase.taxRateDao().getTaxRateFromCode(taxRateCode)?.let{
            lineEntity.taxRateServerId = it.taxRateId
            lineEntity.taxRateId = it.id
        }

        // An id of 0 marks a row never stored; the generated id from insert is written back so
        // later updates reach this row.
        if (lineEntity.id == 0L) {
            lineEntity.id = appDatabase.lineDao().insert(lineEntity)
        } else {
            appDatabase.lineDao().update(lineEntity)
        }
    }
}
