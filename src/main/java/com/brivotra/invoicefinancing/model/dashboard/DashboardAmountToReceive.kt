/*
 * Carries five Double amounts as one dashboard card, tagged with the AMOUNT_TO_RECEIVE type code.
 */
package com.brivotra.invoicefinancing.model.dashboard

data class DashboardAmountToReceive constructor(
    val notDue: Double,
    val between0And30Days: Double,
    val between30And60Days: Double,
    val between60And90Days: Double,
    val upTo90days: Double
) : DashboardCard(DashboardCard.AMOUNT_TO_RECEIVE)
