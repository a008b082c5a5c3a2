/*
 * Records which actions are allowed on one document, as a set of boolean switches for editing,
 * payments, copying, sending, preview, reminders and email options, plus a list of integer send
 * choices. The document is referenced through documentId, while id is the entity's own key. Every
 * switch starts false, so a new instance allows nothing until its setters turn actions on. The
 * accessors only read and write fields and do no cross-checks.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Define entity for the actions allowed on a document
 */
public class InvoiceActionEntity {

    /**
     * Own key, left at 0 by both constructors. documentId, not this field, is the link to the
     * owning document.
     */
    private long id;

    private long documentId;

    /**
     * Each boolean below is independent and defaults to false. None is derived from another, so
     * enabling send does not fill sendAs or enable preview.
     */
    private boolean reEdit;

    private boolean delete;

    private boolean editCommunication;

    private boolean editNumbering;

    private boolean editPaymentInstructions;

    private boolean editNotes;

    private boolean paymentAdd;

    private boolean paymentDelete;

    private boolean copyToRecurringInvoice;

    private boolean copyToCreditNote;

    private boolean copyToInvoice;

    private boolean copyToDeliveryForm;

    /**
     * Stored on its own; sendAs is kept separately and is not checked against this flag.
     */
    private boolean send;

    /**
     * Starts as an empty list rather than null, so getSendAs can be iterated on a fresh instance.
     * setSendAs can still replace it with null.
     */
    private List<Integer> sendAs = new ArrayList<>();

    private boolean einvoice;

    private boolean preview;

    private boolean reminder;

    private boolean emailSaveAsDefault;

    private boolean emailSendDebtorExplanation;

    private boolean emailEditSubject;

    private boolean emailEditMessage;

    /**
     * Default constructor
     */
    public InvoiceActionEntity() {
    }

    /**
     * Constructor to get Entity
     *
     * @param documentId id of the document the actions belong to
     */
    public InvoiceActionEntity(long documentId) {
        // Only the document link is set. id stays 0 and every permission stays false.
        this.documentId = documentId;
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

    public boolean isReEdit() {
        return reEdit;
    }

    public void setReEdit(boolean reEdit) {
        this.reEdit = reEdit;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isEditCommunication() {
        return editCommunication;
    }

    public void setEditCommunication(boolean editCommunication) {
        this.editCommunication = editCommunication;
    }

    public boolean isEditNumbering() {
        return editNumbering;
    }

    public void setEditNumbering(boolean editNumbering) {
        this.editNumbering = editNumbering;
    }

    public boolean isEditPaymentInstructions() {
        return editPaymentInstructions;
    }

    public void setEditPaymentInstructions(boolean editPaymentInstructions) {
        this.editPaymentInstructions = editPaymentInstructions;
    }

    public boolean isEditNotes() {
        return editNotes;
    }

    public void setEditNotes(boolean editNotes) {
        this.editNotes = editNotes;
    }

    public boolean isPaymentAdd() {
        return paymentAdd;
    }

    public void setPaymentAdd(boolean paymentAdd) {
        this.paymentAdd = paymentAdd;
    }

    public boolean isPaymentDelete() {
        return paymentDelete;
    }

    public void setPaymentDelete(boolean paymentDelete) {
        this.paymentDelete = paymentDelete;
    }

    public boolean isCopyToRecurringInvoice() {
        return copyToRecurringInvoice;
    }

    public void setCopyToRecurringInvoice(boolean copyToRecurringInvoice) {
        this.copyToRecurringInvoice = copyToRecurringInvoice;
    }

    public boolean isCopyToCreditNote() {
        return copyToCreditNote;
    }

    public void setCopyToCreditNote(boolean copyToCreditNote) {
        this.copyToCreditNote = copyToCreditNote;
    }

    public boolean isCopyToInvoice() {
        return copyToInvoice;
    }

    public void setCopyToInvoice(boolean copyToInvoice) {
        this.copyToInvoice = copyToInvoice;
    }

    public boolean isCopyToDeliveryForm() {
        return copyToDeliveryForm;
    }

    public void setCopyToDeliveryForm(boolean copyToDeliveryForm) {
        this.copyToDeliveryForm = copyToDeliveryForm;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * entity.
     */
    public List<Integer> getSendAs() {
        return sendAs;
    }

    public void setSendAs(List<Integer> sendAs) {
        // Keeps the given reference as it is, so later changes the caller makes to that list also
        // show up here.
        this.sendAs = sendAs;
    }

    public boolean isEinvoice() {
        return einvoice;
    }

    public void setEinvoice(boolean einvoice) {
        this.einvoice = einvoice;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public boolean isReminder() {
        return reminder;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public boolean isEmailSaveAsDefault() {
        return emailSaveAsDefault;
    }

    public void setEmailSaveAsDefault(boolean emailSaveAsDefault) {
        this.emailSaveAsDefault = emailSaveAsDefault;
    }

    public boolean isEmailSendDebtorExplanation() {
        return emailSendDebtorExplanation;
    }

    public void setEmailSendDebtorExplanation(boolean emailSendDebtorExplanation) {
        this.emailSendDebtorExplanation = emailSendDebtorExplanation;
    }

    public boolean isEmailEditSubject() {
        return emailEditSubject;
    }

    public void setEmailEditSubject(boolean emailEditSubject) {
        this.emailEditSubject = emailEditSubject;
    }

    public boolean isEmailEditMessage() {
        return emailEditMessage;
    }

    /**
     * Like every setter in this class, this stores the value without touching any other
     * permission.
     */
    public void setEmailEditMessage(boolean emailEditMessage) {
        this.emailEditMessage = emailEditMessage;
    }
}
