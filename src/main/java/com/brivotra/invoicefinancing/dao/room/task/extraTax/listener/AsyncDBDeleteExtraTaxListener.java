/*
 * Receives, on the main thread, the ExtraTax that AsyncDBExtraTax has just deleted.
 */
package com.brivotra.invoicefinancing.dao.room.task.extraTax.listener;

import com.brivotra.invoicefinancing.model.business.ExtraTax;

public interface AsyncDBDeleteExtraTaxListener {
    void onExtraTaxDeleted(ExtraTax tax);
}
