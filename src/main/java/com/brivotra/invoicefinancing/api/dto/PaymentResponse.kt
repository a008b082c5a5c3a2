/*
 * Holds payment details decoded from JSON and copies the IBAN and BIC onto an invoice entity when
 * they are present.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "assignement" maps to the assignment property through SerialName.
 */
@Serializable
data class PaymentResponse(
    val communication: String?,
    val communicationType: String?,
    val communicationEditable: Boolean?,
    val communicationComputed: CommunicationComputedResponse?,
    val instructions: String?,
    val instructionsFormatted: String?,
    @SerialName("assignement")
    val assignment: String?,
    val hidden: String?,
    val date: String?,
    val iban: String?,
    val bic: String?,
) {

    /**
     * Mutates the given entity in place; a null iban or bic keeps that entity's existing value.
     */
    fun updateInvoice(invoiceEntity: InvoiceEntity) {
        iban?.let { invoiceEntity.iban = it }
        bic?.let { invoiceEntity.bic = it }
    }

}
