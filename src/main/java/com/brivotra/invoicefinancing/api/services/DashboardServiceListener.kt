/*
 * Callbacks for the outcome of a dashboard fetch, plus the inherited no-connection case.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface DashboardServiceListener : NoInternetConnectionListener {
    fun onGetDashboardSuccess()
    fun onGetDashboardFailed()
}
