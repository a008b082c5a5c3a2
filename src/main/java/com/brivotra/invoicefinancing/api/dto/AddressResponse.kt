/*
 * Holds an address read from serialized data and copies its five fields onto an existing Debtor,
 * changing that object in place instead of returning a new one.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Debtor
import kotlinx.serialization.Serializable

@Serializable
data class AddressResponse(
    val addressLine1: String,
    val addressLine2: String?,
    val city: String,
    val countryCode: String,
    val postCode: String
) {
    fun toDebtor(debtor: Debtor) {
        debtor.addressLine1 = addressLine1
        // A null second address line replaces whatever value the debtor already held.
        debtor.addressLine2 = addressLine2
        debtor.city = city
        debtor.countryCode = countryCode
        debtor.postCode = postCode
    }
}
