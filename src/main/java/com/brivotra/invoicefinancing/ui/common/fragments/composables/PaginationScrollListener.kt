/*
 * Requests the next page when scrolling nears the end of the list. Subclasses report whether a
 * load is running and whether the last page has been reached.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Number of remaining items before the next page is loaded
private const val ITEM_THRESHOLD = 7

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if (!isLoading() && !isLastPage())
            // Example: 10 visible items from position 33 of 50 give 43 >= 50 - 7, so it loads.
            // Position -1 from an empty list is skipped. isLoading must turn true once loading
            // starts, or each scroll event in range loads again.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - ITEM_THRESHOLD && firstVisibleItemPosition >= 0)
                loadMoreItems()
    }

    protected abstract fun loadMoreItems()

    abstract fun isLoading(): Boolean

    abstract fun isLastPage(): Boolean
}
