package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toYearMonthDayDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ReconciliationEntity
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
class SingleInvoiceResponse {
    val id: String = ""
    val date: String? = null
    val documentType: String? = null

    @Serializable
    data class DetailBalanceResponse(
        val balance: Double,
        val inPayments: List<ReconciliationResponse>?,
        val creditNotes: List<ReconciliationResponse>?
    ){
        /**
         * Null lists are skipped. Each entry inserts one new reconciliation row.
         */
        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            invoiceEntity.balance = balance
            inPayments?.forEach { inPayment ->
                inPayment.updateInvoice(invoiceEntity, appDatabase)
            }
            creditNotes?.forEach { creditNote ->
                creditNote.updateInvoice(invoiceEntity, appDatabase)
            }
        }

    }

    @Serializable
    data class ReconciliationResponse(
        val id: String?,
        val amount: Double,
        val date: String?,
        val documentId: String?
    ) {

        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            val reconciliationEntity = ReconciliationEntity()
            reconciliationEntity.reconciliationId = id

            reconciliationEntity.reconciledAmount = amount
            reconciliationEntity.date = date?.toYearMonthDayDate()

            if (documentId != null) {
                // Documents with a documentType of 1 or 2 swap roles. For 1, this invoice is the
                // main document and the server's documentId is the linked one. For 2, it is the
                // other way round. Any other type leaves the link fields unset.
                when (invoiceEntity.documentType) {
                    1 -> {
                        reconciliationEntity.documentServerId = invoiceEntity.invoiceId
                        reconciliationEntity.documentId = invoiceEntity.id
                        reconciliationEntity.linkedDocumentServerId = documentId
                    }
                    2 -> {
                        reconciliationEntity.linkedDocumentServerId = invoiceEntity.invoiceId
                        reconciliationEntity.linkedDocumentId = invoiceEntity.id
                        reconciliationEntity.documentServerId = documentId
                    }
                    else -> {
                    }
                }
                // Any reconciliation with a documentId gets type 2, whatever the invoice's
                // documentType.
                reconciliationEntity.type = 2
            } else {
                reconciliationEntity.documentId = invoiceEntity.id
                reconciliationEntity.documentServerId = invoiceEntity.invoiceId
                // Without a documentId, only documentType 1 sets type to 0. Other types keep the
                // entity's default.
                if (invoiceEntity.documentType == 1) {
                    reconciliationEntity.type = 0
                }
            }
            if (invoiceEntity.documentType == 1 || invoiceEntity.documentType == 2) {
                reconciliationEntity.documentType = 1
            }

            appDatabase.reconciliationDao().insert(reconciliationEntity)
        }
    }
}
