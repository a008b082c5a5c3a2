package com.brivotra.invoicefinancing.model.summaryObject;

import com.brivotra.invoicefinancing.model.business.Receipt;

/**
 * Row of the receipts list: a receipt read with the columns the list shows, and its expense
 * category set afterwards. Attachments are not loaded.
 */
public class SummaryReceipt extends Receipt {
}
