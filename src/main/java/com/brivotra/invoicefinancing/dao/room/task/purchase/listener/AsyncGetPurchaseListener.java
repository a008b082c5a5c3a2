/*
 * Callback that receives one loaded purchase once AsyncDBPurchase finishes.
 */
package com.brivotra.invoicefinancing.dao.room.task.purchase.listener;

import com.brivotra.invoicefinancing.model.business.Purchase;

public interface AsyncGetPurchaseListener {
    void purchaseGetted(Purchase purchase);
}
