/*
 * Holds a purchase as decoded from server JSON, with each property bound to its PascalCase key
 * through SerialName. updateEntity copies the decoded values onto an existing PurchaseEntity.
 * Along the way it parses date strings, turns null per-rate amounts into zero, looks up the local
 * expense category through AppDatabase and maps the numeric status onto StatusType.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.PurchaseEntity
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.util.StringUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseResponse(
    @SerialName("Id")
    val id: String,
    @SerialName("CreationTime")
    val creationTime: String,
    @SerialName("LastModificationTime")
    val lastModificationTime: String,
    @SerialName("Balance")
    val balance: Double,
    @SerialName("BIC")
    val bic: String?,
    @SerialName("IBAN")
    val iban: String?,
    @SerialName("CreditorId")
    val creditorId: String,
    @SerialName("CreditorName")
    val creditorName: String,
    @SerialName("Currency")
    val currency: String?,
    @SerialName("Date")
    val date: String,
    @SerialName("DueDate")
    val dueDate: String?,
    @SerialName("DocumentType")
    val documentType: String,
    @SerialName("DocumentNumber")
    val documentNumber: Int?,
    @SerialName("Number")
    val number: String,
    @SerialName("InvoiceId")
    val invoiceId: String?,
    @SerialName("NetAmount1")
    val netAmount1: Double?,
    @SerialName("NetAmount2")
    val netAmount2: Double?,
    @SerialName("NetAmount3")
    val netAmount3: Double?,
    @SerialName("TaxAmount1")
    val taxAmount1: Double?,
    @SerialName("TaxAmount2")
    val taxAmount2: Double?,
    @SerialName("TaxAmount3")
    val taxAmount3: Double?,
    @SerialName("TotalNetAmount")
    val totalNetAmount: Double,
    @SerialName("TotalTaxAmount")
    val totalTaxAmount: Double,
    @SerialName("PaymentDate")
    val paymentDate: String?,
    @SerialName("PaymentCommunication")
    val paymentCommunication: String?,
    @SerialName("ExpenseCategoryId")
    val expenseCategoryId: String,
    @SerialName("IsPaid")
    val isPaid: Boolean,
    @SerialName("Status")
    val status: Int,
    @SerialName("PageCount")
    val pageCount: Double,
    @SerialName("Attachments")
    val attachments: List<String>?,
) {
    // Mutates the given entity in place rather than building a new one. The appDatabase argument
    // is used only to resolve the expense category's local id.
    fun updateEntity(purchaseEntity: PurchaseEntity, appDatabase: AppDatabase): PurchaseEntity {
        // The values come straight from the server response, so the flag saying this entity must
        // be sent is cleared.
        purchaseEntity.isMustBeSent = false
        purchaseEntity.createdAt = creationTime.toDateYearMonthDayHoursMinutesSecondsDate()
        purchaseEntity.updatedAt = lastModificationTime.toDateYearMonthDayHoursMinutesSecondsDate()
        // The server returned this purchase, so any local deletion mark on the entity is removed.
        purchaseEntity.deletedAt = null
        purchaseEntity.creditorServerId = creditorId
        purchaseEntity.creditorName = creditorName
        purchaseEntity.bic = bic
        purchaseEntity.iban = iban
        purchaseEntity.balance = balance
        purchaseEntity.date = StringUtils.stringToDateYearMonthDay(date);
        purchaseEntity.dueDate = StringUtils.stringToDateYearMonthDay(dueDate);
        purchaseEntity.currency = currency
        // Each null per-rate net or tax amount is stored as 0.0, so these six entity fields never
        // receive null from this method.
        purchaseEntity.netAmount1 = netAmount1 ?: 0.0
        purchaseEntity.netAmount2 = netAmount2 ?: 0.0
        purchaseEntity.netAmount3 = netAmount3 ?: 0.0
        purchaseEntity.taxAmount1 = taxAmount1 ?: 0.0
        purchaseEntity.taxAmount2 = taxAmount2 ?: 0.0
        purchaseEntity.taxAmount3 = taxAmount3 ?: 0.0
        purchaseEntity.totalNetAmount = totalNetAmount
        purchaseEntity.totalTaxAmount = totalTaxAmount
        // The total is computed here instead of being read from the response; for example, 100.0
        // net plus 21.0 tax gives 121.0.
        purchaseEntity.totalAmount = totalNetAmount + totalTaxAmount
        purchaseEntity.documentType = DocumentType.convertDocumentType(documentType)
        purchaseEntity.number = number
        purchaseEntity.expenseCategoryServerId = expenseCategoryId
        // Keeps the server id above and also stores the local id that AppDatabase returns for it.
        purchaseEntity.expenseCategoryId = appDatabase.getExpenseCategory(expenseCategoryId)
        purchaseEntity.paymentDate = StringUtils.stringToDateYearMonthDay(paymentDate);
        purchaseEntity.paymentCommunication = paymentCommunication
        // A true isPaid wins over the numeric code. Otherwise 20 maps to TO_PAY and 30 to PAID,
        // and any other code leaves the entity's current status as it was. For example, isPaid
        // false with status 10 keeps the old value.
        purchaseEntity.status = when {
            isPaid -> StatusType.PAID
            status == 20 -> StatusType.TO_PAY
            status == 30 -> StatusType.PAID
            else -> purchaseEntity.status
        }
        // Returns the same instance that was passed in.
        return purchaseEntity
    }
}
