/*
 * Builds the combined mail-and-post request payload from the two model objects.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.MailData
import com.brivotra.invoicefinancing.model.PostData

/**
 * Top-level numbering follows mailData alone and is null when its isEditNumbering is false; the
 * nested post body still sets its own numbering from postData's flag.
 */
fun toPostMailBody(postData: PostData, mailData: MailData): PostMailBody = PostMailBody(
  emailData = mailData.toInvoiceBody(),
  postData = postData.toPostBody(),
  numbering = if (mailData.isEditNumbering) NumberingBody(mailData.numberingDocumentNumber) else null
)
