/*
 * Reads a budget line and its nested child lines from JSON, then converts the whole tree into the
 * dashboard model by recursing through the children.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardBudgetLine
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a key is absent, the Boolean and numeric fields fall back to false and 0.0, and the child
 * list stays null.
 */
@Serializable
data class BudgetLine (
    @SerialName("Id") val id: String?,
    @SerialName("IsBudgetized") val IsBudgetized: Boolean = false,
    @SerialName("Target") val totalTarget: Double = 0.0,
    @SerialName("Amount") val amount: Double = 0.0,
    @SerialName("Ratio") val ratio: Double = 0.0,
    @SerialName("Name") val name: String?,
    @SerialName("Children") val children: List<BudgetLine>? = null
){

    /**
     * A null name becomes an empty title and null children become an empty list; every converted
     * line starts collapsed.
     */
    fun toModel(): DashboardBudgetLine = DashboardBudgetLine(
        titleCategory = name ?: "",
        target = totalTarget,
        amount = amount,
        ratio = ratio,
        isBudgetized = IsBudgetized,
        isExpanded = false,
        lineChildList = children?.map { it.toModel() } ?: emptyList()
    )
}
