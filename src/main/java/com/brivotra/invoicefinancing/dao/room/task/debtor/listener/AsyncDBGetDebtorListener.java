/*
 * Callback that receives the one debtor AsyncDBDebtor looked up by its row id.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

import com.brivotra.invoicefinancing.model.business.Debtor;

public interface AsyncDBGetDebtorListener {
    public void debtorLoaded(Debtor debtor);
}
