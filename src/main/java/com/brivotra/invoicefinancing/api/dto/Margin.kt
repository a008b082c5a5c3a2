/*
 * Decodes a margin entry from JSON and converts it, with its nested child lines, into the
 * dashboard detail model.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.dashboard.DashboardBudgetDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Target may be absent from the JSON and then defaults to 0.0, while Amount and Ratio must be
 * present.
 */
@Serializable
data class Margin(
    /**
     * Not serialized: always takes the default value when decoded.
     */
    @Transient
    val type: Int = MARGIN,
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
    val lines: List<BudgetLine>? = null,
) {
    /**
     * Each child line is converted through its own toModel, and a missing Children list becomes an
     * empty list.
     */
    fun toModel(): DashboardBudgetDetail {
        return DashboardBudgetDetail(
            type = type,
            linesList = lines?.map { it.toModel() }
                .orEmpty(),
            totalTarget = totalTarget,
            amount = amount,
            ratio = ratio,
            isBudgetized = IsBudgetized
        )
    }
}
