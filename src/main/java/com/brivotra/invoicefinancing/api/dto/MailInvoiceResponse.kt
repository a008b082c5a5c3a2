/*
 * Converts a serializable mail invoice payload into a MailData model by copying each field across,
 * turning body line breaks into HTML break tags and leaving numbering values null when numbering
 * is absent.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.MailData
import kotlinx.serialization.Serializable

@Serializable
data class MailInvoiceResponse(
    val from: String,
    val to: String?,
    val cc: String?,
    val subject: String,
    val body: String,
    val bcc: Boolean,
    val acknowledge: Boolean,
    val attachments: Boolean,
    val numberAttachments: Int,
    val sendExplanation: Boolean,
    val numbering: NumberingResponse?
) {
    fun toModel(): MailData {
        return MailData().apply {
            mailFrom = from
            mailTo = to
            mailCc = cc
            mailSubject = subject
            // Replacing CRLF first keeps each Windows break to one tag, so "a\r\nb" becomes "a<br
            // />b" rather than "a\r<br />b".
            mailBody = body.replace("\r\n", "<br />").replace("\n", "<br />")
            setIsBcc(bcc)
            setIsAcknowledgment(acknowledge)
            setAttachments(this@MailInvoiceResponse.attachments)
            // MailData has a property with the same name, so the qualified receiver is needed to
            // read the response's value.
            this.numberAttachments = this@MailInvoiceResponse.numberAttachments
            isMailFinancingExplanation = sendExplanation
            numberingDocumentNumber = numbering?.documentNumber
            numberingPrefix = numbering?.prefix
        }
    }
}
