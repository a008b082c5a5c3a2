/*
 * Callback that receives the debtors returned by the DAO's getAllDebtorsToPost query.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

import com.brivotra.invoicefinancing.model.business.Debtor;

import java.util.List;

public interface AsyncDBGetDebtorsToPostListener {
    public void debtorsToPost(List<Debtor> debtors);
}
