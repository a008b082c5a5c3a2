/*
 * Mutable holder for one purchase row. Each field has a plain getter and setter, and nothing is
 * derived or checked, so a field never set keeps its default of 0 or null.
 */
package com.brivotra.invoicefinancing.model.summaryObject;

import com.brivotra.invoicefinancing.model.StatusType;

import java.util.Calendar;

/**
 * Row of the purchases list: the purchase columns the list shows.
 */
public class SummaryPurchase {
    private long id;
    private String number;
    private String creditorName;
    /**
     * Null until set. The field holds the passed Calendar itself, so later changes to that object
     * show here.
     */
    private Calendar date;
    private String currency;
    /**
     * Stored as given. Unlike SummaryInvoice, nothing here negates it by document type, so any
     * sign handling is left to the reader.
     */
    private double totalAmount;
    private int documentType;
    /**
     * Null until setStatus is called, so callers of getStatus must handle null.
     */
    private StatusType status;

    public SummaryPurchase() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCreditorName() {
        return creditorName;
    }

    public void setCreditorName(String creditorName) {
        this.creditorName = creditorName;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }
}
