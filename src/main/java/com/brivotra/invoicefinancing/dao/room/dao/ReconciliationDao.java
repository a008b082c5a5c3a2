/*
 * Declares the reconciliation store's operations: whole-table and per-document deletions plus
 * lookups. Every method is abstract, reads return Reconciliation models, and BaseDao is bound to
 * ReconciliationEntity rows.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.ReconciliationEntity;
import com.brivotra.invoicefinancing.model.business.Reconciliation;

import java.util.List;

/**
 * DAO for the reconciliations linking a document to payments or other documents.
 */
public abstract class ReconciliationDao implements BaseDao<ReconciliationEntity> {

    public abstract void deleteAllReconciliations();

    /**
     * Removes only the reconciliations whose owning document matches both the id and the type.
     */
    public abstract void deleteAllReconciliations(long documentId, int documentType);

    public abstract List<Reconciliation> getAllReconciliations();

    /**
     * Narrows the owning document pair further by its server identifier.
     */
    public abstract List<Reconciliation> getAllReconciliations(long documentId, int documentType, String documentServerId);

    public abstract Reconciliation getReconciliation(long id);
}
