/*
 * Declares History queries on top of BaseDao's write methods: read all rows, the rows of one
 * filterId or one row by id, and bulk-delete all rows or one filter's rows.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity;
import com.brivotra.invoicefinancing.model.business.History;

import java.util.List;

@Dao
public abstract class HistoryDao implements BaseDao<HistoryEntity> {

    @Query("Select * from History")
    public abstract List<History> getAllHistories();

    @Query("Select * from History where filterId = :filterId")
    public abstract List<History> getAllHistories(long filterId);

    @Query("Select * from History where id = :historyId")
    public abstract History getHistory(long historyId);

    @Query("Delete from History")
    public abstract void deleteAllHistories();

    @Query("Delete from History where filterId = :filterId")
    public abstract void deleteHistories(long filterId);
}
