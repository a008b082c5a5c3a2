/*
 * Pairs one amount with two codes: whether it is a transaction's total or its reconciled amount,
 * and whether that transaction is a debit or a credit, using BankTransaction's DEBIT and CREDIT
 * values. It can be passed in a Parcel, with writeToParcel and the private constructor sharing the
 * order amount, amount type, transaction type. getFormattedAmount builds the display text from
 * both codes.
 */
package com.brivotra.invoicefinancing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.util.StringUtils;

public class BankTransactionAmount implements Parcelable{

    private double amount;
    private int amountType;
    private int transactionType;

    /**
     * These are the codes for amountType, checked by isTotalAmount and isReconciledAmount.
     */
    public static final int TOTAL_AMOUNT = 0;
    public static final int RECONCILED_AMOUNT = 1;

    public BankTransactionAmount(double amount, int amountType, int transactionType) {
        this.amount = amount;
        this.amountType = amountType;
        this.transactionType = transactionType;
    }

    private BankTransactionAmount(Parcel in) {
        setAmount(in.readDouble());
        setAmountType(in.readInt());
        setTransactionType(in.readInt());
    }

    public static final Creator<BankTransactionAmount> CREATOR = new Creator<BankTransactionAmount>() {
        @Override
        public BankTransactionAmount createFromParcel(Parcel in) {
            return new BankTransactionAmount(in);
        }

        @Override
        public BankTransactionAmount[] newArray(int size) {
            return new BankTransactionAmount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeInt(this.amountType);
        dest.writeInt(this.transactionType);
    }

    public boolean isTotalAmount(){
        return this.amountType == TOTAL_AMOUNT;
    }

    public boolean isReconciledAmount(){
        return this.amountType == RECONCILED_AMOUNT;
    }

    public boolean isCredit(){return this.transactionType == BankTransaction.CREDIT;}

    public boolean isDebit(){return this.transactionType == BankTransaction.DEBIT;}

    public String getFormattedAmount(){
        String returning = StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(this.amount);

        // Only total amounts get a sign. A debit total of 40 becomes "- " followed by the
        // formatted 40, and a credit or unknown type gets "+ ". Reconciled amounts stay unsigned.
        // The inner if/else forms the single body of the outer if.
        if(this.isTotalAmount())
            if(this.isDebit())
                returning = "- " + returning;
            else
                returning = "+ " + returning;

        return returning;
    }

    public double getAmount() {
        return amount;
    }

    public int getAmountType() {
        return amountType;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
