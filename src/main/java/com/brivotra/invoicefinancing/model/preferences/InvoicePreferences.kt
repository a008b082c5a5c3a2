/*
 * Holds serializable invoice settings; every field has a default, so decoding tolerates missing
 * fields.
 */
package com.brivotra.invoicefinancing.model.preferences

import com.brivotra.invoicefinancing.model.PaymentTerm
import kotlinx.serialization.Serializable

@Serializable
data class InvoicePreferences(
    val paymentTerm: PaymentTerm = PaymentTerm(30, "INV"),
    val iban: String? = null,
    val bic: String? = null,
    val isAlwaysShowQuantity: Boolean = false,
    val isAlwaysHideProductReference: Boolean = false,
) {
    /**
     * Returns an updated copy and leaves the receiver unchanged; passing null clears that value.
     */
    fun setIbanAndBic(iban: String?, bic: String?) =
        copy(iban = iban, bic = bic)
}
