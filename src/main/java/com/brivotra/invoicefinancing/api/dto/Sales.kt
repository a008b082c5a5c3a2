/*
 * Decodes a sales budget summary from JSON and turns it into a DashboardBudgetDetail, converting
 * each child BudgetLine through its own toModel.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardBudgetDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Sales(
    @Transient
    val type: Int = SALES,
    @SerialName("Id")
    val id: String?,
    val IsBudgetized: Boolean,
    @SerialName("Target")
    val totalTarget: Double = 0.0,
    @SerialName("Amount")
    val amount: Double,
    @SerialName("Ratio")
    val ratio: Double,
    @SerialName("Children")
    val lines: List<BudgetLine>? = null
) {
    /**
     * A missing or null Children list becomes an empty list, so the model gets no null lines. Type
     * is transient, so decoded instances keep the SALES default.
     */
    fun toModel() = DashboardBudgetDetail(
        type = type,
        linesList = lines?.map { it.toModel() } ?: emptyList(),
        totalTarget = totalTarget,
        amount = amount,
        ratio = ratio,
        isBudgetized = IsBudgetized
    )
}
