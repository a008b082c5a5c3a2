/*
 * Serializable error payload carrying an optional number, a numeric code and a message.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NumberErrorResponse(
    val number: String?,
    val code: Int,
    val message: String
)
