/*
 * Carries payment instruction fields, and every field accepts null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the wire format.
 */
@Serializable
data class PaymentInstructionsBody(
    val iban: String?,
    val bic: String?,
    val communicationType: String?,
    val communication: String?,
)
