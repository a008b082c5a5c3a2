package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.ExtraTaxEntity;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

import java.util.List;

/**
 * ExtraTax class translation.
 * Use to translate ExtraTaxEntity to ExtraTax and vice versa.
 */
public class ExtraTax extends ExtraTaxEntity implements Parcelable {

    private static final String ES_RECARGO_DE_EQUIVALENCIA = "ES_RECARGO_DE_EQUIVALENCIA";

    public static final Creator<ExtraTax> CREATOR = new Creator<ExtraTax>() {
        @Override
        public ExtraTax createFromParcel(Parcel in) {
            return new ExtraTax(in);
        }

        @Override
        public ExtraTax[] newArray(int size) {
            return new ExtraTax[size];
        }
    };

    public ExtraTax() {
        super();
    }

    public ExtraTax(String code) {
        super(code);
    }

    public ExtraTax(String code, double value) {
        super(code, value);
    }

    public static ExtraTax getSurchargeEquivalent() {
        // Code-only instance with no amount or value. It can serve as a lookup key, since equals
        // compares codes only.
        return new ExtraTax(ES_RECARGO_DE_EQUIVALENCIA);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ExtraTax))
            return false;
        ExtraTax extraTaxObject = (ExtraTax) o;
        // Equality is by code alone and is case-sensitive. A null code on this side throws.
        return this.getCode().equals(extraTaxObject.getCode());
    }

    /**
     * Constructor ExtraTax from Parcelable passed through in parameter.
     *
     * @param in : Parcelable
     */
    public ExtraTax(Parcel in) {
        // Reads mirror writeToParcel: id, document id, code, amount, value. Reordering only one
        // side shifts later values.
        setId(in.readLong());
        setDocumentId(in.readLong());
        setCode(in.readString());
        setAmount(in.readDouble());
        setValue(in.readDouble());
    }

    /**
     * Write extra tax items into parcelable.
     *
     * @param dest  : out Parcel
     * @param flags : int
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Remember to change the item order in this and constructor if you change this writeToParcel method.
        dest.writeLong(getId());
        dest.writeLong(getDocumentId());
        dest.writeString(getCode());
        dest.writeDouble(getAmount());
        dest.writeDouble(getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String formattedAmount(Currency currencyCode) {
        return StringAmountUtils.formatAmount(this.getAmount(), currencyCode);
    }

    public boolean isRecargoDeEquivalencia() {
        // Case-insensitive, unlike equals.
        return this.getCode().equalsIgnoreCase("ES_RECARGO_DE_EQUIVALENCIA");
    }

    /**
     * Calculate amount of ExtraTax.
     *
     * @param listRates List
     * @return Double
     */
    public double calculateAmount(List<TaxRate> listRates) {
        // Sums sumNet × recargo value over the rates that have a recargo. For example, sumNet 200
        // with value 0.05 and sumNet 100 with value 0.014 give 10 + 1.4 = 11.4. The sum is stored
        // and returned. Rates without a recargo add nothing, and a null list throws.
        if (isRecargoDeEquivalencia()) {
            double amount = 0;
            for (TaxRate currentRate : listRates) {
                if (currentRate.getRecargo() != null)
                    amount += (currentRate.getSumNet() * currentRate.getRecargo().getValue());
            }
            setAmount(amount);
            return getAmount();
        }
        // Any other code returns 0 and leaves the stored amount unchanged.
        return 0;
    }
}
