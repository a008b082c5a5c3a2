/*
 * A budget line that nests child lines of the same type, forming a tree, with a mutable expanded
 * flag.
 */
package com.brivotra.invoicefinancing.model.dashboard

data class DashboardBudgetLine(
    val titleCategory: String,
    val target: Double,
    val amount: Double,
    val ratio: Double,
    val isBudgetized: Boolean,
    var isExpanded: Boolean,
    val lineChildList: List<DashboardBudgetLine> = emptyList()
) {
    /**
     * Because isExpanded is a constructor property, changing it also changes equals and hashCode
     * results.
     */
    fun setExpandedStatus(isExpanded: Boolean){
        this.isExpanded = isExpanded
    }
}
