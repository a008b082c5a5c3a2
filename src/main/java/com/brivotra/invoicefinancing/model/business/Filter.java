/*
 * Holds a saved filter's FilterEntity fields together with two lists of selectable status entries
 * and funding status entries, and carries the whole set across an Android Parcel. Callers add
 * entries, tick or untick them by list position, then read back the status types that are ticked.
 * The parcel constructor reads fields in exactly the order writeToParcel writes them, and equals
 * and hashCode cover the same seven values, both lists included.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.FilterEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

public class Filter extends FilterEntity implements Parcelable
{

    /**
     * Both lists start empty in the public constructor, so add and toggle calls work without
     * calling a setter first; if a setter stores null, getStatusTypeChecked still returns an empty
     * list, but addStatus and setStatusChecked throw NullPointerException.
     */
    private List<Status> statusList;

    private List<FundingStatus> fundingStatusList;

    public Filter()
    {
        this.statusList = new ArrayList<>();
        this.fundingStatusList = new ArrayList<>();
    }

    public List<Status> getStatusList()
    {
        return statusList;
    }

    public void setStatusList(List<Status> statusList)
    {
        this.statusList = statusList;
    }

    public List<FundingStatus> getFundingStatusList()
    {
        return fundingStatusList;
    }

    public void setFundingStatusList(List<FundingStatus> fundingStatusList)
    {
        this.fundingStatusList = fundingStatusList;
    }

    /**
     * Reads id, start date, end date, document type, default flag, then both lists; this sequence
     * must match writeToParcel field for field, because a Parcel has no field names and one
     * mismatch shifts every later read. The lists are created before readList because readList
     * appends into the list it is given.
     */
    private Filter(Parcel in)
    {
        this.setId(in.readLong());
        this.setStartDate(ConversionUtils.longToDate(in.readLong()));
        this.setEndDate(ConversionUtils.longToDate(in.readLong()));
        this.setDocumentType(in.readInt());
        this.setDefault(ConversionUtils.intToBoolean(in.readInt()));
        this.statusList = new ArrayList<>();
        in.readList(this.statusList, Status.class.getClassLoader());
        this.fundingStatusList = new ArrayList<>();
        in.readList(this.fundingStatusList, FundingStatus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(this.getId());
        out.writeLong(ConversionUtils.dateToLong(this.getStartDate()));
        out.writeLong(ConversionUtils.dateToLong(this.getEndDate()));
        out.writeInt(this.getDocumentType());
        out.writeInt(ConversionUtils.booleanToInt(this.isDefault()));
        out.writeList(this.statusList);
        out.writeList(this.fundingStatusList);
    }

    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>()
    {
        public Filter createFromParcel(Parcel in)
        {
            return new Filter(in);
        }

        public Filter[] newArray(int size)
        {
            return new Filter[size];
        }
    };

    public boolean isInvoicesFilter()
    {
        // True only when the stored document type is 1; every other value gives false.
        return this.getDocumentType() == 1;
    }

    public void addStatus(Status status)
    {
        this.statusList.add(status);
    }

    public void setStatusChecked(int position, boolean isChecked)
    {
        // position must lie in 0..size-1, else List.get throws IndexOutOfBoundsException; the
        // Status object is changed in place, so anyone holding the same list sees the new flag.
        this.statusList.get(position).setChecked(isChecked);
    }

    public void addFundingStatus(FundingStatus fundingStatus)
    {
        this.fundingStatusList.add(fundingStatus);
    }

    public void setFundingStatusChecked(int position, boolean isChecked)
    {
        this.fundingStatusList.get(position).setChecked(isChecked);
    }

    public boolean startDateValid()
    {
        return this.getStartDate() != null ? true : false;
    }

    public boolean endDateValid()
    {
        return this.getEndDate() != null ? true : false;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof Filter)) return false;

        Filter filter = (Filter) o;

        // List equality is element by element and order-sensitive, so the same statuses in a
        // different order make two filters unequal.
        if (getId() != filter.getId()) return false;
        if (getDocumentType() != filter.getDocumentType()) return false;
        if (isDefault() != filter.isDefault()) return false;
        if (getStartDate() != null ? !getStartDate().equals(filter.getStartDate()) : filter.getStartDate() != null)
            return false;
        if (getEndDate() != null ? !getEndDate().equals(filter.getEndDate()) : filter.getEndDate() != null)
            return false;
        if (getStatusList() != null ? !getStatusList().equals(filter.getStatusList()) : filter.getStatusList() != null)
            return false;
        return getFundingStatusList() != null ? getFundingStatusList().equals(filter.getFundingStatusList()) : filter.getFundingStatusList() == null;
    }

    @Override
    public int hashCode()
    {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, e.g. id 5 gives 5
        // and id 2^32 gives 1, then mixes in, with factor 31, the same fields equals compares.
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (getStartDate() != null ? getStartDate().hashCode() : 0);
        result = 31 * result + (getEndDate() != null ? getEndDate().hashCode() : 0);
        result = 31 * result + getDocumentType();
        result = 31 * result + (isDefault() ? 1 : 0);
        result = 31 * result + (getStatusList() != null ? getStatusList().hashCode() : 0);
        result = 31 * result + (getFundingStatusList() != null ? getFundingStatusList().hashCode() : 0);
        return result;
    }

    /**
     * Returns a new list, empty when the status list is null, with the status type of each checked
     * entry in list order; e.g. A checked, B unchecked, C checked give [A's type, C's type].
     */
    public ArrayList<StatusType> getStatusTypeChecked()
    {
        ArrayList<StatusType> statusTypes = new ArrayList<>();

        if (this.getStatusList() == null)
        {
            return statusTypes;
        }

        Status status;
        int count = this.getStatusList().size();
        for (int i = 0; i < count; i++)
        {
            status = this.getStatusList().get(i);
            if (status.isChecked())
            {
                statusTypes.add(status.getStatusType());
            }
        }

        return statusTypes;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
