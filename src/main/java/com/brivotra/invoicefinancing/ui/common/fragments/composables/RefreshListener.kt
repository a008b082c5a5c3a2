/*
 * Callback that SwipeRefreshView fires when the user pulls to refresh.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

interface RefreshListener {
    fun onRefreshRequested()
}
