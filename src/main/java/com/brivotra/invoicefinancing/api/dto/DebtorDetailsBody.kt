/*
 * Carries a debtor's optional name, mail address, reference and VAT number through
 * kotlinx.serialization.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Fields have no defaults, so decoding needs every key present, even when null.
 */
@Serializable
data class DebtorDetailsBody(
    val name: String?,
    val name2: String?,
    val mailAddress: String?,
    val reference: String?,
    val vatNumber: String?,
)
