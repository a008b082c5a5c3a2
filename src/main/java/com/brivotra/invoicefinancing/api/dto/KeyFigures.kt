/*
 * Reads the Sales, Expenses and Margin amounts of a key-figure payload and turns them into the
 * dashboard model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardKeyFigure
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KeyFigures (
    @SerialName("Sales")
    val salesAmount : Double,
    @SerialName("Expenses")
    val expensesAmount : Double,
    @SerialName("Margin")
    val marginAmount : Double
){
    fun toModel() : DashboardKeyFigure{
        // The arguments are positional, so their order must match the constructor of
        // DashboardKeyFigure.
        return DashboardKeyFigure(salesAmount, expensesAmount, marginAmount)
    }
}
