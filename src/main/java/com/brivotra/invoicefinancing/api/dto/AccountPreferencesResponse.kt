/*
 * Carries account preferences: a required currency, plus invoice and quotation preferences that
 * default to null when omitted.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccountPreferencesResponse(
    val currency: String,
    val invoicePreferences: InvoicePreferencesResponse? = null,
    val quotationPreferences: QuotationPreferencesResponse? = null
)
