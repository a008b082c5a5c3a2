/*
 * Single no-argument callback, onErrorInserted, for reporting a finished insert.
 */
package com.brivotra.invoicefinancing.dao.room.task.error.listener;

public interface AsyncInsertErrorListener {
    void onErrorInserted();
}
