/*
 * Holds one bank account's identifiers, balance and an optional date, and carries them between
 * Android components inside a Parcel. writeToParcel and the private Parcel constructor must keep
 * the same field order (id, name, number, balance, date in milliseconds), because a Parcel is read
 * back by position. The formatting getters turn the balance and date into display text, and they
 * take the currency from the user's stored preferences rather than from the account.
 */
package com.brivotra.invoicefinancing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.preferences.UserData;
import com.brivotra.invoicefinancing.util.StringAmountUtils;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Calendar;

public class BankAccount implements Parcelable {

    private double balance;
    private String bankId;
    private String bankName;
    private String bankNumber;
    private Calendar date;

    public BankAccount() {
    }

    private BankAccount(Parcel in) {
        setBankId(in.readString());
        setBankName(in.readString());
        setBankNumber(in.readString());
        setBalance(in.readDouble());
        // A stored value of zero means no date, because writeToParcel writes 0 for a null date, so
        // the date is restored as null.
        long calendarInMilliseconds = in.readLong();
        Calendar calendar = null;
        if (calendarInMilliseconds != 0) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(calendarInMilliseconds);
        }
        setDate(calendar);
    }

    /**
     * Android uses this to rebuild accounts from a Parcel, and it hands each Parcel to the private
     * constructor.
     */
    public static final Creator<BankAccount> CREATOR = new Creator<BankAccount>() {
        @Override
        public BankAccount createFromParcel(Parcel in) {
            return new BankAccount(in);
        }

        @Override
        public BankAccount[] newArray(int size) {
            return new BankAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankId);
        dest.writeString(this.bankName);
        dest.writeString(this.bankNumber);
        dest.writeDouble(this.balance);

        // A Parcel cannot hold a null long, so 0 is written in its place and the constructor turns
        // it back into null.
        if (this.date != null) {
            dest.writeLong(this.date.getTimeInMillis());
        } else {
            dest.writeLong(0);
        }
    }

    public double getBalance() {
        return this.balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getBankId() {
        return this.bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return this.bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNumber() {
        return this.bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public Calendar getDate() {
        return this.date;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public String getFormattedBalance() {
        return StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(this.balance);
    }

    public String getFormattedBalanceWithCurrency() {
        // The absolute value is formatted first and the sign is added as text. For example, a
        // balance of -12.5 is formatted as 12.5 and then prefixed with "- ", while a balance of
        // exactly zero gets no sign.
        String result = StringAmountUtils.formatAmount(Math.abs(this.balance), UserData.getCurrency());

        if (this.balance == 0) {
            return result;
        } else if (this.balance > 0) {
            result = "+ " + result;
        } else {
            result = "- " + result;
        }
        return result;
    }

    public String getFormattedDate() {
        return StringUtils.formatDateToDayMonthFull(this.date);
    }

    public String getCurrencySymbol(){
        // The symbol comes from the currency code in the user's preferences, not from any field of
        // this account.
        String result = StringAmountUtils.currencySymbol(UserData.getCurrency().getCode());

        return result;
    }
}
