/*
 * Callback notified after AsyncDBDebtor's delete step, with the debtor or with null.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

import com.brivotra.invoicefinancing.model.business.Debtor;

public interface AsyncDBDeleteDebtorListener {
    public void onDebtorDeleted(Debtor debtor);
}
