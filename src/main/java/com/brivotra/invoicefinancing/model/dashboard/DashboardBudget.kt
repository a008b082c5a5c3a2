/*
 * Holds budget detail rows as a BUDGET_DETAIL card and picks one row per type code. Each getter
 * returns the first row whose type matches, else falls back to the row at index 0.
 */
package com.brivotra.invoicefinancing.model.dashboard

class DashboardBudget(private val budgetDetailList:List<DashboardBudgetDetail> = ArrayList()):
    DashboardCard(DashboardCard.BUDGET_DETAIL) {
    /**
     * Type codes matched against DashboardBudgetDetail.type by the getters below.
     */
    companion object {
        const val SALES: Int = 0
        const val EXPENSES: Int = 1
        const val MARGIN: Int = 2
    }

    /**
     * If no row has type SALES, the row at index 0 is returned whatever its type; with the empty
     * default list, that indexing throws IndexOutOfBoundsException, so callers need at least one
     * row.
     */
    fun getBudgetDetailSales(): DashboardBudgetDetail =
        budgetDetailList.firstOrNull { dashboardBudgetDetail ->
            dashboardBudgetDetail.type == SALES
        } ?: budgetDetailList[0]

    fun getBudgetDetailExpenses(): DashboardBudgetDetail =
        budgetDetailList.firstOrNull { dashboardBudgetDetail ->
            dashboardBudgetDetail.type == EXPENSES
        } ?: budgetDetailList[0]

    fun getBudgetDetailMargin(): DashboardBudgetDetail =
        budgetDetailList.firstOrNull { dashboardBudgetDetail ->
            dashboardBudgetDetail.type == MARGIN
        } ?: budgetDetailList[0]

}
