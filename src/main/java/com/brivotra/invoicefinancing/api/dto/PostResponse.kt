package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.PostData

/**
 * Any envelope that is not express is sent as REGISTERED, and any size that is not C4 as C5_6.
 */
fun PostData.toPostSettingsBody() = PostSettingBody(
  withAttachment = isAttachments,
  envelopeType = if (isEnvelopeTypeExpress) "EXPRESS" else "REGISTERED",
  envelopeSize = if (isEnvelopeSizeC4) "C4" else "C5_6"
)

/**
 * Page counts are passed through as given, and total is not recomputed from invoice plus
 * attachments.
 */
fun PostData.toPostBody() = PostBody(
  pages = PagesBody(
    invoice = pagesInvoice,
    attachments = pagesDocuments,
    total = pagesTotal
  ),
  settings = SettingsBody(
    withAttachment = this.isAttachments,
    cost = this.cost,
    envelopeType = if (isEnvelopeTypeExpress) "EXPRESS" else "REGISTERED",
    envelopeSize = if (isEnvelopeSizeC4) "C4" else "C5_6"
  ),
  numbering = if (isEditNumbering) NumberingBody(numberingDocumentNumber) else null
)
