/*
 * Wraps a list of DashboardResult as the RESULT card.
 */
package com.brivotra.invoicefinancing.model.dashboard

data class DashboardResults(val resultList: List<DashboardResult>) : DashboardCard(DashboardCard.RESULT)
