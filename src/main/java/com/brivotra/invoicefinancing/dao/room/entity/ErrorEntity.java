/*
 * Plain mutable holder for one error: a code and its already localized text, tied to the record it
 * concerns through nine numeric owner ids. Nothing here checks which owner id is set, so the owner
 * can only be told from which id is non-zero, and setting two at once is not prevented by this
 * class.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

/**
 * Error row. Exactly one of the owner ids is normally set; the others stay 0.
 */
public class ErrorEntity {
    /**
     * Key of this row itself, separate from the owner ids; 0 until set.
     */
    private long id;
    private String errorCode;
    private String localizedMessage;
    /**
     * Owner ids are primitive longs, so an unset owner reads as 0, never null, and 0 is the only
     * way to say no owner.
     */
    private long invoiceId;
    private long productId;
    private long productCategoryId;
    private long expenseCategoryId;
    private long purchaseId;
    private long receiptId;
    private long debtorId;
    private long creditorId;
    /**
     * A long here, whereas LineEntity keeps its own lineId as a String and its numeric key in id.
     */
    private long lineId;

    /**
     * Leaves every id at 0 and both strings null; fields are filled afterwards through the
     * setters.
     */
    public ErrorEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    public void setLocalizedMessage(String localizedMessage) {
        this.localizedMessage = localizedMessage;
    }

    public long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public long getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(long expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public long getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(long receiptId) {
        this.receiptId = receiptId;
    }

    public long getDebtorId() {
        return debtorId;
    }

    public void setDebtorId(long debtorId) {
        this.debtorId = debtorId;
    }

    public long getCreditorId() {
        return creditorId;
    }

    public void setCreditorId(long creditorId) {
        this.creditorId = creditorId;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }
}
