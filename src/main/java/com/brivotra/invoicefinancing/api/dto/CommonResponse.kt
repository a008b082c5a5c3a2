package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.extensions.toHttps
import com.brivotra.invoicefinancing.model.DocumentType

fun AttachmentEntity.toAttachmentEntity(
    url: String,
    index: Int,
    documentId: Long,
    serverId: String,
    documentType: Int
) = apply {
    file = url.toHttps()
    // A receipt gets an "R-" prefix and any other type gets "P-", so serverId "abc" with index 2
    // gives "P-abc-2".
    fileName =
        when (documentType) {
            DocumentType.RECEIPT -> "R-"
            else -> "P-"
        } + "$serverId-$index"
    attachmentId = index.toLong()
    this.documentId = documentId
    this.documentType = documentType
}
