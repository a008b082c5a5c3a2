/*
 * Stores one funding status choice for a filter: its own id, the filterId it belongs to, a
 * FundingStatusType and whether it is checked, all as plain fields with unchecked accessors.
 */
package com.brivotra.invoicefinancing.dao.room.entity;

import com.brivotra.invoicefinancing.model.FundingStatusType;

/**
 * Define funding status entity of a filter
 */
public class FundingStatusEntity {
    private long id;
    private long filterId;
    private FundingStatusType fundingStatusType;
    /**
     * Defaults to false, so a new instance is unchecked until setChecked(true) is called.
     */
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

    public FundingStatusType getFundingStatusType() {
        return fundingStatusType;
    }

    public void setFundingStatusType(FundingStatusType fundingStatusType) {
        this.fundingStatusType = fundingStatusType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
