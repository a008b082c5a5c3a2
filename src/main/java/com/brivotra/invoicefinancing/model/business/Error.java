package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;

/**
 * Error class translation.
 * Use to translate ErrorEntity to Error and vice versa.
 */
public class Error extends ErrorEntity implements Parcelable {

    public static final String ARG_ERROR = "error";

    /**
     * UNIQUE RULE ERROR
     */
    public static final String UNIQUE_RULE = "unique_rule_error";

    /**
     * REQUIRED RULE ERROR
     */
    public static final String REQUIRED_RULE = "required_rule_error";

    /**
     * Server error codes. The helpers below match them case-insensitively.
     */
    public static final String DEBTOR_NOT_EXIST = "DEBTOR_NOT_EXIST";
    public static final String INVOICE_NOT_EXIST = "INVOICE_NOT_EXIST";
    public static final String CREDIT_NOTE_NOT_EXIST = "CREDIT_NOTE_NOT_EXIST";
    public static final String REFERENCE_EXIST = "REFERENCE_EXIST";
    public static final String DEBTOR_LIMIT_REACHED = "DEBTOR_LIMIT_REACHED";
    public static final String NO_LINE = "NO_LINE";
    public static final String QUOTATION_NOT_EXIST = "QUOTATION_NOT_EXIST";

    public Error() {
        super();
    }

    /**
     * Sets only the code. No owner id is set.
     */
    public Error(String errorCode) {
        setErrorCode(errorCode);
    }

    /**
     * The argument must be non-null, or equalsIgnoreCase on it throws. The same holds for every
     * helper below.
     */
    public static boolean isDebtorNotExist(String errorString) {
        return errorString.equalsIgnoreCase(DEBTOR_NOT_EXIST);
    }

    public static boolean isReferenceExist(String errorString) {
        return errorString.equalsIgnoreCase(REFERENCE_EXIST);
    }

    public static boolean isDebtorLimitReached(String errorString) {
        return errorString.equalsIgnoreCase(DEBTOR_LIMIT_REACHED);
    }

    /**
     * No lines on invoice error.
     *
     * @param pError String
     * @return boolean
     */
    public static boolean isNoLineError(String pError) {
        // Case-insensitive match against NO_LINE. A null argument throws.
        return pError.equalsIgnoreCase(NO_LINE);
    }

    public static final Creator<Error> CREATOR = new Creator<Error>() {
        @Override
        public Error createFromParcel(Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(int size) {
            return new Error[size];
        }
    };

    /**
     * Constructor Error from Parcelable passed through in parameter.
     *
     * @param in : Parcelable
     */
    public Error(Parcel in) {
        // Reads mirror writeToParcel: id, error code, then nine owner ids as longs in a fixed
        // order. Reordering only one side shifts later values.
        setId(in.readLong());
        setErrorCode(in.readString());
        setInvoiceId(in.readLong());
        setProductId(in.readLong());
        setProductCategoryId(in.readLong());
        setExpenseCategoryId(in.readLong());
        setPurchaseId(in.readLong());
        setReceiptId(in.readLong());
        setDebtorId(in.readLong());
        setCreditorId(in.readLong());
        setLineId(in.readLong());
    }

    /**
     * Write error items into parcelable.
     *
     * @param dest  : out Parcel
     * @param flags : int
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Remember to change the item order in this and constructor if you change this writeToParcel method.
        dest.writeLong(getId());
        dest.writeString(getErrorCode());
        dest.writeLong(getInvoiceId());
        dest.writeLong(getProductId());
        dest.writeLong(getProductCategoryId());
        dest.writeLong(getExpenseCategoryId());
        dest.writeLong(getPurchaseId());
        dest.writeLong(getReceiptId());
        dest.writeLong(getDebtorId());
        dest.writeLong(getCreditorId());
        dest.writeLong(getLineId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
