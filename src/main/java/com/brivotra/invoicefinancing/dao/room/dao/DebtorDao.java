/*
 * Declares the debtor queries as abstract methods on top of the BaseDao contract for DebtorEntity.
 * getAllDebtors and getDebtor are overloaded by argument type.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity;
import com.brivotra.invoicefinancing.model.business.Debtor;

import java.util.Calendar;
import java.util.List;

/**
 * DAO for DebtorEntity. Debtors known to the server are flagged as deleted before a full sync.
 */
public abstract class DebtorDao implements BaseDao<DebtorEntity> {

    public abstract void flagDebtorsAsDeleted(Calendar deletedAt);

    public abstract List<Debtor> getAllDebtors();

    /**
     * Unlike the other getAllDebtors overloads, this one takes a list of ids and returns
     * DebtorEntity rows rather than Debtor models, as getAllDebtorsToDelete also does.
     */
    public abstract List<DebtorEntity> getAllDebtors(List<String> debtorId);

    public abstract List<Debtor> getAllDebtors(String searchString);

    public abstract List<Debtor> getAllDebtorsToPost();

    public abstract List<Debtor> getAllDebtorsToPut();

    public abstract List<DebtorEntity> getAllDebtorsToDelete();

    public abstract Debtor getDebtor(long id);

    public abstract Debtor getDebtor(String id);

    public abstract Debtor getDebtorReference(String reference);
}
