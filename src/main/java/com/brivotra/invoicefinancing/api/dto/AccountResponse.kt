/*
 * Wraps an account result: a required status with optional errors and account, where status and
 * errors map to the capitalized JSON keys Status and Errors.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountResponse(
    @SerialName("Status") val status: String,
    @SerialName("Errors") val errors: List<ErrorResponse>? = null,
    val response: UserAccount? = null
)
