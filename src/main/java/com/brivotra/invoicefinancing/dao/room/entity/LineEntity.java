/*
 * Plain mutable holder for one line of a document, carrying both the local numeric ids and the
 * server string ids for the line's product, category and tax rate, plus sync flags and pricing
 * values. Each setter writes only its own field, so nothing here keeps a local id and its server
 * id in agreement, keeps price consistent with quantity and unitPrice, or ties deletedAt to
 * isLineDeleted; whoever changes one must update the related fields too.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.Calendar;

/**
 * Line of a document (documentId). Product, category and tax rate are referenced both by local id
 * and by server id.
 */
public class LineEntity {
    /**
     * Numeric row key, separate from lineId, which is the line's String id; the pair mirrors
     * productId and productServerId and the other pairs below.
     */
    private long id;
    /**
     * Timestamps are stored and returned as the same Calendar objects, so mutating a returned one
     * changes this line.
     */
    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    /**
     * Sync flags start false on a new line; the loading flag is read with isLoading and written
     * with setLoading.
     */
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    private boolean isLoading;
    private String lineId;
    private long documentId;
    private String description;
    /**
     * discountRate, quantity, unitPrice and price are doubles starting at 0.0, so any total built
     * from them carries binary rounding.
     */
    private double discountRate;
    /**
     * An int starting at 0, so lines whose order was never set all share the same value.
     */
    private int displayOrder;
    /**
     * A productId of 0 means no local product while productServerId stays null; the same holds for
     * the category and tax rate pairs.
     */
    private long productId;
    private String productServerId;
    private long productCategoryId;
    private String productCategoryServerId;
    private String reference;
    private double quantity;
    private String unit;
    private double unitPrice;
    /**
     * Separate from deletedAt: setting one leaves the other unchanged.
     */
    private boolean isLineDeleted;
    private double price;
    private long taxRateId;
    private String taxRateServerId;

    public LineEntity() {
    }

    /**
     * Sets only documentId and lineId; every other field keeps its default of 0, false or null.
     */
    public LineEntity(long documentId, String lineId) {
        this.documentId = documentId;
        this.lineId = lineId;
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

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductServerId() {
        return productServerId;
    }

    public void setProductServerId(String productServerId) {
        this.productServerId = productServerId;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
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

    public boolean isLineDeleted() {
        return isLineDeleted;
    }

    public void setLineDeleted(boolean lineDeleted) {
        isLineDeleted = lineDeleted;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
