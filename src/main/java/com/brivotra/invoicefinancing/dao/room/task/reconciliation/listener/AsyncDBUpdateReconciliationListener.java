/*
 * Callback fired once AsyncDBReconciliation has finished its update or insert.
 */
package com.brivotra.invoicefinancing.dao.room.task.reconciliation.listener;

public interface AsyncDBUpdateReconciliationListener {
    void onReconciliationUpdated();
}
