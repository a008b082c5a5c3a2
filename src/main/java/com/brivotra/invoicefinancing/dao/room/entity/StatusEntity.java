/*
 * Pairs a StatusType with a checked flag under a filterId, one selectable status entry per
 * instance; it is a plain bean with no logic, and isChecked starts false.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import com.brivotra.invoicefinancing.model.StatusType;

public class StatusEntity {
    private long id;
    /**
     * Numeric link value, 0 until set; nothing here checks it.
     */
    private long filterId;
    private StatusType statusType;
    private boolean isChecked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFilterId() {
        return filterId;
    }

    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    public StatusType getStatusType() {
        return statusType;
    }

    public void setStatusType(StatusType statusType) {
        this.statusType = statusType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
