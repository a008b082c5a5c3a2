/*
 * Decodes an email-sending error body whose JSON "number" field holds a list of ErrorResponse
 * entries.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendEmailError(
    @SerialName("number")
    val errorList: List<ErrorResponse>
)
