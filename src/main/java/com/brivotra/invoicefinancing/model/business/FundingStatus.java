/*
 * Wraps a funding status type and its checked flag, tied to a filter id, and converts the type to
 * and from text, raw ordinals, a separate numeric code and a localized name. The converters fall
 * back to NONE, or to the list's first string, instead of throwing. The type's text form comes
 * from its position in fundingStatusStrings, which must follow the enum order. Id, filter id, type
 * and checked flag travel through an Android Parcel in a fixed order.
 */
package com.brivotra.invoicefinancing.model.business;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.FundingStatusEntity;
import com.brivotra.invoicefinancing.model.FundingStatusType;
import com.brivotra.invoicefinancing.util.ConversionUtils;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FundingStatus extends FundingStatusEntity implements Parcelable
{

    /**
     * An static initialized list of strings.
     */
    private static final List<String> fundingStatusStrings = new ArrayList<String>(Arrays.asList("NONE", "TO_CONFIRM", "BEING_VALIDATED", "FUNDED", "TWICE_PAYMENT", "HISTORY_PAID", "CANCELLED", "CLOSED", "PAID"));

    /**
     * Funding status type mapping
     *
     * @param fundingStatusType funding status type to convert
     * @return funding status as a string
     */
    public static String convertFundingStatus(FundingStatusType fundingStatusType)
    {
        String fundingStatus;
        try
        {
            // List position i must hold the text for the enum constant with ordinal i, so
            // inserting or reordering an entry in either the list or the enum changes every
            // mapping after it.
            fundingStatus = fundingStatusStrings.get(fundingStatusType.ordinal());
        }
        catch (Exception e)
        {
            // Reached when the type is null, where ordinal() throws NullPointerException, or when
            // its ordinal is past the list end; the result is the entry at index 0, "NONE".
            fundingStatus = fundingStatusStrings.get(0);
        }

        return fundingStatus;
    }

    /**
     * Mapping between api funding status and the cached ones.
     *
     * @param fundingStatus Funding status data from API
     * @return matching FundingStatusType value
     */
    public static FundingStatusType convertFundingStatus(String fundingStatus)
    {
        FundingStatusType result;

        try
        {
            // indexOf returns -1 for an unknown or null string, and values()[-1] throws
            // ArrayIndexOutOfBoundsException, so the catch yields NONE; matching is exact and
            // case-sensitive, so "funded" in lower case also gives NONE.
            int index = fundingStatusStrings.indexOf(fundingStatus);
            result = FundingStatusType.values()[index];
        }
        catch (Exception e)
        {
            result = FundingStatusType.NONE;
        }
        return result;
    }

    /**
     * Mapping between api funding status and the cached ones.
     *
     * @param fundingStatus Funding status data from API
     * @return matching {@link FundingStatusType} value
     */
    public static FundingStatusType convertFundingStatus(int fundingStatus)
    {
        FundingStatusType result;

        try
        {
            // Treats the int as an ordinal; a negative value or one at or beyond the number of
            // constants throws and is mapped to NONE.
            result = FundingStatusType.values()[fundingStatus];
        }
        catch (Exception e)
        {
            result = FundingStatusType.NONE;
        }

        return result;
    }

    /**
     * To funding status
     *
     * @param fundingStatus funding status
     * @return {@link FundingStatusType} value.
     */
    public static FundingStatusType convertToFundingStatus(int fundingStatus)
    {
        // Uses its own numeric scheme, not ordinals: 40 gives PAID, 20 gives FUNDED, 10 gives
        // TO_CONFIRM, and any other value, 0 included, gives NONE.
        switch (fundingStatus)
        {
            case 40:
                return FundingStatusType.PAID;
            case 20:
                return FundingStatusType.FUNDED;
            case 10:
                return FundingStatusType.TO_CONFIRM;
            default:
                return FundingStatusType.NONE;
        }
    }

    /**
     * Kept only in memory: it takes part in equals and hashCode but is neither written to nor read
     * from the Parcel, so an object rebuilt from a parcel has 0 here.
     */
    private int documentType;

    /**
     * Constructor.
     */
    public FundingStatus()
    {
    }

    public FundingStatus(FundingStatusType fundingStatusType, boolean checked)
    {
        this.setFundingStatusType(fundingStatusType);
        this.setChecked(checked);
    }

    /**
     * Reads id, filter id, type ordinal and checked flag in writeToParcel's order; the ordinal
     * indexes values() directly, so both sides need the same enum order.
     */
    private FundingStatus(Parcel in)
    {
        this.setId(in.readLong());
        this.setFilterId(in.readLong());
        this.setFundingStatusType(FundingStatusType.values()[in.readInt()]);
        this.setChecked(ConversionUtils.intToBoolean(in.readInt()));
    }


    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeLong(this.getId());
        out.writeLong(this.getFilterId());
        // getFundingStatusType() must be non-null here because ordinal() is called on it.
        out.writeInt(this.getFundingStatusType().ordinal());
        out.writeInt(ConversionUtils.booleanToInt(this.isChecked()));
    }

    public static final Parcelable.Creator<FundingStatus> CREATOR = new Parcelable.Creator<FundingStatus>()
    {
        public FundingStatus createFromParcel(Parcel in)
        {
            return new FundingStatus(in);
        }

        public FundingStatus[] newArray(int size)
        {
            return new FundingStatus[size];
        }
    };

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof FundingStatus)) return false;

        FundingStatus that = (FundingStatus) o;

        // Compares id, filter id, type, checked flag and document type; hashCode mixes the same
        // five values, so equal objects hash alike.
        if (getId() != that.getId()) return false;
        if (getFilterId() != that.getFilterId()) return false;
        if (getFundingStatusType() != that.getFundingStatusType()) return false;
        if(isChecked() != that.isChecked()) return false;
        return getDocumentType() == that.getDocumentType();
    }

    @Override
    public int hashCode()
    {
        int result = (int) (getId() ^ (getId() >>> 32));
        result = 31 * result + (int) (getFilterId() ^ (getFilterId() >>> 32));
        result = 31 * result + getFundingStatusType().ordinal();
        result = 31 * result + (isChecked()? 1:0);
        result = 31 * result + getDocumentType();
        return result;
    }

    private String getFundingStatusName(Resources res)
    {
        String fundingStatus;
        // Each listed type selects its own string resource; a type with no case gives an empty
        // string, and a null type makes the switch throw NullPointerException.
        switch (this.getFundingStatusType())
        {
            case NONE:
                fundingStatus = res.getString(R.string.status_funding_none);
                break;
            case TO_CONFIRM:
                fundingStatus = res.getString(R.string.status_funding_to_confirm);
                break;
            case BEING_VALIDATED:
                fundingStatus = res.getString(R.string.status_funding_being_valided);
                break;
            case FUNDED:
                fundingStatus = res.getString(R.string.status_funding_funded);
                break;
            case TWICE_PAYMENT:
                fundingStatus = res.getString(R.string.status_twice_payment);
                break;
            case CANCELLED:
                fundingStatus = res.getString(R.string.status_canceled);
                break;
            case EXPIRED:
                fundingStatus = res.getString(R.string.status_funding_expired);
                break;
            case CLOSED:
                fundingStatus = res.getString(R.string.status_funding_closed);
                break;
            case PAID:
                fundingStatus = res.getString(R.string.status_paid);
                break;
            default:
                fundingStatus = "";
        }

        return fundingStatus;
    }

    public String getFundingStatusNameFirstUpperCase(Resources res)
    {
        // Resolves the localized name first, then capitalises its first letter through
        // StringUtils; an empty name is passed to StringUtils as is.
        return StringUtils.capitalizeFirstLetter(this.getFundingStatusName(res));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
