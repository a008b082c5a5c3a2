/*
 * Serializable holder for an accountant number and reference, either of which may be null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AccountExportBody(
    val accountantNumber: String?,
    val accountantReference: String?
)
