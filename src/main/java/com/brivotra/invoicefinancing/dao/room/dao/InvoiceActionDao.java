package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity;
import com.brivotra.invoicefinancing.model.business.InvoiceAction;

/**
 * DAO for the actions allowed on one document, keyed by documentId.
 */
public abstract class InvoiceActionDao implements BaseDao<InvoiceActionEntity> {

    public abstract void deleteInvoiceAction(long documentId);

    public abstract void deleteAllInvoiceAction();

    public abstract InvoiceAction getInvoiceAction(long documentId);
}
