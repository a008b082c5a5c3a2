/*
 * Declares data access for the RequestLogError table: one call empties the table and one returns
 * all of its rows, alongside the operations inherited from BaseDao.
 */
package com.brivotra.invoicefinancing.util.logs.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.dao.BaseDao;
import com.brivotra.invoicefinancing.util.logs.room.entity.RequestLogErrorEntity;

import java.util.List;

@Dao
public abstract class RequestLogErrorDao implements BaseDao<RequestLogErrorEntity>  {

    @Query("Delete from RequestLogError")
    public abstract void deleteAllRequestLogErrors();

    @Query("Select * from RequestLogError")
    public abstract List<RequestLogErrorEntity> getAllRequestLogErrors();

}
