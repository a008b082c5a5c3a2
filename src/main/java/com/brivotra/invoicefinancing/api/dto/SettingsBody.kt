/*
 * Carries four settings values that kotlinx.serialization encodes and decodes as one object.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SettingsBody(
    val attachments: Boolean,
    val cost: Double,
    val send: String,
    val envelope: String
)
