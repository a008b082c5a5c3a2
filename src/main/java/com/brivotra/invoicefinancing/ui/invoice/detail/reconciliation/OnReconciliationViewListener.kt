/*
 * A callback reporting that a reconciliation download failed, with no error detail.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.reconciliation

interface OnReconciliationViewListener {
    fun onReconciliationDownloadFail()
}
