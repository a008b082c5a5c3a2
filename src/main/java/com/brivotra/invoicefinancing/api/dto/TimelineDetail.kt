/*
 * Serializable pair of amounts read and written under JSON keys ToPay and ToReceive.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimelineDetail(
    @SerialName("ToPay")
    val amountToPay: Double,
    @SerialName("ToReceive")
    val amountToReceive: Double,
)
