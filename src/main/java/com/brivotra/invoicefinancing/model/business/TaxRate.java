/*
 * TaxRate extends the stored tax rate with two running totals: the net amount and the tax amount
 * accumulated for lines taxed at this rate. Callers reset the totals, add each line price through
 * addSumToSumTaxRate, may then scale both totals by a general discount, and finally read or format
 * the tax total. Both totals also travel in the parcel. Equality and hashing go by code only.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.TaxRateEntity;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

public class TaxRate extends TaxRateEntity implements Parcelable {

    private double sumTaxRate;
    private double sumNet;

    public TaxRate() {
        setSumTaxRate(0);
        setSumNet(0);
    }

    public TaxRate(Parcel in) {
        setId(in.readLong());
        setTaxRateId(in.readString());
        setCode(in.readString());
        setValue(in.readDouble());
        setLocalizedText(in.readString());

        sumTaxRate = in.readDouble();
        sumNet = in.readDouble();
    }

    public void reset() {
        setSumTaxRate(0);
        setSumNet(0);
    }

    /**
     * getValue is used as a fraction. With value 0.21, a tax-inclusive price of 121 adds 100 to
     * net and 21 to tax, and a tax-exclusive price of 100 adds the same 100 and 21.
     */
    public void addSumToSumTaxRate(double price, boolean isInc) {
        if (isInc) {
            sumNet += (price / (1 + getValue()));
            sumTaxRate += (price - (price / (1 + getValue())));
        } else {
            sumNet += price;
            sumTaxRate += (price * getValue());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TaxRate))
            return false;

        TaxRate taxRate = (TaxRate) o;

        return getCode().equals(taxRate.getCode());
    }

    /**
     * This overload, not equals(Object), is picked whenever the argument's static type is TaxRate.
     * Unlike the Object version, it ignores case.
     */
    public boolean equals(TaxRate taxRate) {
        return getCode().equalsIgnoreCase(taxRate.getCode());
    }

    /**
     * Returns a TaxReduction for three specific codes, matched ignoring case, and null for any
     * other code, so callers must check the result.
     */
    public TaxReduction getRecargo(){
        if (getCode().equalsIgnoreCase("ESVAT21")){
            return new TaxReduction("ESVAT21", 0.052);
        }
        else if (getCode().equalsIgnoreCase("ESVAT10")){
            return new TaxReduction("ESVAT10", 0.014);
        }
        else if (getCode().equalsIgnoreCase("ESVAT4")){
            return new TaxReduction("ESVAT4", 0.005);
        }
        return null;
    }

    @Override
    public int hashCode() {
        return getCode().hashCode();
    }

    public double getSumTaxRate() {
        return sumTaxRate;
    }

    public void setSumTaxRate(double sumTaxRate) {
        this.sumTaxRate = sumTaxRate;
    }

    public double getSumNet() {
        return sumNet;
    }

    public void setSumNet(double sumNet) {
        this.sumNet = sumNet;
    }

    public static final Creator<TaxRate> CREATOR = new Creator<TaxRate>() {
        @Override
        public TaxRate createFromParcel(Parcel in) {
            return new TaxRate(in);
        }

        @Override
        public TaxRate[] newArray(int size) {
            return new TaxRate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeString(getTaxRateId());
        dest.writeString(getCode());
        dest.writeDouble(getValue());
        dest.writeString(getLocalizedText());

        dest.writeDouble(sumTaxRate);
        dest.writeDouble(sumNet);
    }

    /**
     * generalDiscount is a fraction: 0.1 turns totals of 100 net and 21 tax into 90 and 18.9.
     */
    public void applyDiscount(double generalDiscount) {
        sumNet -= (sumNet * generalDiscount);
        sumTaxRate -= (sumTaxRate * generalDiscount);
    }

    public String formattedTaxAmount(Currency currency) {
        return StringAmountUtils.formatAmount(getSumTaxRate(), currency);
    }

}
