/*
 * Extension functions that map PostData fields onto request DTOs, turning boolean flags into fixed
 * string codes.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.PostData

/**
 * A false express flag gives REGISTERED and a false C4 flag gives C5_6; no cost or page counts are
 * carried.
 */
fun PostData.toPostSettingsBody() = PostSettingBody(
  attachments = isAttachments,
  send = if (isEnvelopeTypeExpress) "EXPRESS" else "REGISTERED",
  envelope = if (isEnvelopeSizeC4) "C4" else "C5_6"
)

/**
 * Settings repeat the toPostSettingsBody flag mapping but add cost, and numbering stays null
 * unless isEditNumbering is true.
 */
fun PostData.toPostBody() = PostBody(
  pages = PagesBody(
    invoice = pagesInvoice,
    documents = pagesDocuments,
    total = pagesTotal
  ),
  settings = SettingsBody(
    attachments = this.isAttachments,
    cost = this.cost,
    send = if (isEnvelopeTypeExpress) "EXPRESS" else "REGISTERED",
    envelope = if (isEnvelopeSizeC4) "C4" else "C5_6"
  ),
  numbering = if (isEditNumbering) NumberingBody(numberingDocumentNumber) else null
)
