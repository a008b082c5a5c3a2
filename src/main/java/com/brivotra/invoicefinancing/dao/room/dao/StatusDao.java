/*
 * Declares Room read queries for the status table that return Status models, while
 * BaseDao<StatusEntity> supplies the entity writes.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.StatusEntity;
import com.brivotra.invoicefinancing.model.business.Status;

import java.util.List;

@Dao
public abstract class StatusDao implements BaseDao<StatusEntity> {

    @Query("select * from status where documentId = :documentId order by id DESC")
    public abstract List<Status> getAllStatus(long documentId);

    @Query("select * from status order by id DESC")
    public abstract List<Status> getAllStatus();

    /**
     * Returns the Status with this id, or null when no row matches.
     */
    @Query("select * from status where id = :id")
    public abstract Status getStatus(long id);
}
