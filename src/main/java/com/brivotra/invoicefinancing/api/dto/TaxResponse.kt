/*
 * Serializable carrier for one tax entry, whose numeric value may be null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class TaxResponse(
    val id: String,
    val code: String,
    val value: Double?,
    val description: String
)
