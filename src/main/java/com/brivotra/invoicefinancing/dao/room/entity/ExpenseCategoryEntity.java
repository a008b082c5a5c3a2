/*
 * Holds one expense category as a mutable, serializable record: a local numeric id, a String
 * category id that alone decides equality and hashing, audit timestamps, three boolean flags, a
 * parent kept both as a long and as a String, display values and a last sync time. The accessors
 * only read and write fields with no checks, so callers may fill them in any order. Only equals
 * and hashCode add behaviour, and both depend on expenseCategoryId alone.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Define expense category entity
 */
public class ExpenseCategoryEntity implements Serializable {

    /**
     * Local numeric id. It plays no part in equals or hashCode, so two instances with different
     * ids but the same expenseCategoryId compare equal.
     */
    private long id;

    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    /**
     * These flags default to false. No method here ties them to each other or to the timestamps
     * above, so each changes only through its own setter.
     */
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    private boolean isLoading;

    private String expenseCategoryId;
    /**
     * The parent is stored twice, as a long and as a String. The two setters are independent, so a
     * caller that changes one must update the other itself.
     */
    private long parentExpenseCategoryId;
    private String parentExpenseCategoryServerId;
    private String thumbnailFilename;
    private String backgroundColorString;
    private String expenseAccount;
    private Calendar lastSyncDate;

    /**
     * Default constructor
     */
    public ExpenseCategoryEntity() {
    }

    /**
     * Constructor for expense entity
     *
     * @param expenseCategoryId Expense category id
     */
    public ExpenseCategoryEntity(String expenseCategoryId) {
        // Only the category id is set, and every other field keeps its default of 0, false or
        // null. That is enough for equals and hashCode to work.
        this.expenseCategoryId = expenseCategoryId;
    }

    /**
     * Equals method override
     *
     * @param obj new object
     * @return same expense category or not
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Any object that is not an ExpenseCategoryEntity,
        // including null, is not equal, because instanceof is false for null.
        if (obj == this) {
            return true;
        }
        else if (!(obj instanceof ExpenseCategoryEntity)) {
            return false;
        }
        else {
            ExpenseCategoryEntity expenseCategoryEntity = (ExpenseCategoryEntity) obj;
            // Equality rests only on the category id, and it is dereferenced on this instance, so
            // it must be non-null here. A null id on the other entity just makes String.equals
            // return false.
            return getExpenseCategoryId().equals(expenseCategoryEntity.getExpenseCategoryId());
        }
    }

    /**
     * Hash code override, consistent with equals
     *
     * @return hash of the expense category id
     */
    @Override
    public int hashCode() {
        // A null id hashes to 0. Equal non-null ids give equal hashes, which matches equals.
        return expenseCategoryId == null ? 0 : expenseCategoryId.hashCode();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Calendar deletedAt) {
        this.deletedAt = deletedAt;
    }

    public boolean isMustBeSent() {
        return mustBeSent;
    }

    public void setMustBeSent(boolean mustBeSent) {
        this.mustBeSent = mustBeSent;
    }

    public boolean isMustBeUpdate() {
        return mustBeUpdate;
    }

    public void setMustBeUpdate(boolean mustBeUpdate) {
        this.mustBeUpdate = mustBeUpdate;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(String expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public long getParentExpenseCategoryId() {
        return parentExpenseCategoryId;
    }

    public void setParentExpenseCategoryId(long parentExpenseCategoryId) {
        this.parentExpenseCategoryId = parentExpenseCategoryId;
    }

    public String getParentExpenseCategoryServerId() {
        return parentExpenseCategoryServerId;
    }

    public void setParentExpenseCategoryServerId(String parentExpenseCategoryServerId) {
        this.parentExpenseCategoryServerId = parentExpenseCategoryServerId;
    }

    public String getBackgroundColorString() {
        return backgroundColorString;
    }

    public void setBackgroundColorString(String backgroundColorString) {
        this.backgroundColorString = backgroundColorString;
    }

    public String getExpenseAccount() {
        return expenseAccount;
    }

    public void setExpenseAccount(String expenseAccount) {
        this.expenseAccount = expenseAccount;
    }

    public String getThumbnailFilename() {
        return thumbnailFilename;
    }

    public void setThumbnailFilename(String thumbnailFilename) {
        this.thumbnailFilename = thumbnailFilename;
    }

    public Calendar getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Calendar lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
