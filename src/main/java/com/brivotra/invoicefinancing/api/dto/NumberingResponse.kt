/*
 * Serializable pair of documentNumber and prefix strings; neither has a default, so decoding
 * requires both.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NumberingResponse(
    val documentNumber: String,
    val prefix: String,
)
