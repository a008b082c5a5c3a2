package com.brivotra.invoicefinancing.dao.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.brivotra.invoicefinancing.model.PaymentTerm;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Calendar;

/**
 * Debtor model.
 */
@Entity(tableName = "Debtor")
public class DebtorEntity {

    /**
     * With autoGenerate, 0 is treated as unset, so Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    protected long id;

    /**
     * These Calendar fields and the flags carry no ColumnInfo name, so their columns use the field
     * names.
     */
    protected Calendar createdAt;
    protected Calendar updatedAt;
    protected Calendar deletedAt;
    protected boolean mustBeSent;
    protected boolean mustBeUpdate;

    @ColumnInfo(name = "lastSyncDate")
    private Calendar lastSyncDate;

    /**
     * Room ignores this field, so it is never stored and is false on every loaded row.
     */
    @Ignore
    protected boolean isLoading;

    /**
     * equals compares this field when the receiving instance has one; setDebtorId stores it
     * without nullifyEmptyString.
     */
    @ColumnInfo(name = "debtorId")
    private String debtorId;
    @ColumnInfo(name = "accountantNumber")
    private String accountantNumber;
    @ColumnInfo(name = "accountantReference")
    private String accountantReference;
    @ColumnInfo(name = "addressLine1")
    private String addressLine1;
    @ColumnInfo(name = "addressLine2")
    private String addressLine2;
    /**
     * Held as a PaymentTerm value, which setPaymentTerm stores without change.
     */
    @ColumnInfo(name = "paymentTerm")
    private PaymentTerm paymentTerm;
    @ColumnInfo(name = "city")
    private String city;
    @ColumnInfo(name = "comments")
    private String comments;
    @ColumnInfo(name = "contactPerson")
    private String contactPerson;
    @ColumnInfo(name = "countryCode")
    private String countryCode;
    @ColumnInfo(name = "currency")
    private String currency;
    @ColumnInfo(name = "isAutoReminderOff")
    private boolean isAutoReminderOff;
    @ColumnInfo(name = "isMember")
    private boolean isMember;
    @ColumnInfo(name = "language")
    private String language;
    @ColumnInfo(name = "mailAddress")
    private String mailAddress;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "name2")
    private String name2;
    @ColumnInfo(name = "phoneNumber1")
    private String phoneNumber1;
    @ColumnInfo(name = "phoneNumber2")
    private String phoneNumber2;
    @ColumnInfo(name = "postCode")
    private String postCode;
    /**
     * taxRateId and taxRateServerId are kept side by side; nothing here keeps them in step.
     */
    @ColumnInfo(name = "taxRateId")
    private long taxRateId;
    @ColumnInfo(name = "taxRateServerId")
    private String taxRateServerId;
    @ColumnInfo(name = "vatNumber")
    private String vatNumber;
    @ColumnInfo(name = "reference")
    private String reference;


    public DebtorEntity() {
        // Default constructor
    }

    /**
     * Sets only debtorId and leaves id at 0.
     */
    @Ignore
    public DebtorEntity(String debtorId) {
        this.debtorId = debtorId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DebtorEntity)) {
            return false;
        }

        DebtorEntity debtorEntity = (DebtorEntity) obj;

        // Only the receiving instance's debtorId picks the branch. With one set, the other must
        // have an equal debtorId; without one, only local ids are compared, whatever the other's
        // debtorId. Example: a debtor with no debtorId and id 3 equals a debtor with debtorId "B"
        // and id 3, while the reverse call returns false because "B".equals(null) is false.
        if (this.getDebtorId() != null) {
            return this.getDebtorId().equals(debtorEntity.getDebtorId());
        } else {
            // Two debtors never stored (id 0) and without a debtorId compare equal here.
            return this.getId() == debtorEntity.getId();
        }
    }

    // Getters and setters parameters

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Calendar createdAt) {
        this.createdAt = createdAt;
    }

    public Calendar getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Calendar updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Calendar getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Calendar deletedAt) {
        this.deletedAt = deletedAt;
    }

    public boolean isMustBeSent() {
        return mustBeSent;
    }

    public void setMustBeSent(boolean mustBeSent) {
        this.mustBeSent = mustBeSent;
    }

    public boolean isMustBeUpdate() {
        return mustBeUpdate;
    }

    public void setMustBeUpdate(boolean mustBeUpdate) {
        this.mustBeUpdate = mustBeUpdate;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getDebtorId() {
        return debtorId;
    }

    /**
     * Stored as given, so an empty string counts as a set debtorId in equals.
     */
    public void setDebtorId(String debtorId) {
        this.debtorId = debtorId;
    }

    public String getAccountantNumber() {
        return accountantNumber;
    }

    public void setAccountantNumber(String accountantNumber) {
        // Routed through StringUtils.nullifyEmptyString, like most text setters here, so the
        // getter may not return the exact value passed in.
        this.accountantNumber = StringUtils.nullifyEmptyString(accountantNumber);
    }

    public String getAccountantReference() {
        return accountantReference;
    }

    public void setAccountantReference(String accountantReference) {
        this.accountantReference = StringUtils.nullifyEmptyString(accountantReference);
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = StringUtils.nullifyEmptyString(comments);
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = StringUtils.nullifyEmptyString(contactPerson);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = StringUtils.nullifyEmptyString(countryCode);
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Stored as given, without nullifyEmptyString.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = StringUtils.nullifyEmptyString(mailAddress);
    }

    public boolean isAutoReminderOff() {
        return isAutoReminderOff;
    }

    public void setAutoReminderOff(boolean autoReminderOff) {
        // Sets the field with the is prefix; this setter and the getter keep the names
        // isAutoReminderOff and setAutoReminderOff.
        isAutoReminderOff = autoReminderOff;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = StringUtils.nullifyEmptyString(language);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = StringUtils.nullifyEmptyString(name);
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = StringUtils.nullifyEmptyString(name2);
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = StringUtils.nullifyEmptyString(reference);
    }

    public PaymentTerm getPaymentTerm() {
        return paymentTerm;
    }

    public void setPaymentTerm(PaymentTerm paymentTerm) {
        this.paymentTerm = paymentTerm;
    }

    public String getPhoneNumber1() {
        return phoneNumber1;
    }

    public void setPhoneNumber1(String phoneNumber1) {
        this.phoneNumber1 = StringUtils.nullifyEmptyString(phoneNumber1);
    }

    public String getPhoneNumber2() {
        return phoneNumber2;
    }

    public void setPhoneNumber2(String phoneNumber2) {
        this.phoneNumber2 = StringUtils.nullifyEmptyString(phoneNumber2);
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = StringUtils.nullifyEmptyString(postCode);
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public String getTaxRateServerId() {
        return taxRateServerId;
    }

    public void setTaxRateServerId(String taxRateServerId) {
        // Stored as given, like currency and debtorId.
        this.taxRateServerId = taxRateServerId;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        // Routed through nullifyEmptyString, as are the other contact fields.
        this.vatNumber = StringUtils.nullifyEmptyString(vatNumber);
    }

    public Calendar getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(Calendar lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
