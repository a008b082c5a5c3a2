/*
 * Deserialized expense budget summary that converts itself, with its child budget lines, into a
 * dashboard budget detail model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardBudgetDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The type field is transient, so decoding never reads it from JSON and leaves it at EXPENSES;
 * Target falls back to 0.0 when absent.
 */
@Serializable
data class Expenses(
    @Transient val type: Int = EXPENSES,
    @SerialName("Id") val id: String?,
    @SerialName("IsBudgetized") val IsBudgetized: Boolean,
    @SerialName("Target") val totalTarget: Double = 0.0,
    @SerialName("Amount") val amount: Double,
    @SerialName("Ratio") val ratio: Double,
    @SerialName("Children") val lines: List<BudgetLine>? = null,
) {
    fun toModel(): DashboardBudgetDetail {
        // A missing or null Children array becomes an empty list, so the model never receives null
        // lines.
        val budgetLines = lines?.map { it.toModel() } ?: listOf()
        return DashboardBudgetDetail(
            type = type,
            linesList = budgetLines,
            totalTarget = totalTarget,
            amount = amount,
            ratio = ratio,
            isBudgetized = IsBudgetized,
        )
    }
}
