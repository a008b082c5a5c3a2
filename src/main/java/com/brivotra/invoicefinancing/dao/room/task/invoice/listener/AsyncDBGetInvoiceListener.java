/*
 * Callback interface that hands back an invoice loaded from storage.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice.listener;

import com.brivotra.invoicefinancing.model.business.Invoice;

public interface AsyncDBGetInvoiceListener {

    void invoiceGetted(Invoice invoiceToLoad);
}
