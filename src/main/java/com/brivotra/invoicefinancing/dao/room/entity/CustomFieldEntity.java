/*
 * Mutable record of one key/value field owned by the document in documentId. Alongside the pair it
 * keeps three Calendar timestamps and three independent flags, mustBeSent, mustBeUpdate and
 * isLoading. Unlike AttachmentEntity it has no document type and is not Serializable.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.Calendar;

/**
 * Key/value field of a document (documentId).
 */
public class CustomFieldEntity {
    private long id;
    /**
     * The timestamps are null until set, so a null deletedAt reads as a field with no deletion
     * time.
     */
    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;
    private boolean mustBeSent;
    /**
     * Kept apart from mustBeSent, so a record can carry both flags at once.
     */
    private boolean mustBeUpdate;
    private boolean isLoading;
    private String keyName;
    private String value;
    /**
     * Owner key only, with no type to pair it with.
     */
    private long documentId;

    public CustomFieldEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Hands back the stored Calendar itself, so a caller that changes it changes this entity's
     * timestamp too.
     */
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
     * The parameter is named loading, which is why the field isLoading is assigned without this.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getDocumentId() {
        return documentId;
    }

    public void setDocumentId(long documentId) {
        this.documentId = documentId;
    }
}
