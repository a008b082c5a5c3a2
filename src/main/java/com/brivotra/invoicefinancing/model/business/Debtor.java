/*
 * Debtor extends the stored debtor entity with a tax-rate object, a list of server errors, Android
 * Parcel transport, JSON encoding and display helpers. The Parcel constructor and writeToParcel
 * share a fixed order of 31 values. The tax-rate object and the error list are not carried, so a
 * debtor rebuilt from a Parcel keeps only the tax-rate ids, and both fields start null.
 * isReferenceAlreadyExist and isDebtorLimitReached scan the error codes collected through
 * addError. encoded builds the nested JSON body from the entity fields, and flagAsDeleted marks a
 * soft delete that isDeleted reads back.
 */
package com.brivotra.invoicefinancing.model.business;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.PaymentTerm;
import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.JSONUtils;
import com.brivotra.invoicefinancing.util.StringUtils;
import com.brivotra.invoicefinancing.util.logs.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debtor class translation.
 * Use to translate DebtorEntity to Debtor and vice versa.
 */
public class Debtor extends DebtorEntity implements Parcelable, Comparable<Debtor> {

    /**
     * Rebuilds a Debtor through the private Parcel constructor, the only way to reach it from
     * outside the class.
     */
    public static final Creator<Debtor> CREATOR = new Creator<Debtor>() {
        @Override
        public Debtor createFromParcel(Parcel in) {
            return new Debtor(in);
        }

        @Override
        public Debtor[] newArray(int size) {
            return new Debtor[size];
        }
    };

    /**
     * The no-argument constructor sets this to an empty TaxRate, but the Parcel constructor leaves
     * it null. setTaxRate keeps the stored ids in step with it.
     */
    private TaxRate taxRate;

    /**
     * Package-private and filled lazily by addError. It is neither parceled nor encoded.
     */
    List<ErrorEntity> errors;

    public Debtor() {
        this.taxRate = new TaxRate();
    }

    /**
     * Constructor Debtor from Parcelable passed through in parameter.
     *
     * @param in : Parcelable
     */
    private Debtor(Parcel in) {
        // Read order must match writeToParcel: the id; the created, updated and deleted dates as
        // longs; five flags as ints; nineteen strings from debtorId to vatNumber; the local
        // tax-rate id and its server id; then the payment term as text.
        setId(in.readLong());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));

        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        setLoading(ConversionUtils.intToBoolean(in.readInt()));
        setAutoReminderOff(ConversionUtils.intToBoolean(in.readInt()));
        setMember(ConversionUtils.intToBoolean(in.readInt()));

        setDebtorId(in.readString());
        setAccountantNumber(in.readString());
        setAccountantReference(in.readString());
        setAddressLine1(in.readString());
        setAddressLine2(in.readString());
        setCity(in.readString());
        setComments(in.readString());
        setContactPerson(in.readString());
        setCountryCode(in.readString());
        setCurrency(in.readString());
        setMailAddress(in.readString());
        setLanguage(in.readString());
        setName(in.readString());
        setName2(in.readString());
        setReference(in.readString());
        setPhoneNumber1(in.readString());
        setPhoneNumber2(in.readString());
        setPostCode(in.readString());
        setVatNumber(in.readString());

        setTaxRateId(in.readLong());
        setTaxRateServerId(in.readString());

        // The payment term travels as its toString form, or as null, and
        // PaymentTerm.convertStringToPaymentTerm rebuilds it.
        setPaymentTerm(PaymentTerm.convertStringToPaymentTerm(in.readString()));
    }

    public TaxRate getTaxRate() {
        return this.taxRate;
    }

    /**
     * Copies the local id and server id from the tax rate. Null clears the ids too.
     */
    public void setTaxRate(TaxRate taxRate) {
        this.taxRate = taxRate;
        // The server id is taken from TaxRate.getTaxRateId, the same value that encoded sends as
        // defaultTaxRateCode.
        setTaxRateId(taxRate != null ? taxRate.getId() : 0);
        setTaxRateServerId(taxRate != null ? taxRate.getTaxRateId() : null);
    }

    public List<ErrorEntity> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorEntity> errors) {
        this.errors = errors;
    }

    public void addError(final Error error) {
        // The list is created on the first call even when the error is null, so hasErrors still
        // reports false after addError(null).
        if (this.getErrors() == null)
            this.setErrors(new ArrayList<ErrorEntity>());

        if (error != null)
            this.getErrors().add(error);
    }

    public boolean hasErrors() {
        // A null list and an empty list both count as having no errors.
        return this.getErrors() != null && this.getErrors().size() > 0;
    }

    /**
     * Write debtor items into parcelable.
     *
     * @param out   : out Parcel
     * @param flags : int
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keep this order identical to the Parcel constructor; a value added here must be read at
        // the same position there.
        out.writeLong(getId());
        out.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getDeletedAt()));

        out.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeUpdate()));
        out.writeInt(ConversionUtils.booleanToInt(isLoading()));
        out.writeInt(ConversionUtils.booleanToInt(isAutoReminderOff()));
        out.writeInt(ConversionUtils.booleanToInt(isMember()));

        out.writeString(getDebtorId());
        out.writeString(getAccountantNumber());
        out.writeString(getAccountantReference());
        out.writeString(getAddressLine1());
        out.writeString(getAddressLine2());
        out.writeString(getCity());
        out.writeString(getComments());
        out.writeString(getContactPerson());
        out.writeString(getCountryCode());
        out.writeString(getCurrency());
        out.writeString(getMailAddress());
        out.writeString(getLanguage());
        out.writeString(getName());
        out.writeString(getName2());
        out.writeString(getReference());
        out.writeString(getPhoneNumber1());
        out.writeString(getPhoneNumber2());
        out.writeString(getPostCode());
        out.writeString(getVatNumber());

        out.writeLong(getTaxRateId());
        out.writeString(getTaxRateServerId());

        // The term is written in its toString form so the Parcel constructor can parse it back. A
        // null term is written as a null string, so the number of reads stays the same.
        if (getPaymentTerm() != null) {
            out.writeString(getPaymentTerm().toString());
        }
        else
            out.writeString(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Using comparator sort on debtor's name
     *
     * @param aDebtor Debtor instance.
     * @return Int
     */
    @Override
    public int compareTo(Debtor aDebtor) {
        // Same ordering as Creditor: names are upper-cased with the default locale, and a null
        // name on either side throws.
        return this.getName().toUpperCase(Locale.getDefault()).compareTo(aDebtor.getName().toUpperCase(Locale.getDefault()));
    }

    public String formatFullAddress() {
        // Same layout as Creditor.formatFullAddress. If only the city "Ghent" is set, the result
        // is " Ghent" with a leading space. If none of the five parts is set, the method returns
        // null.
        String formatAddress = "";
        formatAddress += getAddressLine1() != null ? getAddressLine1() : "";
        formatAddress += getAddressLine2() != null ? "\n" + getAddressLine2() : "";
        formatAddress += getPostCode() != null ? "\n" + getPostCode() : "";
        formatAddress += getCity() != null ? " " + getCity() : "";
        formatAddress += getCountryCode() != null ? "\n" + StringUtils.getCountryName(getCountryCode()) : "";
        return formatAddress.equalsIgnoreCase("") ? null : formatAddress;
    }

    public String formatVatNumber(final Context pContext) {
        // Uses the no_vat_title string resource when no VAT number is stored.
        return getVatNumber() != null ? getVatNumber() : pContext.getString(R.string.no_vat_title);
    }

    /**
     * Check if the reference of the debtor already exist.
     *
     * @return boolean
     */
    public boolean isReferenceAlreadyExist() {
        // The loop stops at the first error whose code matches REFERENCE_EXIST, ignoring case.
        // Every error code must be non-null, because Error.isReferenceExist calls equalsIgnoreCase
        // on it.
        boolean isReferenceAlreadyExist = false;
        if (hasErrors()) {
            for (int i = 0; i < errors.size() && !isReferenceAlreadyExist; i++)
                isReferenceAlreadyExist = Error.isReferenceExist(errors.get(i).getErrorCode());
        }
        return isReferenceAlreadyExist;
    }

    /**
     * Transform debtor into a JSON object.
     */
    public JSONObject encoded() {
        // Builds five nested objects: accountantExport, address, contact, debtor and
        // invoicePreferences. Every stored string passes through JSONUtils.nullityNullObject
        // before it is put.
        JSONObject jsonDebtor = new JSONObject();
        try {
            JSONObject jsonAccountancy = new JSONObject();
            jsonAccountancy.put("accountantNumber", JSONUtils.nullityNullObject(this.getAccountantNumber()));
            jsonAccountancy.put("accountantReference", JSONUtils.nullityNullObject(this.getAccountantReference()));
            jsonDebtor.put("accountantExport", jsonAccountancy);

            JSONObject jsonAddress = new JSONObject();
            jsonAddress.put("addressLine", JSONUtils.nullityNullObject(this.getAddressLine1()));
            jsonAddress.put("addressLine2", JSONUtils.nullityNullObject(this.getAddressLine2()));
            jsonAddress.put("city", JSONUtils.nullityNullObject(this.getCity()));
            jsonAddress.put("countryCode", JSONUtils.nullityNullObject(this.getCountryCode()));
            jsonAddress.put("postCode", JSONUtils.nullityNullObject(this.getPostCode()));
            jsonDebtor.put("address", jsonAddress);

            jsonDebtor.put("comment", JSONUtils.nullityNullObject(this.getComments()));

            JSONObject jsonContact = new JSONObject();
            jsonContact.put("name", JSONUtils.nullityNullObject(this.getContactPerson()));
            jsonContact.put("phoneNumber", JSONUtils.nullityNullObject(this.getPhoneNumber1()));
            jsonContact.put("phoneNumber2", JSONUtils.nullityNullObject(this.getPhoneNumber2()));
            jsonDebtor.put("contact", jsonContact);

            JSONObject jsonDebtorSpecificValues = new JSONObject();
            jsonDebtorSpecificValues.put("name", JSONUtils.nullityNullObject(this.getName()));
            jsonDebtorSpecificValues.put("name2", JSONUtils.nullityNullObject(this.getName2()));
            jsonDebtorSpecificValues.put("mailAddress", JSONUtils.nullityNullObject(this.getMailAddress()));
            jsonDebtorSpecificValues.put("reference", JSONUtils.nullityNullObject(this.getReference()));
            jsonDebtorSpecificValues.put("vatNumber", JSONUtils.nullityNullObject(this.getVatNumber()));
            jsonDebtor.put("debtor", jsonDebtorSpecificValues);

            // Invoice preferences
            JSONObject jsonInvoicePreferences = new JSONObject();
            jsonInvoicePreferences.put("language", JSONUtils.nullityNullObject(this.getLanguage()));
            // Sends the tax rate's server id. A null tax rate, as after unparceling, sends
            // JSONObject.NULL.
            jsonInvoicePreferences.put("defaultTaxRateCode", (getTaxRate() != null) ? JSONUtils.nullityNullObject(getTaxRate().getTaxRateId()) : JSONObject.NULL);
            // A term is sent only when it has more than zero days; a null term or a term of 0 days
            // sends JSONObject.NULL.
            jsonInvoicePreferences.put("defaultPaymentTerm", (getPaymentTerm() != null && getPaymentTerm().getDays() > 0) ? getPaymentTerm() : JSONObject.NULL);
            jsonInvoicePreferences.put("isAutoReminderOff", this.isAutoReminderOff());
            jsonDebtor.put("invoicePreferences", jsonInvoicePreferences);
            return jsonDebtor;
        } catch (JSONException e) {
            Logger.save("Debtor","encoded", e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * The debtor limit for the organization has been reached.
     */
    public boolean isDebtorLimitReached() {
        // Same scan as isReferenceAlreadyExist, but it matches DEBTOR_LIMIT_REACHED, stops at the
        // first hit and needs non-null error codes.
        boolean isDebtorLimitReached = false;
        if (hasErrors()) {
            for (int i = 0; i < errors.size() && !isDebtorLimitReached; i++)
                isDebtorLimitReached = Error.isDebtorLimitReached(errors.get(i).getErrorCode());
        }
        return isDebtorLimitReached;
    }

    /**
     * Flag debtor as deleted but not wiped out.
     */
    public void flagAsDeleted(boolean bMustBeSent) {
        // Soft delete: the row stays, deletedAt becomes the current time, and the caller decides
        // whether the change must be sent.
        setDeletedAt(Calendar.getInstance());
        this.setMustBeSent(bMustBeSent);
    }

    public boolean isDeleted() {
        // True once deletedAt holds any value, whether set by flagAsDeleted or read from a Parcel.
        return this.getDeletedAt() != null;
    }

    public boolean isNull() {
        // True only when the name, first address line, city and post code are all null; other
        // fields, such as the VAT number, are ignored.
        return getName() == null && getAddressLine1() == null && getCity() == null && getPostCode() == null;
    }
}
