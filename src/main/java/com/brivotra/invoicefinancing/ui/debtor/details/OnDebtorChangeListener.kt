/*
 * Callback through which a host receives a new screen title to display.
 */
package com.brivotra.invoicefinancing.ui.debtor.details

interface OnDebtorChangeListener {
    fun updateTitle(title: String)
}
