/*
 * Abstract base for models that share a numeric id, creation, update and deletion timestamps, and
 * three flags. It supplies the Parcel handling for these common fields: writeToParcel writes them
 * in a fixed order and the Parcel constructor reads them back in that same order. A subclass that
 * adds fields has to call super.writeToParcel and super(in) before handling its own fields, so the
 * positions line up. Dates pass through ConversionUtils as longs and flags pass as ints. toString
 * prints the same fields as one line of text.
 */
package com.brivotra.invoicefinancing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Calendar;

public abstract class  BaseModel implements Parcelable {

    protected long      id;
    protected Calendar  createdAt;
	protected Calendar  updatedAt;

    protected Calendar  deletedAt;
    protected boolean   mustBeSent;
    protected boolean   mustBeUpdate;

    /**
     * The loading flag is parceled along with the other fields, so it survives a trip through a
     * Parcel.
     */
    protected boolean   isLoading;

    public BaseModel(){

    }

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

    /**
     * Reads exactly what writeToParcel writes, field by field. Any change to one method must be
     * matched in the other, or every later field is read from the wrong position.
     */
    public BaseModel(Parcel in) {
        setId(in.readLong());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));
        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        setLoading(ConversionUtils.intToBoolean(in.readInt()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        dest.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        dest.writeLong(ConversionUtils.dateToLong(getDeletedAt()));
        dest.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
        dest.writeInt(ConversionUtils.booleanToInt(isMustBeUpdate()));
        dest.writeInt(ConversionUtils.booleanToInt(isLoading()));
    }

    @Override
    public String toString() {
        return "id="          + id          + ", "
                + "createdAt=" + StringUtils.formatDateToYearMonthDaysHoursMinutesSeconds(createdAt) + ", "
                + "updatedAt=" + StringUtils.formatDateToYearMonthDaysHoursMinutesSeconds(updatedAt) + ", "
                + "deletedAt=" + StringUtils.formatDateToYearMonthDaysHoursMinutesSeconds(deletedAt) + ", "
                + "mustBeSent=" + mustBeSent       + ", "
                + "mustBeUpdate=" + mustBeUpdate      + ", "
                + "isLoading=" + isLoading;
    }
}
