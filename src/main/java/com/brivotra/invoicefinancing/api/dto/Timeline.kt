/*
 * Holds the three dashboard timeline buckets, read from the capitalized JSON keys, and converts
 * them into the model-layer DashboardTimeline.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardTimeline
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Timeline(
    @SerialName("Current") val current: TimelineDetail,
    @SerialName("To30Days") val to30Days: TimelineDetail,
    @SerialName("UpTo30Days") val upTo30Days: TimelineDetail
) {
    fun toModel(): DashboardTimeline {
        // Arguments are positional: the To30Days pair comes first, then Current, then UpTo30Days,
        // each as pay then receive.
        return DashboardTimeline(
            to30Days.amountToPay,
            to30Days.amountToReceive,
            current.amountToPay,
            current.amountToReceive,
            upTo30Days.amountToPay,
            upTo30Days.amountToReceive
        )
    }
}
