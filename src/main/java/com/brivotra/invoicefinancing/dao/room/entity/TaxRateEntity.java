/*
 * Plain holder for one tax rate, with a local key, a server key, a code, a rate and its display
 * text, whose equality and hash are based on the server key alone.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

/**
 * Tax rate, keyed on the server by taxRateId. value is a fraction (0.21 for 21 %).
 */
public class TaxRateEntity {
    private long id;
    private String taxRateId;
    private String code;
    private double value;
    private String localizedText;

    public TaxRateEntity() {
    }

    public TaxRateEntity(String taxRateId) {
        this.taxRateId = taxRateId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(String taxRateId) {
        this.taxRateId = taxRateId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getLocalizedText() {
        return localizedText;
    }

    public void setLocalizedText(String localizedText) {
        this.localizedText = localizedText;
    }

    /**
     * Equal when the server ids are equal, so a fetched rate finds its stored row with indexOf.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TaxRateEntity)) {
            return false;
        }
        // A null taxRateId is equal to nothing but the same instance, and rates sharing a server
        // key are equal even when code or value differ, for example two instances with key "a" and
        // values 0.21 and 0.06.
        return taxRateId != null && taxRateId.equals(((TaxRateEntity) obj).getTaxRateId());
    }

    @Override
    public int hashCode() {
        // Matches equals: equal rates share a key and hence a hash, and null keys hash to 0.
        // Changing taxRateId changes the hash, so a rate must not be re-keyed while inside a
        // HashSet or HashMap.
        return taxRateId == null ? 0 : taxRateId.hashCode();
    }
}
