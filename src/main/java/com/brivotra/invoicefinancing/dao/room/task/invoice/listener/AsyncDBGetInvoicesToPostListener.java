/*
 * Callback interface through which a list of invoices to post is delivered.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice.listener;

import com.brivotra.invoicefinancing.model.business.Invoice;

import java.util.List;

public interface AsyncDBGetInvoicesToPostListener {

    void invoicesToPost(List<Invoice> invoices);

}
