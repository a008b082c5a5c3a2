/*
 * One month's sales, expenses and margin, labelled by monthShortString.
 */
package com.brivotra.invoicefinancing.model.dashboard

data class DashboardResult(
    val monthShortString: String,
    val salesAmount: Double,
    val expensesAmount: Double,
    val marginAmount: Double,
)
