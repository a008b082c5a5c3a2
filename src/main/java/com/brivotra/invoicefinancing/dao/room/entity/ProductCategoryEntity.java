/*
 * Plain mutable holder for one product category, with a local numeric key next to its String
 * server key, sync flags, an accounting code, a description and the time of its last sync. Unlike
 * TaxRateEntity it does not override equals, so two instances with the same server key are still
 * different objects to indexOf or a HashSet.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.Calendar;

/**
 * Product category, keyed on the server by productCategoryId.
 */
public class ProductCategoryEntity {
    /**
     * Local key; 0 until set and independent of the server productCategoryId.
     */
    private long id;
    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    /**
     * Sync flags start false; this class only stores them and never changes them itself.
     */
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    private boolean isLoading;
    private String productCategoryId;
    private String accountingCode;
    private String description;
    /**
     * Null until set; the setter keeps the given Calendar object rather than a copy, as for the
     * other dates.
     */
    private Calendar lastSyncDate;

    public ProductCategoryEntity() {
    }

    /**
     * Sets only the server key, leaving the local id at 0 and all other fields at their defaults.
     */
    public ProductCategoryEntity(String productCategoryId) {
        this.productCategoryId = productCategoryId;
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

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getAccountingCode() {
        return accountingCode;
    }

    public void setAccountingCode(String accountingCode) {
        this.accountingCode = accountingCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Calendar getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Calendar lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
