/*
 * Stores each purchase from a purchases reply in the local Room database and replaces its
 * attachments. updatePurchases first calls getPurchasesId, which returns one entity per response
 * in the same order, so index i pairs a response with its row. For each pair it fills the entity,
 * saves it, deletes the purchase's old attachments, then inserts the new ones, passing each one's
 * list position.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.dao.room.entity.PurchaseEntity
import com.brivotra.invoicefinancing.model.DocumentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchasesResponse(
    @SerialName("Status")
    val status: String,
    @SerialName("Errors")
    val errors: List<ErrorResponse>? = null,
    val response : List<PurchaseResponse>? = null
)

fun List<PurchaseResponse>.updatePurchases(appDatabase: AppDatabase) {

    val purchasesId = getPurchasesId(appDatabase)
    forEachIndexed { i, response ->
        response.updateEntity(purchasesId[i], appDatabase)
        // An id of 0 marks an entity with no stored row. The value insert returns is written back
        // so that the attachment rows below link to that id.
        if (purchasesId[i].id==0L) {
            purchasesId[i].id = appDatabase.purchaseDao().insert(purchasesId[i])
        } else {
            appDatabase.purchaseDao().update(purchasesId[i])
        }
        // 4 is the attachment type used for purchases
        appDatabase.attachmentDao().deleteAllAttachment(purchasesId[i].id, DocumentType.PURCHASE)
        response.attachments?.forEachIndexed { i2, attachmentResponse ->
            appDatabase.attachmentDao().insert(
                AttachmentEntity().toAttachmentEntity(attachmentResponse, i2, purchasesId[i].id, purchasesId[i].purchaseId, DocumentType.PURCHASE)
            )
        }
    }
}

private fun List<PurchaseResponse>.getPurchasesId(appDatabase: AppDatabase): MutableList<PurchaseEntity> {
    // The stored rows are matched to the responses with indexOf, so matching depends on how
    // PurchaseEntity compares. On a miss (-1), a fresh entity holding only the response id is
    // used.
    return map { it.id }.let { appDatabase.purchaseDao().getAllPurchases(it) }
        .let { purchases ->
            map { PurchaseEntity(it.id) }.map { purchaseEntity ->
                purchases.indexOf(purchaseEntity).let { index ->
                    if (index != -1) purchases[index] else purchaseEntity
                }
            }.toMutableList()
        }
}
