/*
 * Serializable username and password pair, keyed by its property names.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class TokenBody(
    val username: String,
    val password: String
)
