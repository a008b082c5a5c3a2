/*
 * Shows or hides the tv_no_connected label. When the layout lacks that id, the lookup gives null
 * and both calls do nothing.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import android.view.View
import android.widget.TextView
import com.brivotra.invoicefinancing.R

class NotConnectedTextView(view: View) {
    private val notConnectedTextview = view.findViewById<TextView>(R.id.tv_no_connected)

    fun showNoConnectedView() {
        notConnectedTextview?.visibility = View.VISIBLE
    }

    fun hideNoConnectedView() {
        notConnectedTextview?.visibility = View.GONE
    }
}
