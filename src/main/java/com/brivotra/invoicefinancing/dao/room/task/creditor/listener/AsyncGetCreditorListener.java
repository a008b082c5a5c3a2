/*
 * Callback interface that receives a single Creditor once an asynchronous load finishes.
 */
package com.brivotra.invoicefinancing.dao.room.task.creditor.listener;

import com.brivotra.invoicefinancing.model.business.Creditor;

public interface AsyncGetCreditorListener {

    public void creditorLoaded(Creditor creditor);

}
