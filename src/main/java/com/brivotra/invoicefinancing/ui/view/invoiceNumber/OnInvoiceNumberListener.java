/*
 * Callback fired with the full field text after each edit.
 */
package com.brivotra.invoicefinancing.ui.view.invoiceNumber;

public interface OnInvoiceNumberListener {

    void onInvoiceNumberChanged(String invoiceNumber);
}
