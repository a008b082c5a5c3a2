/*
 * Funding card with available and used sums, a contract flag and display strings for both sums.
 */
package com.brivotra.invoicefinancing.model.dashboard

import com.brivotra.invoicefinancing.extensions.formatAmount

data class DashboardFunding constructor(
    val sumAvailable: Double,
    val sumUsed: Double,
    val hasContract: Boolean
): DashboardCard(DashboardCard.FUNDING) {

    /**
     * Recomputed through formatAmount on each read, not stored, so it stays out of data class
     * equals and copy.
     */
    val formattedSumAvailable: String
        get() = sumAvailable.formatAmount()

    val formattedSumUsed: String
        get() = sumUsed.formatAmount()
}
