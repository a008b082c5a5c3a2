/*
 * Represents one bank transaction: its total and reconciled amounts, counterparty and accountant
 * details, a status, a debit/credit type code, a date and an optional expense category. Instances
 * move through Parcels, and writeToParcel and the private constructor share one fixed field order.
 * Booleans travel as ints, the status as its enum ordinal, and the date as a long through
 * ConversionUtils. compareTo sorts transactions by date, and convertTransactionType turns a type
 * string into the DEBIT or CREDIT code that isDebit, isCredit and getFormattedTotalAmount check.
 */
package com.brivotra.invoicefinancing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.model.business.ExpenseCategory;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

import java.util.Calendar;

public class BankTransaction implements Parcelable, Comparable<BankTransaction>{

    private double amountTotal;
    private double amountReconciled;
    private String  comment;
    private String  transactionId;
    private boolean isFundingTransaction;

    private String  accountantName;
    private String  accountantNumber;
    private String  counterPartyName;
    private String  counterPartyNumber;

    private StatusType  status;
    /**
     * Holds DEBIT or CREDIT. With any other value, isDebit and isCredit both return false.
     */
    private int         type;

    private Calendar    date;

    private ExpenseCategory expenseCategory;

    /**
     * These are the codes for the type field. They are written into Parcels as raw ints, so
     * changing them changes how parceled transactions are read back.
     */
    public static final int DEBIT           = 0;
    public static final int CREDIT          = 1;
    private static final String CREDIT_STRING       = "CREDIT";

    public BankTransaction() {}

    private BankTransaction(Parcel in) {
        setAmountTotal(in.readDouble());
        setAmountReconciled(in.readDouble());
        setComment(in.readString());
        setTransactionId(in.readString());
        setIsFundingTransaction(ConversionUtils.intToBoolean(in.readInt()));

        setAccountantName(in.readString());
        setAccountantNumber(in.readString());
        setCounterPartyName(in.readString());
        setCounterPartyNumber(in.readString());

        // The status is restored by its ordinal, so reordering the StatusType constants would
        // change which status a parceled transaction comes back with.
        setStatus(StatusType.values()[in.readInt()]);
        setType(in.readInt());

        setDate(ConversionUtils.longToDate(in.readLong()));
        // The class loader of ExpenseCategory is passed so the nested Parcelable can be recreated.
        // A null category written by writeParcelable reads back as null.
        setExpenseCategory((ExpenseCategory) in.readParcelable(ExpenseCategory.class.getClassLoader()));
    }

    public static final Creator<BankTransaction> CREATOR = new Creator<BankTransaction>() {
        public BankTransaction createFromParcel(Parcel in) {
            return new BankTransaction(in);
        }

        public BankTransaction[] newArray(int size) {
            return new BankTransaction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(amountTotal);
        dest.writeDouble(amountReconciled);
        dest.writeString(comment);
        dest.writeString(transactionId);
        dest.writeInt(ConversionUtils.booleanToInt(isFundingTransaction));

        dest.writeString(accountantName);
        dest.writeString(accountantNumber);

        dest.writeString(counterPartyName);
        dest.writeString(counterPartyNumber);

        // status must be set before parceling, because ordinal() is called on it directly.
        dest.writeInt(status.ordinal());
        dest.writeInt(type);

        dest.writeLong(ConversionUtils.dateToLong(date));
        dest.writeParcelable(expenseCategory, flags);
    }

    @Override
    public int compareTo(BankTransaction another) {
        // Sorts by date in ascending order using Calendar's time comparison, so both transactions
        // need a non-null date.
        return getDate().compareTo(another.getDate());
    }

    public boolean isCredit(){
        return this.type == CREDIT;
    }

    public boolean isDebit(){
        return this.type == DEBIT;
    }

    public String getAccountantName() {
        return accountantName;
    }

    public String getAccountantNumber() {
        return accountantNumber;
    }

    public double getAmountReconciled() {
        return amountReconciled;
    }

    public double getAmountTotal() {
        return amountTotal;
    }

    public String getComment() {
        return comment;
    }

    public String getCounterPartyName() {
        return counterPartyName;
    }

    public String getCounterPartyNumber() {
        return counterPartyNumber;
    }

    public Calendar getDate() {
        return date;
    }

    public ExpenseCategory getExpenseCategory() {
        return expenseCategory;
    }

    public boolean isFundingTransaction() {
        return isFundingTransaction;
    }

    public StatusType getStatus() {
        return status;
    }


    public String getTransactionId() {
        return transactionId;
    }

    public int getType() {
        return type;
    }

    public void setAccountantName(String accountantName) {
        this.accountantName = accountantName;
    }

    public void setAccountantNumber(String accountantNumber) {
        this.accountantNumber = accountantNumber;
    }

    public void setAmountReconciled(double amountReconciled) {
        this.amountReconciled = amountReconciled;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCounterPartyName(String counterPartyName) {
        this.counterPartyName = counterPartyName;
    }

    public void setCounterPartyNumber(String counterPartyNumber) {
        this.counterPartyNumber = counterPartyNumber;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setExpenseCategory(ExpenseCategory expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public void setIsFundingTransaction(boolean isFundingTransaction) {
        this.isFundingTransaction = isFundingTransaction;
    }

    public void setStatus(StatusType status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static int convertTransactionType(String transactionTypeString){
        int returning = DEBIT;
        // Matches "CREDIT" without regard to case, so "credit" also gives CREDIT. Every other
        // string maps to DEBIT, and the argument must not be null.
        if(transactionTypeString.equalsIgnoreCase(CREDIT_STRING))
            returning = CREDIT;

        return returning;
    }

    public String getFormattedTotalAmount(Currency currency){

        String returning = StringAmountUtils.formatAmount(this.amountTotal, currency);

        // Only DEBIT gets "- ". CREDIT and any unknown type code get "+ ".
        if(this.isDebit())
            returning = "- " + returning;
        else
            returning = "+ " + returning;

        return returning;
    }
}
