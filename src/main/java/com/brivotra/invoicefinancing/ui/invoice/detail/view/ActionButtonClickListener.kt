/*
 * Single-method callback through which ActionButton reports a tap, passing itself.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view

fun interface ActionButtonClickListener {
    fun onActionClick(actionButton: ActionButton)
}
