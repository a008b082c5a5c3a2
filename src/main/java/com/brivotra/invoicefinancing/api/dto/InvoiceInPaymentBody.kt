/*
 * Serializable payload for a payment on an invoice; each of its fields may be null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceInPaymentBody(
    val amount: Double?,
    val date: String?,
    val isKeepInvoiceOpen: Boolean?,
)
