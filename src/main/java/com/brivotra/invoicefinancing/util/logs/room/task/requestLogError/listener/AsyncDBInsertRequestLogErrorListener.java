/*
 * Callback that fires when a request-error insert task has finished.
 */
package com.brivotra.invoicefinancing.util.logs.room.task.requestLogError.listener;

public interface AsyncDBInsertRequestLogErrorListener {

    void onRequestLogErrorInserted();
}
