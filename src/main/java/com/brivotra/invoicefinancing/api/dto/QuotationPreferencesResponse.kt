/*
 * Maps the serialized quotation preferences to the QuotationPreferences model, turning the
 * nullable payment term text into a PaymentTerm through convertStringToPaymentTerm.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.PaymentTerm
import com.brivotra.invoicefinancing.model.preferences.QuotationPreferences
import kotlinx.serialization.Serializable

@Serializable
class QuotationPreferencesResponse (
    val paymentTerm: String?
) {
    fun toModel(): QuotationPreferences = QuotationPreferences(paymentTerm = PaymentTerm.convertStringToPaymentTerm(this.paymentTerm))
}
