/*
 * TaxReduction is a coded rate whose amount is computed from a net amount and displayed as a
 * negative figure. getIRPFS builds a fresh list of four fixed codes and rates on each call, and
 * find searches that list by exact code. Equality goes by code only.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.TaxReductionEntity;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

import java.util.ArrayList;

public class TaxReduction extends TaxReductionEntity implements Parcelable {

    public TaxReduction(String code, double value) {
        super(code, value);
    }

    public TaxReduction() {
    }

    /**
     * The list is rebuilt on every call, so changes a caller makes to it do not persist.
     */
    public static ArrayList<TaxReduction> getIRPFS() {
        ArrayList<TaxReduction> retenciones = new ArrayList<>();
        retenciones.add(new TaxReduction("ES_IRPF_1", 0.01));
        retenciones.add(new TaxReduction("ES_IRPF_2", 0.02));
        retenciones.add(new TaxReduction("ES_IRPF_7", 0.07));
        retenciones.add(new TaxReduction("ES_IRPF_15", 0.15));
        return retenciones;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TaxReduction))
            return false;

        TaxReduction retencion = (TaxReduction) o;

        return getCode().equals(retencion.getCode());
    }

    /**
     * Shows the stored amount negated, so 150 appears as -150. Zero is left alone because
     * multiplying 0.0 by -1 would give -0.0.
     */
    public String formattedAmount(Currency currency) {
        double amount = getAmount();

        if (amount != 0) {
            amount = amount * -1;
        }

        return StringAmountUtils.formatAmount(amount, currency);
    }

    /**
     * Returns a new instance on each call, or null when no code matches exactly. Case matters in
     * the comparison.
     */
    public static TaxReduction find(String code) {
        TaxReduction retencion = null;
        for (TaxReduction r : getIRPFS()) {
            if (r.getCode().equals(code)) {
                retencion = r;
            }
        }
        return retencion;
    }

    /**
     * Reads the five fields in the order writeToParcel writes them, so the two must change
     * together.
     */
    public TaxReduction(Parcel in) {
        setId(in.readLong());
        setDocumentId(in.readLong());
        setCode(in.readString());
        setAmount(in.readDouble());
        setValue(in.readDouble());
    }

    public static final Creator<TaxReduction> CREATOR = new Creator<TaxReduction>() {
        @Override
        public TaxReduction createFromParcel(Parcel in) {
            return new TaxReduction(in);
        }

        @Override
        public TaxReduction[] newArray(int size) {
            return new TaxReduction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(getDocumentId());
        dest.writeString(getCode());
        dest.writeDouble(getAmount());
        dest.writeDouble(getValue());
    }

    /**
     * Stores and returns net times value: a net of 1000 at value 0.15 gives 150.
     */
    public double calculateAmount(double importeNeto) {
        setAmount(importeNeto * getValue());
        return getAmount();
    }
}
