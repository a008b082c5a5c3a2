/*
 * Writes a batch of receipt responses into the Room database. updateReceipts first calls
 * getReceiptEntities, which looks up the stored receipts for the responses' ids and pairs each
 * response, by list position, with a matching stored entity or a new one. Each entity is then
 * filled from its response and inserted or updated. Its receipt attachments are then replaced with
 * the response's image and annex urls.
 */
@file:JvmName("ReceiptsResponseKt")

package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity
import com.brivotra.invoicefinancing.model.DocumentType

fun List<ReceiptResponse>.updateReceipts(appDatabase: AppDatabase) {
    val receiptEntities = getReceiptEntities(appDatabase)

    forEachIndexed { index, receiptResponse ->
        receiptResponse.updateEntity(receiptEntities[index], appDatabase)
        // An id of 0 marks an entity not yet stored, and the insert returns the new row id that
        // the attachments below need.
        if (receiptEntities[index].id == 0L)
            receiptEntities[index].id = appDatabase.receiptDao().insert(receiptEntities[index])
        else
            appDatabase.receiptDao().update(receiptEntities[index])

        val list = mutableListOf<String>()
        receiptResponse.image?.let { list.add(it) }
        receiptResponse.annex?.let { list.add(it) }

        with(appDatabase.attachmentDao()) {
            // Old attachments for this receipt are removed before reinserting, so a repeated sync
            // keeps only the current urls.
            deleteAllAttachment(receiptEntities[index].id, DocumentType.RECEIPT)
            list.forEachIndexed { innerIndex, url ->
                insert(
                        AttachmentEntity().toAttachmentEntity(
                                url,
                                innerIndex,
                                receiptEntities[index].id,
                                receiptEntities[index].receiptId,
                                DocumentType.RECEIPT
                        )
                )
            }
        }
    }
}

// Pairs each response with its stored receipt, or a new entity when none is stored yet.
private fun List<ReceiptResponse>.getReceiptEntities(appDatabase: AppDatabase): MutableList<ReceiptEntity> {
    val receiptIds = this.map { it.id }
    val receipts = appDatabase.receiptDao().getAllReceipts(receiptIds)
    return map {
        ReceiptEntity(
                externalId = it.id)
    }.map {
        if (receipts.indexOf(it) != -1)
            receipts[receipts.indexOf(it)]
        else
            it
    }.toMutableList()
}
