/*
 * Callback that receives the debtor after AsyncDBDebtor has inserted or updated it, with its id
 * set.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

import com.brivotra.invoicefinancing.model.business.Debtor;

public interface AsyncDBUpdateDebtorListener {

    public void onDebtorUpdated(Debtor debtor);

}
