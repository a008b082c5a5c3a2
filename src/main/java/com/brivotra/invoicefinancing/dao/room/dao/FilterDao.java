/*
 * Room queries over the Filter table: read every row, or one row by its id or by screenId.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.FilterEntity;
import com.brivotra.invoicefinancing.model.business.Filter;

import java.util.List;

@Dao
public abstract class FilterDao implements BaseDao<FilterEntity> {

    @Query("SELECT * FROM Filter")
    public abstract List<Filter> getAllFilters();

    /**
     * Overloaded on parameter type: getFilter(3L) looks up id 3, while getFilter(3) with an int
     * literal picks the screenId version below.
     */
    @Query("SELECT * FROM Filter WHERE id = :id")
    public abstract Filter getFilter(long id);

    /**
     * Returns one Filter; if several rows share the screenId only one comes back, and null when
     * none match.
     */
    @Query("SELECT * FROM Filter WHERE screenId = :screenId ")
    public abstract Filter getFilter(int screenId);
}
