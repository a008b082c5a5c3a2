/*
 * Callback that receives an invoice after its update has been done.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice.listener;

import com.brivotra.invoicefinancing.model.business.Invoice;

public interface AsyncUpdateInvoiceListener {

    void onInvoiceUpdated(Invoice invoice);

}
