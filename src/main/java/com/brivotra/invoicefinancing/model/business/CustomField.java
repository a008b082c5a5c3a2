/*
 * CustomField is a key/value entry tied to a document, with Android Parcel transport and copying.
 * cloneCustomField copies by writing the field into a fresh Parcel and reading it back through
 * CREATOR, so the copy holds exactly what writeToParcel writes; it then clears the local id and
 * the document id. writeToParcel and the private Parcel constructor must list the same ten values
 * in the same order: the id, three dates as longs, three flags as ints, the key, the value and the
 * document id.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.CustomFieldEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomField class translation.
 * Use to translate CustomFieldEntity to CustomField and vice versa.
 */
public class CustomField extends CustomFieldEntity implements Parcelable {

    /**
     * Because the Parcel constructor is private, code outside the class can only rebuild a
     * CustomField from a Parcel through this CREATOR.
     */
    public static final Creator<CustomField> CREATOR = new Creator<CustomField>() {
        @Override
        public CustomField createFromParcel(Parcel in) {
            return new CustomField(in);
        }

        @Override
        public CustomField[] newArray(int size) {
            return new CustomField[size];
        }
    };

    public CustomField() {
        // Not implemented
    }

    public CustomField(String pKeyName, String pValue) {
        setKeyName(pKeyName);
        setValue(pValue);
    }

    /**
     * Clone a custom field.
     */
    public CustomField cloneCustomField() {
        // The Parcel comes from the platform pool and is given back with recycle once the copy has
        // been read.
        Parcel parcel = Parcel.obtain();
        this.writeToParcel(parcel, 0);
        // Rewinds to the start; without this, the read would begin after the data just written.
        parcel.setDataPosition(0);
        CustomField customField = CustomField.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The copy keeps the key, value, dates and flags but has no local id and no document. For
        // example, a field with id 12 on document 5 comes back with id 0 and documentId 0.
        customField.setId(0L);
        customField.setDocumentId(0L);
        return customField;
    }

    /**
     * Clone a list of custom fields.
     */
    public static List<CustomField> cloneCustomFieldList(List<CustomField> customFieldList) {
        // Each element is copied through cloneCustomField in list order. A null list fails at
        // size().
        List<CustomField> customFieldListClone = new ArrayList<>();
        int iSize = customFieldList.size();
        for (int j = 0; j < iSize; j++) {
            customFieldListClone.add(customFieldList.get(j).cloneCustomField());
        }
        return customFieldListClone;
    }


    /**
     * Constructor CustomField from Parcelable passed through in parameter.
     *
     * @param in : Parcelable
     */
    private CustomField(Parcel in) {
        setId(in.readLong());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));

        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        setLoading(ConversionUtils.intToBoolean(in.readInt()));

        setKeyName(in.readString());
        setValue(in.readString());
        setDocumentId(in.readLong());
    }

    /**
     * Write custom field items into parcelable.
     *
     * @param out   : out Parcel
     * @param flags : int
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keep this order identical to the private Parcel constructor; a value added here must be
        // read at the same position there.
        out.writeLong(getId());
        out.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getDeletedAt()));

        out.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeUpdate()));
        out.writeInt(ConversionUtils.booleanToInt(isLoading()));

        out.writeString(getKeyName());
        out.writeString(getValue());
        out.writeLong(getDocumentId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
