/*
 * One budget row for a single type code, with target, amount, ratio and its budget lines.
 */
package com.brivotra.invoicefinancing.model.dashboard

data class DashboardBudgetDetail(
    val type: Int,
    val linesList: List<DashboardBudgetLine> = emptyList(),
    val totalTarget: Double,
    val amount: Double,
    val ratio: Double,
    val isBudgetized: Boolean
) {
}
