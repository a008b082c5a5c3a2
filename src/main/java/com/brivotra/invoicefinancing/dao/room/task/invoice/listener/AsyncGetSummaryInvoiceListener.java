/*
 * Callback interface that hands a caller a single SummaryInvoice object in one call.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice.listener;

import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;

public interface AsyncGetSummaryInvoiceListener {

    void summaryInvoiceGetted(SummaryInvoice summaryInvoice);

}
