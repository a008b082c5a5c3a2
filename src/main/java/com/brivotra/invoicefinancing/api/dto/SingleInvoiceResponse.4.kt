package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.CustomFieldEntity
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
class SingleInvoiceResponse {

    /**
     * Stores a custom field's key, label and value and can update the matching
     * custom field record of an invoice in the local database.
     */
    @Serializable
    data class CustomFieldResponse(
        val key: String?,
        val label: String?,
        val value: String?
    ) {
        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            // Found by invoice id and key; otherwise built new for that pair.
            val customField =
                appDatabase.customFieldDao().getCustomField(invoiceEntity.id, key) as CustomFieldEntity?
                    ?: CustomFieldEntity().apply {
                        documentId = invoiceEntity.id
                        keyName = key
                    }
            // Clearing deletedAt revives a field marked deleted instead of adding a second one.
            customField.deletedAt = null
            customField.value = value
            // An id of 0 marks a record not yet stored; keeping the id insert returns makes later
            // calls update it.
            if (customField.id == 0L) {
                customField.id = appDatabase.customFieldDao().insert(customField)
            } else {
                appDatabase.customFieldDao().update(customField)
            }
        }
    }
}
