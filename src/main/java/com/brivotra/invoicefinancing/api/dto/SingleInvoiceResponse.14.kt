/*
 * Describes one invoice as a kotlinx.serialization data class whose nested parts, such as lines,
 * history and payment, are held in their own response types.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under the default Json settings every key must be present
 * when decoding; nullable properties accept an explicit null, while currency, isLocked,
 * totalAttachments and totalLines must carry real values.
 */
@Serializable
data class SingleInvoiceResponse(
    val id: String?,
    val amount: String?,
    val attachments: List<AttachmentResponse>?,
    val currency: String,
    val customer: CustomerResponse?,
    val customFields: List<CustomFieldResponse>?,
    val date: String?,
    val dueDate: String?,
    val debtor: DebtorResponse?,
    val detailAmount: DetailAmountResponse?,
    val detailBalance: DetailBalanceResponse?,
    val documentNumber: String?,
    val externalId: String?,
    val history: List<HistoryResponse>?,
    val isLocked: Boolean,
    val label: String?,
    val lines: List<LineResponse>?,
    val number: String?,
    val origin: String?,
    val paymentInstruction: PaymentInstructionResponse?,
    val paymentMethod: String?,
    val payment: PaymentResponse?,
    val status: String?,
    val totalAttachments: Int,
    val totalLines: Int,
    val can: CanResponse?,
    val options: OptionsResponse?
)
