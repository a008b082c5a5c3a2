/*
 * Carries one Double amount, serialized by kotlinx.serialization under the key amount.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class StampsResponse(val amount: Double)
