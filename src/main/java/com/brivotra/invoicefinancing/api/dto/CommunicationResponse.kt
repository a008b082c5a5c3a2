/*
 * Carries one communication entry whose value, label and editable flag may each be null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommunicationResponse(
    val value: String?,
    val label: String?,
    val editable: Boolean?
)
