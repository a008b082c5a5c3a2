/*
 * Keeps the billing identity of a subscription: name, two address lines, postcode, city, mail
 * address, country code and VAT number. Every setter stores its value through
 * StringUtils.nullifyEmptyString. formatFullInvoicingAddress treats null fields as absent when it
 * builds a multi-line postal address.
 */
package com.brivotra.invoicefinancing.model;

import com.brivotra.invoicefinancing.util.StringUtils;

public class SubscriptionInvoicing {

    private String name;
    private String addressLine1;
    private String addressLine2;
    private String postCode;
    private String city;
    /**
     * Not part of formatFullInvoicingAddress, and neither is vatNumber.
     */
    private String mailAddress;
    private String countryCode;
    private String vatNumber;

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = StringUtils.nullifyEmptyString(name);
    }

    public String getAddressLine1() {
        return this.addressLine1;
    }

    public void setAddressLine1(final String addressLine1) {
        this.addressLine1 = StringUtils.nullifyEmptyString(addressLine1);
    }

    public String getAddressLine2() {
        return this.addressLine2;
    }

    public void setAddressLine2(final String addressLine2) {
        this.addressLine2 = StringUtils.nullifyEmptyString(addressLine2);
    }

    public String getPostCode() {
        return this.postCode;
    }

    public void setPostCode(final String postCode) {
        this.postCode = StringUtils.nullifyEmptyString(postCode);
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(final String city) {
        this.city = StringUtils.nullifyEmptyString(city);
    }

    public String getMailAddress() {
        return this.mailAddress;
    }

    public void setMailAddress(final String mailAddress) {
        this.mailAddress = StringUtils.nullifyEmptyString(mailAddress);
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(final String countryCode) {
        this.countryCode = StringUtils.nullifyEmptyString(countryCode);
    }

    public String getVatNumber() {
        return this.vatNumber;
    }

    public void setVatNumber(final String vatNumber) {
        this.vatNumber = StringUtils.nullifyEmptyString(vatNumber);
    }

    /**
     * Joins the parts in a fixed order, skipping nulls. Name A, first line B, no second line,
     * postcode 1000, city X and a country code give "A\nB\n1000 X\n" plus the name
     * StringUtils.getCountryName returns for that code. City goes after a space, not a newline, so
     * with no postcode it trails the previous line. A null name with other parts present makes the
     * text start with a newline.
     */
    public String formatFullInvoicingAddress() {
        return ((getName() != null) ? getName() : "")
                + ((getAddressLine1() != null) ? "\n" + getAddressLine1() : "")
                + ((getAddressLine2() != null) ? "\n" + getAddressLine2() : "")
                + ((getPostCode() != null) ? "\n" + getPostCode() : "")
                + ((getCity() != null) ? " " + getCity() : "")
                + ((getCountryCode() != null) ? "\n" + StringUtils.getCountryName(getCountryCode()) : "");
    }

}
