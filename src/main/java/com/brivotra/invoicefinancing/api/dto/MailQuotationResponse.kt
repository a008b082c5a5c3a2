/*
 * Models a decoded mail quotation reply, with an optional quotation, a required status string and
 * optional errors.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without "Status", which has no default; "response" and "Errors" become null when
 * absent.
 */
@Serializable
data class MailQuotationResponse(
    val response: MailQuotation? = null,
    @SerialName("Status")
    val status: String,

    @SerialName("Errors")
    val errors: List<ErrorResponse>? = null
)
