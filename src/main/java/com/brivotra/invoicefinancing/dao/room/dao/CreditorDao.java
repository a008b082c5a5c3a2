/*
 * Room queries over the Creditor table, where every read except the id-list lookup skips rows
 * whose deleted column is not 0. The filtered lists sort by symbol ascending, and the text search
 * applies LIKE to number, symbol and displayName, so callers supply any % wildcards themselves.
 * flagCreditorsAsDeleted stamps the given time on rows whose extract column is 0.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.CreditorEntity;
import com.brivotra.invoicefinancing.model.business.Creditor;

import java.util.Calendar;
import java.util.List;

@Dao
public abstract class CreditorDao implements BaseDao<CreditorEntity> {

    @Query("Select * from Creditor where deleted = 0 order by symbol asc")
    public abstract List<Creditor> getAllCreditors();

    @Query("Update Creditor set deleted =:deleted where extract = 0")
    public abstract void flagCreditorsAsDeleted(Calendar deleted);

    /**
     * Returns entities rather than Creditor objects, unordered, and also includes rows already
     * flagged deleted.
     */
    @Query("Select * from Creditor where id in (:allCreditors)")
    public abstract List<CreditorEntity> getAllCreditors(List<String> allCreditors);

    @Query("Select * from Creditor where (number like :query or symbol like :query or displayName like :query ) and deleted = 0 order by symbol asc")
    public abstract List<Creditor> getAllCreditors(String query);

    @Query("Select * from Creditor where id = :id and deleted = 0")
    public abstract Creditor getCreditor(long id);

    @Query("Select * from Creditor where number = :number and deleted = 0")
    public abstract Creditor getCreditor(String number);
}
