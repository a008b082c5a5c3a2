/*
 * Callback the debtor list uses to report the debtor picked in selection mode.
 */
package com.brivotra.invoicefinancing.ui.debtor.list

interface OnDebtorSelectionListener {
    fun onDebtorSelected(id: Long, serverId: String)
}
