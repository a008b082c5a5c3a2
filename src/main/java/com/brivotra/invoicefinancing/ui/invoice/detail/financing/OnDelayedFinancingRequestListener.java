/*
 * Declares two no-argument callbacks, one for sending an invoice delayed and one for returning it
 * to draft.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.financing;

public interface OnDelayedFinancingRequestListener {

    void onSendInvoiceDelayed();

    void onInvoiceBackToDraft();
}
