/*
 * Serializable pair of IBAN and BIC, either of which may be null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccountIbanBody(
    val iban: String?,
    val bic: String?
)
