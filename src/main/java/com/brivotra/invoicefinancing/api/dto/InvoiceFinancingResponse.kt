/*
 * Applies the parts of a serializable invoice-financing response to local Room records.
 * updateInvoice loads or creates the invoice's action row, lets the payment and can parts change
 * the invoice and that action, and then stores the action; updateFinancing passes the invoice to
 * the financing part.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceFinancingResponse(
    val id: Long?,
    val payment: PaymentResponse?,
    val validation: ValidationResponse?,
    val notes: String?,
    val financing: FinancingResponse?,
    val can: SingleInvoiceResponse.CanResponse?,
) {
    fun updateInvoice(invoiceEntity: InvoiceEntity, appDatabase: AppDatabase) {
        // Looks up any action already linked to this invoice id, so that a repeat call updates
        // that row and does not add a second one.
        var invoiceAction =
            appDatabase.invoiceActionDao().getInvoiceAction(invoiceEntity.id) as InvoiceActionEntity?
        if (invoiceAction == null) {
            invoiceAction = InvoiceActionEntity()
            invoiceAction.documentId = invoiceEntity.id
        }
        payment?.updateInvoice(invoiceEntity)
        can?.updateInvoice(invoiceAction)

        // An id of 0 marks an action not yet stored. Insert returns the new row id, which is
        // written back onto the entity.
        if (invoiceAction.id == 0L)
            invoiceAction.id = appDatabase.invoiceActionDao().insert(invoiceAction)
        else
            appDatabase.invoiceActionDao().update(invoiceAction)
    }

    /**
     * Does nothing when the response has no financing part.
     */
    fun updateFinancing(invoiceEntity: InvoiceEntity) {
        financing?.updateFinancing(invoiceEntity)
    }
}
