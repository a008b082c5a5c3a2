/*
 * Holds serializable quotation settings; the default payment term fills in when decoded data omits
 * it.
 */
package com.brivotra.invoicefinancing.model.preferences

import com.brivotra.invoicefinancing.model.PaymentTerm
import kotlinx.serialization.Serializable

@Serializable
data class QuotationPreferences(
    val paymentTerm: PaymentTerm = PaymentTerm(30, "DAY")
)
