/*
 * Callback that receives one loaded receipt once AsyncDBReceipt finishes.
 */
package com.brivotra.invoicefinancing.dao.room.task.receipt.listener;

import com.brivotra.invoicefinancing.model.business.Receipt;

public interface AsyncGetReceiptListener {
    void receiptGetted(Receipt receipt);
}
