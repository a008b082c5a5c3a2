/*
 * Plain holder for one tax reduction on a document: a code, a rate and the amount, each set
 * separately.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

/**
 * Tax reduction (withholding) of a document (documentId): a code, its rate as a fraction (value)
 * and the computed amount.
 */
public class TaxReductionEntity {
    /**
     * Local key; 0 until set, with documentId naming the owning document in the same way.
     */
    private long id;
    private long documentId;
    private String code;
    private double amount;
    private double value;

    public TaxReductionEntity() {
    }

    /**
     * Sets code and rate only; amount stays 0.0 until setAmount is called. Unlike ExtraTaxEntity
     * there is no constructor taking only a code.
     */
    public TaxReductionEntity(String code, double value) {
        this.code = code;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
