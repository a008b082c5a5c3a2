package com.brivotra.invoicefinancing.model.dashboard

/**
 * Holds no data of its own; only the START passed to DashboardCard sets it apart.
 */
class DashboardStart : DashboardCard(DashboardCard.START)
