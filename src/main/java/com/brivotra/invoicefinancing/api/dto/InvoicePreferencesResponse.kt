/*
 * Holds invoice preferences decoded with kotlinx.serialization and maps them to the domain model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.PaymentTerm
import com.brivotra.invoicefinancing.model.preferences.InvoicePreferences

import kotlinx.serialization.Serializable

@Serializable
class InvoicePreferencesResponse(
   val iban: String?,
   val bic: String?,
   val paymentTerm: String?,
   val alwaysShowQuantity: Boolean?,
   val alwaysHideProductReference: Boolean?,
) {

   /**
    * Missing display flags become false, and the payment term string is parsed by PaymentTerm.
    */
   fun toModel() = InvoicePreferences(
      PaymentTerm.convertStringToPaymentTerm(paymentTerm),
      iban,
      bic,
      alwaysShowQuantity ?: false,
      alwaysHideProductReference ?: false
   )
}
