/*
 * Callback that receives an invoice once its deletion has finished.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice.listener;

import com.brivotra.invoicefinancing.model.business.Invoice;

public interface AsyncDBDeleteInvoiceListener {

    void onInvoiceDeleted(Invoice invoice);

}
