package com.brivotra.invoicefinancing.dao.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.brivotra.invoicefinancing.util.StringUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Creditor model.
 */
@Entity(tableName = "Creditor")
public class CreditorEntity implements Serializable {

    /**
     * With autoGenerate, an id of 0 is treated as unset and replaced by a new id on insert. This
     * is also why equals gives 0 special handling.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * createdAt, updatedAt and deletedAt carry no ColumnInfo name, so their columns take the field
     * names.
     */
    private Calendar createdAt;

    private Calendar updatedAt;

    private Calendar deletedAt;

    /**
     * mustBeSent and mustBeUpdate are plain persisted flags; nothing in this class sets them apart
     * from their setters.
     */
    private boolean mustBeSent;

    private boolean mustBeUpdate;

    @ColumnInfo(name = "lastSyncDate")
    private Calendar lastSyncDate;

    /**
     * Room ignores this field, so it is never stored and is false on every row loaded. It is still
     * written when the object is serialized, since it is not transient.
     */
    @Ignore
    private boolean isLoading;

    /**
     * expenseCategoryId and expenseCategoryServerId are kept side by side; nothing here keeps them
     * in step.
     */
    @ColumnInfo(name = "expenseCategoryId")
    private long expenseCategoryId;
    @ColumnInfo(name = "expenseCategoryServerId")
    private String expenseCategoryServerId;
    /**
     * This is the key for equality and hashing. Two creditors with equal text here are equal
     * whatever their local ids.
     */
    @ColumnInfo(name = "creditorId")
    private String creditorId;
    @ColumnInfo(name = "accountantNumber")
    private String accountantNumber;
    @ColumnInfo(name = "accountantReference")
    private String accountantReference;
    @ColumnInfo(name = "reference")
    private String reference;
    @ColumnInfo(name = "addressLine1")
    private String addressLine1;
    @ColumnInfo(name = "addressLine2")
    private String addressLine2;
    @ColumnInfo(name = "bic")
    private String bic;
    @ColumnInfo(name = "city")
    private String city;
    @ColumnInfo(name = "comments")
    private String comments;
    @ColumnInfo(name = "contactPerson")
    private String contactPerson;
    @ColumnInfo(name = "countryCode")
    private String countryCode;
    @ColumnInfo(name = "emailAddress")
    private String emailAddress;
    @ColumnInfo(name = "iban")
    private String iban;
    @ColumnInfo(name = "language")
    private String language;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "phoneNumber1")
    private String phoneNumber1;
    @ColumnInfo(name = "phoneNumber2")
    private String phoneNumber2;
    @ColumnInfo(name = "postCode")
    private String postCode;
    @ColumnInfo(name = "vatNumber")
    private String vatNumber;


    public CreditorEntity() {
        // Default constructor
    }

    /**
     * Sets only creditorId and leaves id at 0, so such an instance equals a stored creditor with
     * the same creditorId.
     */
    @Ignore
    public CreditorEntity(String creditorId) {
        this.creditorId = creditorId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so null needs no separate check.
        if (!(obj instanceof CreditorEntity)) {
            return false;
        }

        CreditorEntity creditorEntity = (CreditorEntity) obj;

        // Creditors not yet synchronised have no server id, compare local ids instead
        if (this.getCreditorId() != null || creditorEntity.getCreditorId() != null) {
            // If only one side has a creditorId, the result is false in either call direction.
            // Example: creditorId "A" with id 5 compared against no creditorId with id 5 gives
            // false.
            return this.getCreditorId() != null && this.getCreditorId().equals(creditorEntity.getCreditorId());
        }
        // Example: with no creditor id and id 5, this equals every creditor whose id is 5 and
        // that has no creditor id. Creditors not yet stored (id 0) only equal themselves.
        return this.getId() != 0 && this.getId() == creditorEntity.getId();
    }

    /**
     * Mirrors equals so that equal creditors get equal hashes. Creditors with a creditorId hash by
     * it; the rest hash by id folded into an int by xoring its high and low 32 bits. Example: id 5
     * gives 5, and id 2^32 + 1 gives 0.
     */
    @Override
    public int hashCode() {
        if (this.getCreditorId() != null) {
            return this.getCreditorId().hashCode();
        }
        return (int) (this.getId() ^ (this.getId() >>> 32));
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

    /**
     * Only changes the in-memory flag; Room never stores it.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getCreditorId() {
        return creditorId;
    }

    /**
     * Stored as given, unlike the other text setters, so an empty string counts as a set
     * creditorId in equals and hashCode.
     */
    public void setCreditorId(String creditorId) {
        this.creditorId = creditorId;
    }

    public long getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(long expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getExpenseCategoryServerId() {
        return expenseCategoryServerId;
    }

    /**
     * Also stored as given, without nullifyEmptyString.
     */
    public void setExpenseCategoryServerId(String expenseCategoryServerId) {
        this.expenseCategoryServerId = expenseCategoryServerId;
    }

    public String getAccountantNumber() {
        return accountantNumber;
    }

    public void setAccountantNumber(String accountantNumber) {
        // This and every later text setter route the value through StringUtils.nullifyEmptyString,
        // so the getter may not return the exact value passed in.
        this.accountantNumber = StringUtils.nullifyEmptyString(accountantNumber);
    }

    public String getAccountantReference() {
        return accountantReference;
    }

    public void setAccountantReference(String accountantReference) {
        this.accountantReference = StringUtils.nullifyEmptyString(accountantReference);
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = StringUtils.nullifyEmptyString(reference);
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

    public String getBic() {
        return bic;
    }

    public void setBic(String bic) {
        this.bic = StringUtils.nullifyEmptyString(bic);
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

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = StringUtils.nullifyEmptyString(emailAddress);
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = StringUtils.nullifyEmptyString(iban);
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

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = StringUtils.nullifyEmptyString(vatNumber);
    }

    public Calendar getLastSyncDate() {
        return lastSyncDate;
    }

    /**
     * Stored as given; the column name is fixed through ColumnInfo.
     */
    public void setLastSyncDate(Calendar lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }
}
