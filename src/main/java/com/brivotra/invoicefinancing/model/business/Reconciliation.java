/*
 * Reconciliation extends the stored reconciliation entity so it can be passed between Android
 * components as a Parcelable, and adds checks on its type code and discount. writeToParcel and the
 * private Parcel constructor must stay in step: they write and read the same fourteen fields in
 * the same order, with dates carried as longs through ConversionUtils.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.ReconciliationEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

public class Reconciliation extends ReconciliationEntity implements Parcelable {

    /**
     * These are the values of the entity's type field, and the is...Reconciliation checks below
     * compare against them.
     */
    public static final int INVOICE_PAYMENT = 0;
    public static final int PURCHASE_PAYMENT = 1;
    public static final int CREDIT_NOTE = 2;
    public static final int DOWN_PAYMENT = 3;

    public Reconciliation() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side without the other shifts every later read onto the wrong
     * value.
     */
    private Reconciliation(Parcel in) {
        setId(in.readLong());
        setReconciliationId(in.readString());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));
        setDocumentId(in.readLong());
        setDocumentServerId(in.readString());
        setReconciledAmount(in.readDouble());
        setDiscountAmount(in.readDouble());
        setDate(ConversionUtils.longToDate(in.readLong()));
        setLinkedDocumentId(in.readLong());
        setLinkedDocumentServerId(in.readString());
        setType(in.readInt());
        setDocumentType(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getReconciliationId());
        dest.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        dest.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        dest.writeLong(ConversionUtils.dateToLong(getDeletedAt()));
        dest.writeLong(getDocumentId());
        dest.writeString(getDocumentServerId());
        dest.writeDouble(getReconciledAmount());
        dest.writeDouble(getDiscountAmount());
        dest.writeLong(ConversionUtils.dateToLong(getDate()));
        dest.writeLong(getLinkedDocumentId());
        dest.writeString(getLinkedDocumentServerId());
        dest.writeInt(getType());
        dest.writeInt(getDocumentType());
    }

    /**
     * The Android framework uses this to rebuild instances from a parcel and to create typed
     * arrays of a given size.
     */
    public static final Creator<Reconciliation> CREATOR = new Creator<Reconciliation>() {
        @Override
        public Reconciliation createFromParcel(Parcel in) {
            return new Reconciliation(in);
        }

        @Override
        public Reconciliation[] newArray(int size) {
            return new Reconciliation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only a strictly positive discount counts, so zero and negative amounts both report no
     * discount.
     */
    public boolean hasDiscountAmount() {
        return (getDiscountAmount() > 0);
    }

    public boolean isInvoicePaymentReconciliation() {
        return getType() == INVOICE_PAYMENT;
    }

    public boolean isPurchasePaymentReconciliation() {
        return getType() == PURCHASE_PAYMENT;
    }

    public boolean isCreditNoteReconciliation() {
        return getType() == CREDIT_NOTE;
    }
}
