/*
 * Models a product category with a server id, an accounting code and a description on top of the
 * entity's id, timestamps and sync flags, and makes it Parcelable so Product and Line can nest it
 * in their own parcels.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.ProductCategoryEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

public class ProductCategory extends ProductCategoryEntity implements Parcelable {

    public static final Creator<ProductCategory> CREATOR = new Creator<ProductCategory>() {
        @Override
        public ProductCategory createFromParcel(Parcel source) {
            return new ProductCategory(source);
        }

        @Override
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };

    public ProductCategory() {
        super();
    }


    /**
     * Fields are read in exactly the order writeToParcel writes them: id, three dates, three flags
     * as ints, then the three strings; changing one side alone misreads every later field.
     */
    private ProductCategory(Parcel in) {
        setId(in.readLong());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));
        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        setLoading(ConversionUtils.intToBoolean(in.readInt()));

        setProductCategoryId(in.readString());
        setAccountingCode(in.readString());
        setDescription(in.readString());
    }

    /**
     * Product and Line reach this through writeParcelable, so this layout is part of their parcel
     * layouts too.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getId());
        out.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getDeletedAt()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeUpdate()));
        out.writeInt(ConversionUtils.booleanToInt(isLoading()));

        out.writeString(getProductCategoryId());
        out.writeString(getAccountingCode());
        out.writeString(getDescription());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
