/*
 * Room queries for expense categories, which are soft-deleted by setting isDeleted to 1. The list
 * queries hide flagged rows, but both single lookups return a row whether flagged or not.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.brivotra.invoicefinancing.dao.room.entity.ExpenseCategoryEntity;
import com.brivotra.invoicefinancing.model.business.ExpenseCategory;

import java.util.Calendar;
import java.util.List;

@Dao
public abstract class ExpenseCategoryDao implements BaseDao<ExpenseCategoryEntity> {

    @Query("SELECT * FROM ExpenseCategory WHERE isDeleted = 0")
    public abstract List<ExpenseCategory> getAllExpenseCategories();

    /**
     * Matches on the string identifier, not the numeric id, and sorts the result by name.
     */
    @Query("SELECT * FROM ExpenseCategory WHERE isDeleted = 0 AND identifier IN (:ids) ORDER BY NAME ASC")
    public abstract List<ExpenseCategoryEntity> getAllExpenseCategories(List<String> ids);

    @Transaction
    @Query("SELECT * FROM ExpenseCategory WHERE id = :categoryId LIMIT 1")
    public abstract ExpenseCategory getExpenseCategory(long categoryId);

    @Transaction
    @Query("SELECT * FROM ExpenseCategory WHERE identifier = :categoryId LIMIT 1")
    public abstract ExpenseCategory getExpenseCategory(String categoryId);

    /**
     * Flags only rows stamped strictly before updatedUntil, so a row whose updateDate equals it
     * stays visible; binding a Calendar needs a Room type converter on the database.
     */
    @Query("UPDATE ExpenseCategory SET isDeleted = 1 where updateDate < :updatedUntil")
    public abstract void flagExpenseCategoriesAsDeleted(Calendar updatedUntil);
}
