/*
 * Serializable address payload with five nullable fields, each keyed in JSON by its own property
 * name.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddressBody(
    val addressLine: String?,
    val addressLine2: String?,
    val city: String?,
    val countryCode: String?,
    val postCode: String?
)
