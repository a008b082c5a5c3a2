/*
 * Callback that receives one page of purchase summaries after AsyncDBPurchase runs its filtered,
 * offset and limited query.
 */
package com.brivotra.invoicefinancing.dao.room.task.purchase.listener;

import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase;

import java.util.List;

public interface AsyncGetSummaryPurchaseListListener {
    void summaryPurchaseListGetted(List<SummaryPurchase> summaryPurchases);
}
