package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * No field has a default, so default decoding fails when any key is missing, nullable or not.
 */
@Serializable
data class InvoiceBody(
    val updatedAt: String?,
    val currency: String?,
    val date: String?,
    val debtorId: String?,
    val documentType: String?,
    val language: String?,
    val paymentTerm: String,
    val lines: List<LineBody>,
    val discountRate: Double,
    val downPayment: Double,
    val options: OptionsBody,
    val extraTaxes: List<String>?
    ) {
}
