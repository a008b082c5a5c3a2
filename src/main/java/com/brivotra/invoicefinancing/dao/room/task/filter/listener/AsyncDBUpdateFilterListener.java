/*
 * Called on the main thread once AsyncDBFilter has saved a filter.
 */
package com.brivotra.invoicefinancing.dao.room.task.filter.listener;

public interface AsyncDBUpdateFilterListener {
    void onFilterUpdated();
}
