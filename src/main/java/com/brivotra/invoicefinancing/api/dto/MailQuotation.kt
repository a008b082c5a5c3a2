/*
 * Holds a mail request read from JSON with capitalized keys and turns it into a MailData model for
 * sending.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.MailData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailQuotation(
    @SerialName("From") val from: String,
    @SerialName("To") val to: String,
    @SerialName("Subject") val subject: String,
    @SerialName("Body") val body: String?,
) {

    fun toModel (): MailData {
        // Each call builds a new MailData; a null body stays null, and "a\r\nb\nc" becomes "a<br
        // />b<br />c".
        return MailData().apply {
            this.mailFrom = this@MailQuotation.from
            this.mailTo = this@MailQuotation.to
            this.mailSubject = this@MailQuotation.subject
            // Line breaks become HTML breaks for the mail body
            this.mailBody = this@MailQuotation.body?.replace("(\r\n|\n)".toRegex(), "<br />")
            // The BCC, acknowledgment and attachment flags are always false here.
            setIsBcc(false)
            setIsAcknowledgment(false)
            setAttachments(false)
        }
    }
}
