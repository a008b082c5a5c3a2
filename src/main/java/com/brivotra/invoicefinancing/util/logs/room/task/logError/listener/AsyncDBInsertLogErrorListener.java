/*
 * Callback that fires once an error-log insert task has finished.
 */
package com.brivotra.invoicefinancing.util.logs.room.task.logError.listener;

public interface AsyncDBInsertLogErrorListener {

    void onLogErrorInserted();
}
