/*
 * Decodes one attachment from the JSON keys FileName and File and saves it as an attachment row
 * linked to a given invoice through the Room database.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentResponse(
    @SerialName("FileName")
    val fileName: String,
    @SerialName("File")
    val file: String
) {
    /**
     * The caller's index, the invoice id and the documentType pass unchanged into the new row.
     */
    fun updateEntity(index: Int, entity: InvoiceEntity, appDatabase: AppDatabase) {
        appDatabase.attachmentDao().insert(
            AttachmentEntity().toInvoiceAttachmentEntity(file, index, entity.id, fileName, entity.documentType)
        )
    }
}
