/*
 * Holds one purchase document as a mutable bean: header data such as number, dates, creditor name
 * and bank details, three net and three tax amount slots with their totals, a status, plus boolean
 * flags and timestamps. Every field is read and written only through plain getters and setters,
 * with no validation or derived values, so callers fill the record and keep it consistent
 * themselves. Equality is decided by purchaseId alone.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import com.brivotra.invoicefinancing.model.StatusType;

import java.util.Calendar;

public class PurchaseEntity {

    /**
     * Numeric key kept apart from purchaseId; equals ignores it, so a copy with a different id but
     * the same purchaseId still counts as equal.
     */
    private long id;

    /**
     * String identifier that alone decides equals; it stays null after the no-argument constructor
     * until setPurchaseId is called.
     */
    private String purchaseId;

    /**
     * Timestamps are stored as the Calendar references passed in, not copies, so later changes to
     * a caller's Calendar show up here too; deletedAt stays null unless set.
     */
    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    /**
     * Three independent flags, all false on construction; nothing in this class changes them
     * except their setters.
     */
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    private boolean isLoading;

    /**
     * Each related record is referenced twice, by a long and by a String; the class does not keep
     * the two in step, so both setters must be called for a consistent record.
     */
    private long creditorId;
    private String creditorServerId;
    private long expenseCategoryId;
    private String expenseCategoryServerId;

    private double balance;
    private String bic;
    private String creditorName;
    private String currency;
    private Calendar date;
    /**
     * Plain int code with no range check; whatever is set is returned unchanged.
     */
    private int documentType;
    private Calendar dueDate;
    private String iban;
    /**
     * Amounts are doubles with no rounding, so sums of them can carry binary fraction errors, such
     * as 0.1 + 0.2 giving 0.30000000000000004.
     */
    private double netAmount1;
    private double netAmount2;
    private double netAmount3;
    private String number;
    private Calendar paymentDate;
    private String paymentCommunication;
    private double taxAmount1;
    private double taxAmount2;
    private double taxAmount3;
    /**
     * Totals are stored, not computed: setting netAmount1 to 100 and netAmount2 to 50 leaves
     * totalNetAmount at whatever was last set (0.0 on a new object) until setTotalNetAmount(150)
     * is called.
     */
    private double totalNetAmount;
    private double totalTaxAmount;
    private double totalAmount;
    /**
     * Null until set; the status is held as an enum reference, not as a numeric code.
     */
    private StatusType status;

    private boolean isScan;

    /**
     * Null on a new object and stored by reference like the other Calendar fields.
     */
    private Calendar lastSyncDate;

    /**
     * Leaves every field at its Java default: references null, numbers 0, flags false.
     */
    public PurchaseEntity() {
    }

    /**
     * Sets only purchaseId, which is enough for equals to match this object against a fully loaded
     * one with the same purchaseId.
     */
    public PurchaseEntity(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    /**
     * Matches any PurchaseEntity, subclasses included, whose purchaseId equals this one's by
     * String.equals; no other field is compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseEntity)) return false;
        PurchaseEntity that = (PurchaseEntity) o;
        return this.getPurchaseId().equals(that.getPurchaseId());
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

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public long getCreditorId() {
        return creditorId;
    }

    public void setCreditorId(long creditorId) {
        this.creditorId = creditorId;
    }

    public String getCreditorServerId() {
        return creditorServerId;
    }

    public void setCreditorServerId(String creditorServerId) {
        this.creditorServerId = creditorServerId;
    }

    public long getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(long expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getExpenseCategoryServerId() {
        return expenseCategoryServerId;
    }

    public void setExpenseCategoryServerId(String expenseCategoryServerId) {
        this.expenseCategoryServerId = expenseCategoryServerId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = bic;
    }

    public String getCreditorName() {
        return creditorName;
    }

    public void setCreditorName(String creditorName) {
        this.creditorName = creditorName;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public Calendar getDueDate() {
        return dueDate;
    }

    public void setDueDate(Calendar dueDate) {
        this.dueDate = dueDate;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public double getNetAmount1() {
        return netAmount1;
    }

    public void setNetAmount1(double netAmount1) {
        this.netAmount1 = netAmount1;
    }

    public double getNetAmount2() {
        return netAmount2;
    }

    public void setNetAmount2(double netAmount2) {
        this.netAmount2 = netAmount2;
    }

    public double getNetAmount3() {
        return netAmount3;
    }

    public void setNetAmount3(double netAmount3) {
        this.netAmount3 = netAmount3;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Calendar getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Calendar paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentCommunication() {
        return paymentCommunication;
    }

    public void setPaymentCommunication(String paymentCommunication) {
        this.paymentCommunication = paymentCommunication;
    }

    public double getTaxAmount1() {
        return taxAmount1;
    }

    public void setTaxAmount1(double taxAmount1) {
        this.taxAmount1 = taxAmount1;
    }

    public double getTaxAmount2() {
        return taxAmount2;
    }

    public void setTaxAmount2(double taxAmount2) {
        this.taxAmount2 = taxAmount2;
    }

    public double getTaxAmount3() {
        return taxAmount3;
    }

    public void setTaxAmount3(double taxAmount3) {
        this.taxAmount3 = taxAmount3;
    }

    public double getTotalNetAmount() {
        return totalNetAmount;
    }

    public void setTotalNetAmount(double totalNetAmount) {
        this.totalNetAmount = totalNetAmount;
    }

    public double getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(double totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }


    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        isScan = scan;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Calendar getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Calendar lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
