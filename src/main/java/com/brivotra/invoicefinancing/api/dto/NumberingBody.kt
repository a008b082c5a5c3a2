/*
 * Serializable payload carrying one documentNumber string, with no default value and no
 * validation.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NumberingBody(val documentNumber: String)
