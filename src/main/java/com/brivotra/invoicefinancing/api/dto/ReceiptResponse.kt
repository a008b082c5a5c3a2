/*
 * Holds one receipt as the server sends it, with JSON keys in PascalCase mapped to Kotlin
 * properties. updateEntity copies those values onto an existing local ReceiptEntity in place and
 * returns that same instance. Along the way it parses date strings and fills missing amounts with
 * defaults.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.util.StringUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * During decoding only isScan may be absent, and it then becomes false; the other keys have no
 * defaults and must be present.
 */
@Serializable
data class ReceiptResponse(
    @SerialName("CreationTime") val creationTime: String?,
    @SerialName("LastModificationTime") val lastModificationTime: String?,
    @SerialName("Id") val id: String,
    @SerialName("AppReceiptId") val appReceiptId: Long,
    @SerialName("Date") val date: String?,
    @SerialName("Currency") val currency: String?,
    @SerialName("Price") val price: Double?,
    @SerialName("UserPrice") val userPrice: Double?,
    @SerialName("Note") val note: String?,
    @SerialName("Supplier") val supplier: String?,
    @SerialName("IsRefundable") val isRefundable: Boolean,
    @SerialName("IsKoalaScan") val isScan: Boolean = false,
    @SerialName("Status") val status: String,
    @SerialName("ExpenseCategoryId") val expenseCategoryId: String,
    @SerialName("Image") val image: String?,
    @SerialName("Annex") val annex: String?
) {

    fun updateEntity(
            receiptEntity: ReceiptEntity,
            appDatabase: AppDatabase
    ): ReceiptEntity {
        // apply changes the caller's entity itself rather than a copy.
        return receiptEntity.apply {
            mustBeSent = false
            // A null timestamp skips parsing and stores null.
            createdAt = creationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
            updatedAt = lastModificationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
            // Clearing deletedAt means a locally deleted receipt is restored by this update.
            deletedAt = null

            // Inside apply, the entity has properties with the same names, so the qualifier is
            // needed to read the response's values.
            isScan = this@ReceiptResponse.isScan
            // A missing price becomes 0.0; for example, price null and userPrice 12.5 give amount
            // 0.0 and convertedAmount 12.5.
            amount = price ?: 0.0
            convertedAmount = userPrice ?: 0.0
            currency = this@ReceiptResponse.currency
            date = StringUtils.stringToDateYearMonthDay(this@ReceiptResponse.date)
            supplier = this@ReceiptResponse.supplier
            isRefundable = this@ReceiptResponse.isRefundable
            note = this@ReceiptResponse.note
            status = Status.convertStatus(this@ReceiptResponse.status)
            expenseCategoryServerId = this@ReceiptResponse.expenseCategoryId
            // Resolve the local category from the server id just stored
            expenseCategoryId = appDatabase.getExpenseCategory(expenseCategoryServerId)
        }
    }
}
