/*
 * Callback that receives the boolean result of a debtor reference existence check.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

public interface AsyncDBDebtorReferenceExistListener {
    public void debtorLoaded(boolean isExist);
}
