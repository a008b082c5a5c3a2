/*
 * Deserializes a budget payload with capitalized JSON keys and converts its three sections into
 * the dashboard budget model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardBudget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Budget(
    @SerialName("Sales")
    val sales: Sales,
    @SerialName("Expenses")
    val expenses: Expenses,
    @SerialName("Margin")
    val margin: Margin,
    @SerialName("IsBudget")
    val IsBudget: Boolean
) {
    /**
     * Builds the model from a list in the fixed order sales, expenses, margin, with each section
     * converted by its own toModel.
     */
    fun toModel(): DashboardBudget {
        return DashboardBudget(
            listOf(
                sales.toModel(),
                expenses.toModel(),
                margin.toModel()
            )
        )
    }
}
