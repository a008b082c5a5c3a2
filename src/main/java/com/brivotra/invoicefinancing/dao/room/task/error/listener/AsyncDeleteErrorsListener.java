/*
 * Callback that AsyncDBError calls on the main thread after its delete step.
 */
package com.brivotra.invoicefinancing.dao.room.task.error.listener;

public interface AsyncDeleteErrorsListener {
    void onErrorsDeleted();
}
