/*
 * Callback through which AsyncDBDebtor hands over the result of the DAO's getAllDebtorsToPut
 * query.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

import com.brivotra.invoicefinancing.model.business.Debtor;

import java.util.List;

public interface AsyncDBGetDebtorsToPutListener {
    public void debtorsToPut(List<Debtor> debtors);
}
