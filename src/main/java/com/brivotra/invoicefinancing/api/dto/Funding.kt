/*
 * Reads a funding summary from JSON keys Available, Used, ContractExists and HasContract, then
 * maps it to the dashboard funding model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardFunding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Funding(
    @SerialName("Available") val sumAvailable: Double,
    @SerialName("Used") val sumUsed: Double,
    @SerialName("ContractExists") val contractExists: Boolean,
    @SerialName("HasContract") val hasContract: Boolean
) {
    /**
     * Passes both sums and hasContract to DashboardFunding, in that order.
     */
    fun toModel() = DashboardFunding(sumAvailable, sumUsed, hasContract)
}
