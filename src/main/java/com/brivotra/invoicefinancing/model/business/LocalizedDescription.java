/*
 * Pairs a description text with a language code, alongside expense category and product ids, and
 * makes it Parcelable. The static lookup picks the entry for one language from a list by matching
 * ignoring case, while equals compares language and text exactly.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.LocalizedDescriptionEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.List;

public class LocalizedDescription extends LocalizedDescriptionEntity implements Parcelable {

    public static final Creator<LocalizedDescription> CREATOR = new Creator<LocalizedDescription>() {
        @Override
        public LocalizedDescription createFromParcel(Parcel source) {
            return new LocalizedDescription(source);
        }

        @Override
        public LocalizedDescription[] newArray(int size) {
            return new LocalizedDescription[size];
        }
    };

    public LocalizedDescription() {

    }

    /**
     * Ids and dates stay at their defaults; only language and text are set.
     */
    public LocalizedDescription(String description, String currentLanguage) {
        setLanguage(currentLanguage);
        setDescription(description);
    }

    /**
     * Reads in the same order as writeToParcel: three ids, language, description, then three
     * dates.
     */
    private LocalizedDescription(Parcel in) {
        setId(in.readLong());
        setExpenseCategoryId(in.readLong());
        setProductId(in.readLong());
        setLanguage(in.readString());
        setDescription(in.readString());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));
    }

    /**
     * Returns the first entry whose language matches ignoring case, so "fr" finds an entry stored
     * as "FR"; a null list, a null language or no match gives null. An entry with a null language
     * throws.
     */
    public static LocalizedDescription getLocalizedDescription(List<LocalizedDescription> localizedDescriptions, String language) {
        LocalizedDescription localizedDescription = null;
        boolean found = false;
        if ((localizedDescriptions != null) & (language != null)) {
            for (int i = 0; i < localizedDescriptions.size() && !found; i++) {
                if (localizedDescriptions.get(i).getLanguage().equalsIgnoreCase(language)) {
                    localizedDescription = localizedDescriptions.get(i);
                    found = true;
                }
            }
        }
        return localizedDescription;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        dest.writeLong(getExpenseCategoryId());
        dest.writeLong(getProductId());
        dest.writeString(getLanguage());
        dest.writeString(getDescription());
        dest.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        dest.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        dest.writeLong(ConversionUtils.dateToLong(getDeletedAt()));
    }

    /**
     * Ids and dates are not compared, so two rows with the same language and text are equal; a
     * null language or description on this object throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalizedDescription)) return false;

        final LocalizedDescription that = (LocalizedDescription) o;
        return this.getLanguage().equals(that.getLanguage())
                && this.getDescription().equals(that.getDescription());
    }
}
