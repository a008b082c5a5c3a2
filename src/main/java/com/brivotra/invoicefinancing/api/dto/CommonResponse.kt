package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.extensions.toHttps

fun AttachmentEntity.toAttachmentEntity(
    url: String,
    index: Int,
    documentId: Long,
    serverId: String,
    documentType: Int
) = apply {
    file = url.toHttps()
    // Type 5 gets an "R-" prefix and any other type gets "P-", so serverId "abc" with index 2
    // gives "P-abc-2".
    fileName =
        when (documentType) {
            5 -> "R-"
            else -> "P-"
        } + "$serverId-$index"
    attachmentId = index.toLong()
    this.documentId = documentId
    this.documentType = documentType
}
