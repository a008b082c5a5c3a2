/*
 * Plain mutable holder for one product: a local numeric key, a String server key, sync flags,
 * reference, unit and unit price, plus its category and tax rate, each named twice, by local long
 * id and by server String id. The class has no description field and no equals override, so
 * identity decides equality, and nothing ties each local id to its server id; a caller changing
 * one must set the other.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.Calendar;

/**
 * Product, keyed on the server by productId. Its descriptions live in LocalizedDescription.
 */
public class ProductEntity {
    /**
     * Local key; 0 until set, distinct from productId, which here is the server's String key.
     */
    private long id;
    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    /**
     * Sync flags are plain booleans that start false; isLoading and setLoading read and write the
     * loading flag.
     */
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    private boolean isLoading;
    private String productId;
    private String reference;
    private String unit;
    /**
     * A double starting at 0.0, so sums of unit prices carry binary rounding.
     */
    private double unitPrice;
    /**
     * Both halves of each pair start empty: 0 for the long, null for the String.
     */
    private long productCategoryId;
    private String productCategoryServerId;
    private long taxRateId;
    private String taxRateServerId;

    public ProductEntity() {
    }

    /**
     * Only the server key is set; id stays 0 and every other field keeps its default.
     */
    public ProductEntity(String productId) {
        this.productId = productId;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryServerId() {
        return productCategoryServerId;
    }

    public void setProductCategoryServerId(String productCategoryServerId) {
        this.productCategoryServerId = productCategoryServerId;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public String getTaxRateServerId() {
        return taxRateServerId;
    }

    public void setTaxRateServerId(String taxRateServerId) {
        this.taxRateServerId = taxRateServerId;
    }
}
