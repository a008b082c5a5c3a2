/*
 * Describes one invoice as decoded with kotlinx.serialization, where three properties read
 * differently named JSON keys such as datetimeupd, and the nested payment part can push its IBAN
 * and BIC onto a stored InvoiceEntity.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only currency, isValid, status and reminderLevel are non-nullable, so a JSON null in any of them
 * fails decoding.
 */
@Serializable
data class SingleInvoiceResponse(
    val id: String?,
    @SerialName("datetimeupd") val updatedAt: String?,
    val attachments: List<AttachmentResponse>?,
    val currency: String,
    val customer: CustomerResponse?,
    val customFields: List<CustomFieldResponse>?,
    val date: String?,
    @SerialName("paymentdate") val paymentDate: String?,
    val debtor: DebtorResponse?,
    val detailAmount: DetailAmountResponse?,
    val detailBalance: DetailBalanceResponse?,
    val documentType: String?,
    val dueDate: String?,
    val histories: List<HistoryResponse>?,
    val isValid: Boolean,
    val language: String?,
    val lines: List<LineResponse>?,
    val note: String?,
    val number: String?,
    @SerialName("paymentinstruction") val paymentInstruction: PaymentInstructionResponse?,
    val paymentTerm: String?,
    val payment: PaymentResponse?,
    val sketch: String?,
    val status: Int,
    val reminderLevel:Int,
    val can: CanResponse?,
    val options: OptionsResponse?
) {
    @Serializable
    data class PaymentResponse(
        val iban: String?,
        val bic: String?
    ) {
        // Copies only the payment details that are present onto the entity.
        fun updateInvoice(invoiceEntity: InvoiceEntity) {
            // A null IBAN or BIC keeps whatever the entity already holds instead of clearing it.
            iban?.let { invoiceEntity.setIban(it) }
            bic?.let { invoiceEntity.setBic(it) }
        }
    }

}
