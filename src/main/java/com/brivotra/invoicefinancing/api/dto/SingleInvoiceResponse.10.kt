/*
 * Defines a serializable single-invoice response that wraps a payment. Its nested
 * payment-instruction type copies its values onto an Invoice entity through setters, and its
 * nested capability type carries action flags and optional sub-objects.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.extensions.toCommunicationType
import com.brivotra.invoicefinancing.model.CommunicationType
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
class SingleInvoiceResponse(
    private val payment: PaymentResponse
) {

    @Serializable
    data class PaymentInstructionResponse(
        val iban: String?,
        val bic: String?,
        val communication: String?,
        val communicationComputedBE: String?,
        val communicationComputedEU: String?,
        val communicationComputedFREE: String?,
        val instruction: String?,
        val communicationType: String?
    ) {
        /**
         * Passes each field to the matching entity setter, nulls included; only the communication
         * type gets a default, and it is set last.
         */
        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.setIban(iban)
            invoiceEntity.setBic(bic)
            invoiceEntity.setPaymentCommunication(communication)
            // The three computed communications map by suffix: BE to the structured field, EU to
            // the European field and FREE to the free field.
            invoiceEntity.setStructuredCommunication(communicationComputedBE)
            invoiceEntity.setEuropeanCommunication(communicationComputedEU)
            invoiceEntity.setFreeCommunication(communicationComputedFREE)
            invoiceEntity.setPaymentInstructions(instruction)
            // Unknown or missing communication types fall back to FREE
            invoiceEntity.setPaymentCommunicationType(
                (communicationType?.toCommunicationType()
                        ?: CommunicationType.FREE)
            )
        }
    }

    /**
     * All properties are private, so they are reached only through serialization; the non-nullable
     * Booleans cannot carry null.
     */
    @Serializable
    data class CanResponse(
        private val reEdit: Boolean,
        private val delete: Boolean,
        private val editCommunication: Boolean,
        private val editNumbering: Boolean,
        private val editPaymentInstructions: Boolean,
        private val editNotes: Boolean,
        private val copyTo: CopyToResponse?,
        private val send: Boolean,
        private val sendAs: List<String>?,
        private val eInvoice: Boolean?,
        private val preview: Boolean?,
        private val email: EmailResponse?,
        private val reminder: Boolean?,
        private val payment: PaymentResponse?
    )
}
