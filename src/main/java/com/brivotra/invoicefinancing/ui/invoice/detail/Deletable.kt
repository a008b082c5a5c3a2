package com.brivotra.invoicefinancing.ui.invoice.detail

/**
 * Outcome callbacks for deleteInvoice, where a missing local record and no connection are both
 * reported through onDocumentDeleted.
 */
interface Deletable {
    /**
     * Callback method when an invoice is deleted.
     */
    fun onDocumentDeleted()

    /**
     * Callback method when the invoice is not found.
     */
    fun onDocumentNotFound()

    /**
     * Callback method when the invoice deletion failed.
     *
     * @param reasonFailure the reason of the failure.
     */
    fun onDocumentConflict(reasonFailure: String?)
}
