/*
 * Plain holder for one saved list filter: an optional date range, the document type it applies to
 * and whether it is the default.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import java.util.Calendar;

/**
 * List filter of one document type. Null dates mean no date range.
 */
public class FilterEntity {
    private long id;
    /**
     * Setters store the caller's Calendar object itself and getters return it, so changing a
     * returned Calendar changes this filter's range.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * This class gives no meaning to the documentType numbers; a new filter holds 0.
     */
    private int documentType;
    private boolean isDefault;

    public FilterEntity() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setStartDate(Calendar startDate) {
        this.startDate = startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public void setEndDate(Calendar endDate) {
        this.endDate = endDate;
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
