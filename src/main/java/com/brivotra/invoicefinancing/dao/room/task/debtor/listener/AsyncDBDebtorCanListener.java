/*
 * Callback with two outcomes that reports whether another debtor may be created.
 */
package com.brivotra.invoicefinancing.dao.room.task.debtor.listener;

public interface AsyncDBDebtorCanListener {
    public void canCreateNewDebtor();
    public void cannotCreateNewDebtor();
}
