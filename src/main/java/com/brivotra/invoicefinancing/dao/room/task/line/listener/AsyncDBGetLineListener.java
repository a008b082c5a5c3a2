/*
 * Callback that receives the Line loaded by AsyncDBLine, on the UI thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.line.listener;

import com.brivotra.invoicefinancing.model.business.Line;

public interface AsyncDBGetLineListener {

    void lineGetted(Line line);
}
