/*
 * Mutable row holder filled field by field through setters, with no checks on the values set.
 * Currency, total and document type have no getters and are read only by formatTotalAmount, which
 * signs the total by the document type. The error list is read as it is through getErrors, or as a
 * yes or no through hasErrors. The debtor object, the debtor id and the debtor name are separate
 * fields, so setting one fills none of the others.
 */
package com.brivotra.invoicefinancing.model.summaryObject;

import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Debtor;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

import java.util.Calendar;
import java.util.List;

/**
 * Row of the invoices and quotations lists: the invoice columns the list shows, its errors and,
 * for invoices, its debtor.
 */
public class SummaryInvoice {
    /**
     * Numeric id, kept apart from the string invoiceId; DocumentAdapter returns it as the row's
     * item id.
     */
    private long id;
    private String invoiceId;
    private String number;
    private long debtorId;
    private String debtorName;
    private Calendar date;
    private String currency;
    private double totalAmount;
    private int documentType;
    private StatusType status;
    private boolean mustBeSent;
    private boolean mustBeUpdate;
    /**
     * Changed in place on a row already shown. The Java pair isLoading/setLoading makes Kotlin see
     * it as the property isLoading.
     */
    private boolean isLoading;
    /**
     * Null until set; hasErrors treats null and an empty list alike.
     */
    private List<ErrorEntity> errors;
    private Debtor debtor;

    /**
     * Leaves every field at its default: zero ids, total and document type, null strings, date,
     * status, errors and debtor, and false flags.
     */
    public SummaryInvoice() {
    }

    /**
     * A placeholder holding only the id, until the row is read from the database.
     */
    public SummaryInvoice(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getDebtorId() {
        return debtorId;
    }

    public void setDebtorId(long debtorId) {
        this.debtorId = debtorId;
    }

    public String getDebtorName() {
        return debtorName;
    }

    public void setDebtorName(String debtorName) {
        this.debtorName = debtorName;
    }

    public Calendar getDate() {
        return date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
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

    public boolean isMustBeSent() {
        return mustBeSent;
    }

    public void setMustBeSent(boolean mustBeSent) {
        this.mustBeSent = mustBeSent;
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

    public List<ErrorEntity> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorEntity> errors) {
        this.errors = errors;
    }

    public Debtor getDebtor() {
        return debtor;
    }

    public void setDebtor(Debtor debtor) {
        this.debtor = debtor;
    }

    // Kotlin callers write mustBeSent as a property, which needs a get-style getter.
    public boolean getMustBeSent() {
        return mustBeSent;
    }

    public boolean hasErrors() {
        // Example: null gives false, an empty list gives false, a list with one ErrorEntity gives
        // true.
        return errors != null && errors.size() > 0;
    }

    /**
     * The total with its currency, negated for credit notes (document type 2) as Invoice does.
     */
    public String formatTotalAmount() {
        // Example: a total of 120.5 with type CREDIT_NOTE is formatted as -120.5. Any other type,
        // including the default 0 when setDocumentType was never called, keeps 120.5. The currency
        // is passed as set, and is null if setCurrency was never called.
        return StringAmountUtils.formatAmount(documentType == DocumentType.CREDIT_NOTE ? -totalAmount : totalAmount, currency);
    }
}
