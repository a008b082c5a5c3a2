/*
 * Holds two optional communication entries, encoded under the serial names EU and FREE rather than
 * the property names.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationComputedResponse(
    @SerialName("EU") val eu: CommunicationResponse?,
    @SerialName("FREE") val free: CommunicationResponse?
)
