/*
 * Callback that receives one page of receipt summaries from AsyncDBReceipt's filtered query.
 */
package com.brivotra.invoicefinancing.dao.room.task.receipt.listener;

import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt;

import java.util.List;

public interface AsyncGetSummaryReceiptListListener {
    void summaryReceiptListGetted(List<SummaryReceipt> summaryReceipts);
}
