/*
 * Holds a mail request with capitalized JSON keys where all text fields may be null, but the Bcc
 * and Receipt flags must be present.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MailQuotationBody(
    @SerialName("From") val from: String?,
    @SerialName("To") val to: String?,
    @SerialName("Subject") val subject: String?,
    @SerialName("Body") val body: String?,
    @SerialName("Bcc") val isBcc: Boolean,
    @SerialName("Receipt") val receipt: Boolean
)
