/*
 * Serializable invoice preference settings; each of its four fields is nullable.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoicePreferencesBody(
    val language: String?,
    val defaultTaxRateCode: String?,
    val defaultPaymentTerm: String?,
    val isAutoReminderOff: Boolean?,
)
