/*
 * Records one reconciliation between a document and a linked document: the amount reconciled, any
 * discount, the date, two int codes (type and documentType), and creation, update and deletion
 * timestamps. It is a plain mutable bean with getters and setters and no logic, so callers set
 * every value themselves. It does not override equals, so two instances are equal only when they
 * are the same object, unlike PurchaseEntity.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.Calendar;

public class ReconciliationEntity {
    private long id;
    private String reconciliationId;

    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;

    /**
     * Both ends of the link are held as a long and a String each; nothing here ties documentId to
     * documentServerId, so both must be set for a consistent record.
     */
    private long documentId;
    private String documentServerId;
    /**
     * Amounts are unrounded doubles; no rule here bounds discountAmount by reconciledAmount or
     * keeps either one non-negative.
     */
    private double reconciledAmount;
    private double discountAmount;
    private Calendar date;
    private long linkedDocumentId;
    private String linkedDocumentServerId;
    /**
     * Unchecked int codes; both default to 0 when never set.
     */
    private int type;
    private int documentType;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReconciliationId() {
        return reconciliationId;
    }

    public void setReconciliationId(String reconciliationId) {
        this.reconciliationId = reconciliationId;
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

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public String getDocumentServerId() {
        return documentServerId;
    }

    public void setDocumentServerId(String documentServerId) {
        this.documentServerId = documentServerId;
    }

    public double getReconciledAmount() {
        return reconciledAmount;
    }

    public void setReconciledAmount(double reconciledAmount) {
        this.reconciledAmount = reconciledAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public long getLinkedDocumentId() {
        return linkedDocumentId;
    }

    public void setLinkedDocumentId(long linkedDocumentId) {
        this.linkedDocumentId = linkedDocumentId;
    }

    public String getLinkedDocumentServerId() {
        return linkedDocumentServerId;
    }

    public void setLinkedDocumentServerId(String linkedDocumentServerId) {
        this.linkedDocumentServerId = linkedDocumentServerId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }
}
