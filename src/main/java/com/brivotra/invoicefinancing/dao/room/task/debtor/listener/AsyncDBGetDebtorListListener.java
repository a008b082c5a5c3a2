/*
 * Callback that receives the debtor list AsyncDBDebtor loaded, either whole or filtered by a
 * search term.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

import com.brivotra.invoicefinancing.model.business.Debtor;

import java.util.List;

public interface AsyncDBGetDebtorListListener {
    public void debtorListLoaded(List<Debtor> debtorList);
}
