/*
 * Keeps the current Filter and defers reloading. applyFilter only records a change when the new
 * filter differs from the old one. The next onStart then clears the flag, resets the list, shows
 * the refresh spinner and requests a refresh.
 */
package com.brivotra.invoicefinancing.ui.common.fragments

import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.ui.common.fragments.composables.SwipeRefreshView

abstract class FilterableFragment: SearchableFragment(), Filterable {


    var filter: Filter? = null
    var documentType = 0

    private var isChangeFilter = false

    override fun onStart() {
        super.onStart()
        if (isChangeFilter) {
            setNeedResetList(true)
            isChangeFilter = false
            resetList()
            val swipeRefreshView: SwipeRefreshView? = getSwipeRefreshView()
            swipeRefreshView?.showRefreshing()
            onRefreshRequested()
        }
    }

    override fun applyFilter(filter: Filter?) {
        // The != check uses equals, so applying an equal filter again triggers no reload.
        if (this.filter != filter) {
            isChangeFilter = true
            this.filter = filter
            setNeedResetList(true)
        }
    }

}
