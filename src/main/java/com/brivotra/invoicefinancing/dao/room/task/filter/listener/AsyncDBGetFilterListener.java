package com.brivotra.invoicefinancing.dao.room.task.filter.listener;

import com.brivotra.invoicefinancing.model.business.Filter;

/**
 * This receives the filter read for the task's document type, on the main thread.
 */
public interface AsyncDBGetFilterListener {
    void filterGetted(Filter filter);
}
