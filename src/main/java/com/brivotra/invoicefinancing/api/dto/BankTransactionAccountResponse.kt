/*
 * Decodes nullable name and bankAccount fields, with the property names used as JSON keys.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class BankTransactionAccountResponse(
    val name: String?,
    val bankAccount: String?,
)
