/*
 * Generic insert, delete and update operations that the entity DAOs inherit. ABORT makes a
 * constraint conflict fail the call instead of replacing or skipping the row, and the list forms
 * act on each element.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(T entity);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insert(List<? extends T> entities);

    @Delete
    void delete(T entity);

    @Delete
    void delete(List<? extends T> entities);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(T entity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(List<? extends T> entities);
}
