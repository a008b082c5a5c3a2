package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.PostData
import kotlinx.serialization.Serializable

@Serializable
data class PostSettingResponse(
    val pages: PagesResponse,
    val settings: SettingsResponse?,
    val stamps: StampsResponse?,
    val numbering: NumberingResponse?
) {

    fun toModel() = PostData().also {
        it.pagesInvoice = pages.invoice
        it.pagesDocuments = pages.documents
        it.pagesTotal = pages.total
        // Missing settings, stamps or numbering fall back to zero, false or null instead of
        // failing.
        it.cost = settings?.cost ?: 0.0
        it.isAttachments = settings?.attachments ?: false
        it.isForceRegistered = settings?.forceRegistered ?: false
        // Only "C5_6" maps to SIZE_C5_6; any other value, or no settings at all, gives SIZE_C4.
        it.envelope = if(settings?.envelope != "C5_6") PostData.SIZE_C4 else PostData.SIZE_C5_6
        // Likewise only "EXPRESS" gives TYPE_EXPRESS; null falls through to TYPE_REGISTERED.
        it.send = if(settings?.send != "EXPRESS") PostData.TYPE_REGISTERED else PostData.TYPE_EXPRESS
        it.stampAmount = stamps?.amount ?: 0.0
        it.numberingDocumentNumber = numbering?.documentNumber
        it.numberingPrefix = numbering?.prefix
    }

}
