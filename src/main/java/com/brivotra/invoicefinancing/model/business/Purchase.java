/*
 * Adds to the purchase entity links to a creditor and an expense category, plus lists of
 * attachments and reconciliations that start empty. The add methods copy the local and server ids
 * of a linked object into the entity's id fields, and the document type decides whether the
 * purchase counts as an invoice or a credit note.
 */
package com.brivotra.invoicefinancing.model.business;

import com.brivotra.invoicefinancing.dao.room.entity.PurchaseEntity;
import com.brivotra.invoicefinancing.model.DocumentType;

import java.util.ArrayList;
import java.util.List;

public class Purchase extends PurchaseEntity {

    private Creditor creditor;
    private ExpenseCategory expenseCategory;
    private List<Attachment> attachmentList;
    private List<Reconciliation> reconciliationList;

    public Purchase() {
        super();

        setAttachmentList(new ArrayList<>());
        setReconciliationList(new ArrayList<>());
    }

    public Creditor getCreditor() {
        return creditor;
    }

    public void setCreditor(Creditor creditor) {
        this.creditor = creditor;
    }

    /**
     * Only copies the ids; the creditor object itself is not stored, so getCreditor is unchanged,
     * and null changes nothing.
     */
    public void addCreditor(Creditor creditor) {
        if (creditor != null) {
            setCreditorId(creditor.getId());
            setCreditorServerId(creditor.getCreditorId());
        }
    }

    public ExpenseCategory getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(ExpenseCategory expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    /**
     * Stores the object and, when it is not null, its ids; null clears the object but keeps the
     * old ids.
     */
    public void addExpenseCategory(ExpenseCategory expenseCategory) {
        setExpenseCategory(expenseCategory);
        if (expenseCategory != null) {
            setExpenseCategoryId(expenseCategory.getId());
            setExpenseCategoryServerId(expenseCategory.getExpenseCategoryId());
        }
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<Reconciliation> getReconciliationList() {
        return reconciliationList;
    }

    public void setReconciliationList(List<Reconciliation> reconciliationList) {
        this.reconciliationList = reconciliationList;
    }

    /**
     * Slashes become dashes so the number can serve as a file name, so "A/12" gives "A-12.pdf"; a
     * null number throws.
     */
    public static String getFilename(String purchaseNumber) {
        return purchaseNumber.replace("/", "-") + ".pdf";
    }

    /**
     * Compared by identity, so a null document type gives false here and in isCreditNote.
     */
    public boolean isInvoice() {
        return getDocumentType() == DocumentType.INVOICE;
    }

    public boolean isCreditNote() {
        return getDocumentType() == DocumentType.CREDIT_NOTE;
    }
}
