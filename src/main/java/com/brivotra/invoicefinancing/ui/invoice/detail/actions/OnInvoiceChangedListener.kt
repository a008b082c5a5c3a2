/*
 * Callbacks from the detail screen's views to their host, such as overflow action codes.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.actions

interface OnInvoiceChangedListener {
    fun onConnectionChanged(isNetworkActive: Boolean)
    fun hideEditButton()
    fun showEditButton()
    fun updateTitle(title: String)
    fun showActionsMenuItem(actions: List<Int>)
}
