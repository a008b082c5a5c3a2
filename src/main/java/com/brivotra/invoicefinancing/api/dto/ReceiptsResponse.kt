/*
 * Holds a decoded receipts reply: a status string plus optional error and receipt lists, which
 * stay null when absent.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptsResponse (
        @SerialName("Status")
        val status: String,
        @SerialName("Errors")
        val errors: List<ErrorResponse>? = null,
        @SerialName("response")
        val response: List<ReceiptResponse>? = null
)
