/*
 * Plain holder for one language's description text, owned by a product or by an expense category
 * through two numeric owner ids, with its own creation, update and deletion times.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Description in one language of a product (productId) or of an expense category
 * (expenseCategoryId); the other owner id stays 0.
 */
public class LocalizedDescriptionEntity implements Serializable {
    /**
     * Local key of this row; the owner is read from productId or expenseCategoryId, not from here.
     */
    private long id;
    private long productId;
    private long expenseCategoryId;
    /**
     * The format of the language string is not checked here; any value, including null, is stored.
     */
    private String language;
    private String description;
    /**
     * Every field is a long, String or Calendar, each of which Java can serialize, so a whole
     * instance can pass through Java serialization as declared by Serializable.
     */
    private Calendar createdAt;
    private Calendar updatedAt;
    private Calendar deletedAt;

    public LocalizedDescriptionEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getExpenseCategoryId() {
        return expenseCategoryId;
    }

    public void setExpenseCategoryId(long expenseCategoryId) {
        this.expenseCategoryId = expenseCategoryId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
}
