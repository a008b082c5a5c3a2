/*
 * A single-method callback, usable as a lambda, that receives a reconciliation's id and serverId.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.reconciliation

fun interface OnReconciliationClickListener {
    fun onReconciliationClick(id: Long, serverId: String)
}
