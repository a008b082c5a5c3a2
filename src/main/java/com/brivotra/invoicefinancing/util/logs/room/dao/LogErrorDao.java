/*
 * Declares data access for the LogError table: one call deletes every row and one returns every
 * row, alongside whatever it inherits from BaseDao.
 */
package com.brivotra.invoicefinancing.util.logs.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.dao.BaseDao;
import com.brivotra.invoicefinancing.util.logs.room.entity.LogErrorEntity;

import java.util.List;

@Dao
public abstract class LogErrorDao implements BaseDao<LogErrorEntity>  {

    @Query("Delete from LogError")
    public abstract void deleteAllLogErrors();

    @Query("Select * from LogError")
    public abstract List<LogErrorEntity> getAllLogErrors();
}
