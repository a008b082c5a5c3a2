/*
 * Callback interface that hands a caller a list of SummaryInvoice objects in one call.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice.listener;

import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;

import java.util.List;

public interface AsyncGetSummaryInvoiceListListener {

    void summaryInvoiceListGetted(List<SummaryInvoice> summaryInvoiceList);

}
