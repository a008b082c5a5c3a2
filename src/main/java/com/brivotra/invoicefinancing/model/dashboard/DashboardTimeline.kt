/*
 * Holds six amounts for the TIMELINE card as pay and receive pairs: due, to30Day and upTo30Day.
 * Formatting needs a Currency from the caller, so the formatted values are functions, not
 * properties as in DashboardKeyFigure.
 */
package com.brivotra.invoicefinancing.model.dashboard

import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.locale.Currency

data class DashboardTimeline(
    val dueToPay: Double,
    val dueToReceive: Double,
    val to30DayToPay: Double,
    val to30DayToReceive: Double,
    val upTo30DayToPay: Double,
    val upTo30DayToReceive: Double,
) : DashboardCard(DashboardCard.TIMELINE) {
    /**
     * Each function formats one stored amount with the given currency at call time, and nothing is
     * cached.
     */
    fun getFormattedDueToPay(currency: Currency) = dueToPay.formatAmount(currency)
    fun getFormattedDueToReceive(currency: Currency) = dueToReceive.formatAmount(currency)
    fun getFormattedTo30DayToPay(currency: Currency) = to30DayToPay.formatAmount(currency)
    fun getFormattedTo30DayToReceive(currency: Currency) = to30DayToReceive.formatAmount(currency)
    fun getFormattedUpTo30DayToPay(currency: Currency) = upTo30DayToPay.formatAmount(currency)
    fun getFormattedUpTo30DayToReceive(currency: Currency) =
        upTo30DayToReceive.formatAmount(currency)
}
