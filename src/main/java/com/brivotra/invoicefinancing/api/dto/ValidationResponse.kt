/*
 * Serializable validation result holding an optional validity flag and a status text.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ValidationResponse(
    val valid: Boolean?,
    val status: String?,
)
