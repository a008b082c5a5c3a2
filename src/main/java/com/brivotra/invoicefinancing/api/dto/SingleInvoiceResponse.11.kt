/*
 * Serializable response model for one invoice: amounts, status, address, attachments and optional
 * detail blocks, plus a nested set of action permissions. Those permissions can be copied onto an
 * InvoiceActionEntity in place through CanResponse.updateInvoice, which turns channel names into
 * numeric codes along the way.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity
import kotlinx.serialization.Serializable

@Serializable
data class SingleInvoiceResponse constructor(
    val id: Long,
    val freeInvoiceId: String?,
    @Deprecated("Use attachments property.")
    val hasAttachment: Boolean?,
    val accountingDetails: AccountingDetailsResponse?,
    val invoiceDate: String?,
    val communication: CommunicationResponse,
    val copyToSupervisors: List<CopyToSupervisorResponse>?,
    val grossAmount: String?,
    val paidAmount: String?,
    val remainingAmount: String?,
    val netAmount: Double?,
    val grossAmountValue: Double?,
    val currentStatus: SingleInvoiceStatusResponse,
    val canResponse: CanResponse?,
    val address: ClientAddressResponse,
    val context: ContextResponse?,
    val payment: PaymentResponse?,
    val attachments: List<AttachmentsResponse>,
    val automatedInfo: InvoiceAutomatedInfoResponse?,
    val paymentInstructions: PaymentInstructionsResponse?,
    val orderInfo : OrderInfoResponse?
) {
    /**
     * Per-invoice action flags; nullable members mean the permission was not present in the
     * response.
     */
    @Serializable
    data class CanResponse(
        val reEdit: Boolean,
        val delete: Boolean,
        val editCommunication: Boolean,
        val editNumbering: Boolean,
        val editPaymentInstructions: Boolean,
        val editNotes: Boolean,
        val copyTo: CopyToResponse?,
        val send: Boolean,
        val sendAs: List<String>?,
        val eInvoice: Boolean?,
        val preview: Boolean?,
        val email: EmailResponse?,
        val reminder: Boolean?,
        val payment: PaymentResponse?
    ) {
        /**
         * Mutates the given entity in place. Plain flags are copied first, so the send-channel
         * step reads the freshly set isSend. When send is false, the entity's existing sendAs list
         * is left untouched.
         */
        fun updateInvoice(invoiceActionEntity: InvoiceActionEntity) {
            invoiceActionEntity.apply {
                this.delete = this@CanResponse.delete
                this.reEdit = this@CanResponse.reEdit
                this.editCommunication = this@CanResponse.editCommunication
                this.editNumbering = this@CanResponse.editNumbering
                this.editPaymentInstructions = this@CanResponse.editPaymentInstructions
                this.editNotes = this@CanResponse.editNotes
                this.isSend = this@CanResponse.send
            }
            if (invoiceActionEntity.isSend) {
                invoiceActionEntity.apply {
                    // A new list replaces any earlier codes instead of appending to them.
                    sendAs = mutableListOf()
                    // Map each delivery channel name to its numeric code
                    this@CanResponse.sendAs?.forEach {
                        // Names outside the three known ones are skipped, so ["email", "fax"]
                        // yields [11].
                        when (it) {
                            "email" -> sendAs.add(11)
                            "post" -> sendAs.add(12)
                            "postAndEmail" -> sendAs.add(13)
                        }
                    }
                    // A send permission with no usable channel is cleared; send=true with sendAs
                    // null or ["fax"] ends with isSend false.
                    if (sendAs.size == 0) {
                        this.isSend = false
                    }
                }

            }

            // Runs whether or not sending is allowed, on the same entity.
            email?.updateInvoice(invoiceActionEntity)
        }

        /**
         * Add/delete payment flags; updateInvoice does not copy them.
         */
        @Serializable
        data class PaymentResponse(
            val add: Boolean?,
            val delete: Boolean?
        )
    }
}
