/*
 * Holds a company's name, activity, address, country, currency and tax identifiers. Most setters
 * pass their value through StringUtils.nullifyEmptyString, and setCurrencyCode upper-cases its
 * value. The ten-argument constructor and the name and activity setters assign values directly,
 * without either step. formatFullAddress and formatVatNumber treat a null field as not given and
 * build display text from the rest.
 */
package com.brivotra.invoicefinancing.model;

import android.content.Context;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Locale;

public class Company {

    private String  name;
    private String  activity;
    private String	addressLine1;
    private String	addressLine2;
    private String	city;
    private String	countryCode;
    private String  currencyCode;
    private String	postCode;
    private String	taxNumber;
    private String	vatNumber;

    public Company() {}

    public Company(String name, String activity, String addressLine1, String addressLine2, String city, String countryCode, String currencyCode, String postCode, String taxNumber, String vatNumber) {
        this.name           = name;
        this.activity       = activity;
        this.addressLine1   = addressLine1;
        this.addressLine2   = addressLine2;
        this.city           = city;
        this.countryCode    = countryCode;
        this.currencyCode   = currencyCode;
        this.postCode       = postCode;
        this.taxNumber      = taxNumber;
        this.vatNumber      = vatNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = StringUtils.nullifyEmptyString(addressLine1);
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = StringUtils.nullifyEmptyString(addressLine2);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = StringUtils.nullifyEmptyString(city);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = StringUtils.nullifyEmptyString(countryCode);
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        // Upper-cases using a locale-neutral mapping. Null is kept as null.
        this.currencyCode = currencyCode != null ? currencyCode.toUpperCase(Locale.ROOT) : currencyCode;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = StringUtils.nullifyEmptyString(postCode);
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = StringUtils.nullifyEmptyString(taxNumber);
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = StringUtils.nullifyEmptyString(vatNumber);
    }

    public String formatFullAddress() {
        return  (getAddressLine1() != null ? getAddressLine1()              : "")
            +   (getAddressLine2() != null ? "\n" + getAddressLine2()       : "")
            +   (getPostCode()     != null ? "\n" + getPostCode()           : "")
            +   (getCity()         != null ? " "  + getCity()               : "")
            +   (getCountryCode()  != null ? "\n" + StringUtils.getCountryName(getCountryCode())    : "");
    }

    /**
     * Returns the localized no-VAT string resource when vatNumber is null, and the stored number
     * otherwise.
     */
    public String formatVatNumber(Context context) {
        if (vatNumber == null)
            return context.getString(R.string.no_vat_title);
        return vatNumber;
    }
}
