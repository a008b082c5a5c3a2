/*
 * Colors the layout's swipe_refresh_layout and forwards each pull gesture to the RefreshListener.
 * The other methods set the spinner and visibility, and they do nothing if the id is missing.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivotra.invoicefinancing.R

class SwipeRefreshView(view: View, listener: RefreshListener?) {
    private val mSwipeRefreshLayout: SwipeRefreshLayout? =
        view.findViewById(R.id.swipe_refresh_layout)

    init {
        mSwipeRefreshLayout?.setColorSchemeResources(R.color.primary)
        mSwipeRefreshLayout?.setOnRefreshListener { listener?.onRefreshRequested() }
    }

    fun stopRefresh() {
        mSwipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Setting isRefreshing in code shows the spinner without firing the refresh listener.
     */
    fun showRefreshing() {
        mSwipeRefreshLayout?.isRefreshing = true
    }

    fun showRefreshLayout() {
        mSwipeRefreshLayout?.visibility = View.VISIBLE
    }

    fun hideRefreshLayout() {
        mSwipeRefreshLayout?.visibility = View.GONE
    }
}
