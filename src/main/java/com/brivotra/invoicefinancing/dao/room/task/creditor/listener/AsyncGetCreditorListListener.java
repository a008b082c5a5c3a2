/*
 * Callback interface through which an asynchronous load hands back a list of Creditor objects.
 */
package com.brivotra.invoicefinancing.dao.room.task.creditor.listener;

import com.brivotra.invoicefinancing.model.business.Creditor;

import java.util.List;

public interface AsyncGetCreditorListListener {

    public void creditorListLoaded(List<Creditor> creditor);

}
