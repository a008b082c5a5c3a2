/*
 * Reads the dashboard JSON, whose sections sit under capitalized keys, and turns it into an
 * ordered list of cards, beginning with a start card.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardCard
import com.brivotra.invoicefinancing.model.dashboard.DashboardResults
import com.brivotra.invoicefinancing.model.dashboard.DashboardStart
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Dashboard(
    @SerialName("BankAccounts") val bankAccounts: BankAccounts? = null,
    @SerialName("Funding") val funding: Funding,
    @SerialName("KeyFigures") val keyFigures: KeyFigures,
    @SerialName("Results") val results: List<Result>,
    @SerialName("Budget") val budget: Budget,
    @SerialName("Timeline") val timeline: Timeline,
    @SerialName("AmountsToReceive") val amountsToReceive: AmountsToReceive
) {
    /**
     * Cards come out in the order they are added, so the list has eight cards when bank accounts
     * are present and seven otherwise.
     */
    fun toModel(): List<DashboardCard> = mutableListOf<DashboardCard>().apply {
        add(DashboardStart())
        bankAccounts?.let { add(it.toModel()) }
        add(funding.toModel())
        add(keyFigures.toModel())
        // Each result is converted and all are wrapped in one card, so an empty list still yields
        // a card.
        add(DashboardResults(results.map { it.toModel() }))
        add(budget.toModel())
        add(timeline.toModel())
        add(amountsToReceive.toModel())
    }
}
