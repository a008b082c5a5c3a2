package com.brivotra.invoicefinancing.model.dashboard

/**
 * Holds no data of its own; only the 0 passed to DashboardCard sets it apart.
 */
class DashboardStart : DashboardCard(0)
