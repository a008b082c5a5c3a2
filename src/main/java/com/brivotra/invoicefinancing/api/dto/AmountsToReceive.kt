/*
 * Holds outstanding amounts grouped by how overdue they are, read from the JSON keys given in
 * SerialName, and converts them into the dashboard model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardAmountToReceive
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AmountsToReceive(
    @SerialName("NotDue") val notDue: Double,
    @SerialName("Between0And30Days") val between0And30days: Double,
    @SerialName("Between30And60days") val between30And60days: Double,
    @SerialName("Between60And90days") val between60And90days: Double,
    @SerialName("UpTo90days") val upTo90days: Double,
) {
    /**
     * The arguments are passed by position, so their order must match the order of
     * DashboardAmountToReceive's constructor parameters.
     */
    fun toModel() = DashboardAmountToReceive(
        notDue,
        between0And30days,
        between30And60days,
        between60And90days,
        upTo90days
    )
}
