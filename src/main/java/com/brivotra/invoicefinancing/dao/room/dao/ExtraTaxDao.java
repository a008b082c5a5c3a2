/*
 * Room queries for the extra tax rows attached to documents: list every row, list one document's
 * rows, or delete one document's rows; insert, update and delete of single entities come from
 * BaseDao.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.ExtraTaxEntity;
import com.brivotra.invoicefinancing.model.business.ExtraTax;

import java.util.List;

@Dao
public abstract class ExtraTaxDao implements BaseDao<ExtraTaxEntity> {

    @Query("Select * from ExtraTax")
    public abstract List<ExtraTax> getAllExtraTaxes();

    @Query("Select * from ExtraTax where documentId = :documentId")
    public abstract List<ExtraTax> getAllExtraTaxes(long documentId);

    @Query("Delete from ExtraTax where documentId = :documentId")
    public abstract void deleteExtraTaxes(long documentId);
}
