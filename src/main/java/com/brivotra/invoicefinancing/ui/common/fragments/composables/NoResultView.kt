/*
 * Switches between the list and the empty-result view. RecyclerListView also shows or hides the
 * swipe layout, and a null list leaves only the empty view toggled.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import android.view.View
import com.brivotra.invoicefinancing.R

class NoResultView(view: View, var recyclerListView: RecyclerListView?) {
    private val noResultView = view.findViewById<View>(R.id.noResultView)

    fun showListView() {
        recyclerListView?.showListView()
        noResultView?.visibility = View.GONE
    }

    fun showNoResultView() {
        recyclerListView?.hideListView()
        noResultView?.visibility = View.VISIBLE
    }
}
