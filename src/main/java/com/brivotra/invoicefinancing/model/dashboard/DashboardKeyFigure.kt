/*
 * Carries sales, expenses and margin amounts as a DashboardCard built with MAIN_NUMBERS, and
 * exposes each amount as a formatted string.
 */
package com.brivotra.invoicefinancing.model.dashboard

import com.brivotra.invoicefinancing.extensions.formatAmount

data class DashboardKeyFigure(
    val salesAmount: Double,
    val expensesAmount: Double,
    val marginAmount: Double,
) : DashboardCard(DashboardCard.MAIN_NUMBERS) {
    /**
     * These getters run formatAmount with no currency argument on every read, so nothing is
     * stored, and equals and copy see only the three amounts.
     */
    val formattedSaleAmount: String
        get() = salesAmount.formatAmount()

    val formattedExpenseAmount: String
        get() = expensesAmount.formatAmount()

    val formattedMarginAmount: String
        get() = marginAmount.formatAmount()
}
