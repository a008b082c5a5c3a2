/*
 * Attaches a LinearLayoutManager to the layout's recyclerView, sets its adapter, adds pagination
 * listeners, and shows or hides the list together with the swipe refresh layout. It uses
 * requireActivity, so it must be built while the fragment is attached. It also uses the
 * SwipeRefreshView that exists at that moment, so initSwipeRefreshLayout must run first.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.fragments.RefreshableFragment

class RecyclerListView(
    view: View,
    fragment: RefreshableFragment,
    private val swipeRefreshView: SwipeRefreshView?
) {

    /**
     * Public so that a PaginationScrollListener can be built on the same manager the list uses.
     */
    var layoutManager: LinearLayoutManager = LinearLayoutManager(fragment.requireActivity())

    private var recyclerView: RecyclerView? = view.findViewById(R.id.recyclerView)

    private var progressBar = ProgressBar(fragment.requireActivity()).apply {
        isIndeterminate = true
        val drawable = indeterminateDrawable
        // SRC_IN keeps the spinner's shape and paints it in the primary color.
        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(fragment.requireActivity(), R.color.primary),
            BlendModeCompat.SRC_IN
        )
    }

    init {
        recyclerView?.layoutManager = layoutManager
    }

    fun showListView() {
        swipeRefreshView?.showRefreshLayout()
        recyclerView?.visibility = View.VISIBLE
    }

    fun hideListView() {
        swipeRefreshView?.hideRefreshLayout()
        recyclerView?.visibility = View.GONE
    }

    fun initAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        recyclerView?.adapter = adapter
    }

    fun setOnScrollListener(paginationScrollListener: PaginationScrollListener?) {
        // Listeners are added, not replaced, so each call stacks another one. A null listener is
        // ignored.
        if (paginationScrollListener != null) {
            recyclerView?.addOnScrollListener(paginationScrollListener)
        }
    }
}
