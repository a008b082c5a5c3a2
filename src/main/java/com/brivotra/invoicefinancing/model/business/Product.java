/*
 * Models a product with reference, unit, unit price, a product category, a tax rate and
 * descriptions in several languages, and makes it Parcelable. The category and tax rate are kept
 * both as objects and as id fields; setTaxRate keeps the tax ids in step with its object, but
 * setProductCategory leaves the category ids alone. The main description is held apart from the
 * list of per-language ones, and getLocalizedDescription searches only the list.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.ProductEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.ArrayList;
import java.util.List;

public class Product extends ProductEntity implements Parcelable {
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    private ProductCategory productCategory;
    private TaxRate taxRate;
    private LocalizedDescription mainLocalizedDescription;

    private List<LocalizedDescription> localizedDescriptions;

    /**
     * Starts with category id -1 rather than 0, and the tax rate object is assigned directly, so
     * the tax ids keep their defaults until setTaxRate is called.
     */
    public Product() {
        super();
        this.setReference("");
        this.setUnitPrice(0d);
        this.setProductCategoryId(-1);
        this.localizedDescriptions = new ArrayList<>();
        this.taxRate = new TaxRate();
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public TaxRate getTaxRate() {
        return taxRate;
    }

    /**
     * Unlike Line.setTaxRate, a null argument resets the ids to 0 and null instead of keeping the
     * old ones.
     */
    public void setTaxRate(TaxRate taxRate) {
        this.taxRate = taxRate;
        setTaxRateId(taxRate != null ? taxRate.getId() : 0);
        setTaxRateServerId(taxRate != null ? taxRate.getTaxRateId() : null);
    }

    public LocalizedDescription getMainLocalizedDescription() {
        return mainLocalizedDescription;
    }

    public void setMainLocalizedDescription(LocalizedDescription mainLocalizedDescription) {
        this.mainLocalizedDescription = mainLocalizedDescription;
    }

    public List<LocalizedDescription> getLocalizedDescriptions() {
        return localizedDescriptions;
    }

    public void setLocalizedDescriptions(List<LocalizedDescription> localizedDescriptions) {
        this.localizedDescriptions = localizedDescriptions;
    }

    /**
     * Reads in writeToParcel's order; the parcel layout is shared with Line, which nests this
     * object in its own parcel.
     */
    private Product(Parcel in) {
        this.setId(in.readLong());
        this.setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        this.setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        this.setDeletedAt(ConversionUtils.longToDate(in.readLong()));
        this.setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        this.setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        this.setLoading(ConversionUtils.intToBoolean(in.readInt()));

        this.setProductId(in.readString());
        this.setReference(in.readString());
        this.setUnit(in.readString());
        this.setUnitPrice(in.readDouble());
        this.setProductCategoryId(in.readLong());
        this.setProductCategoryServerId(in.readString());
        // The category object is set without touching the category ids read just before it.
        this.setProductCategory(in.readParcelable(ProductCategory.class.getClassLoader()));

        this.setMainLocalizedDescription(in.readParcelable(LocalizedDescription.class.getClassLoader()));
        this.setLocalizedDescriptions(new ArrayList<>());
        // The list is created first because readList appends into the list it is given.
        in.readList(this.getLocalizedDescriptions(), LocalizedDescription.class.getClassLoader());

        this.setTaxRateId(in.readLong());
        this.setTaxRateServerId(in.readString());
        // Overwrites the tax ids read just above: from the object when present, or with 0 and null
        // when the parcel holds null.
        this.setTaxRate(in.readParcelable(TaxRate.class.getClassLoader()));

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.getId());
        out.writeLong(ConversionUtils.dateToLong(this.getCreatedAt()));
        out.writeLong(ConversionUtils.dateToLong(this.getUpdatedAt()));
        out.writeLong(ConversionUtils.dateToLong(this.getDeletedAt()));
        out.writeInt(ConversionUtils.booleanToInt(this.isMustBeSent()));
        out.writeInt(ConversionUtils.booleanToInt(this.isMustBeUpdate()));
        out.writeInt(ConversionUtils.booleanToInt(this.isLoading()));

        out.writeString(this.getProductId());
        out.writeString(this.getReference());
        out.writeString(this.getUnit());
        out.writeDouble(this.getUnitPrice());
        out.writeLong(this.getProductCategoryId());
        out.writeString(this.getProductCategoryServerId());
        out.writeParcelable(this.getProductCategory(), flags);

        // A null main description is written as a null marker and read back as null.
        out.writeParcelable(this.getMainLocalizedDescription(), flags);

        out.writeList(getLocalizedDescriptions());

        out.writeLong(this.getTaxRateId());
        out.writeString(this.getTaxRateServerId());
        out.writeParcelable(this.getTaxRate(), flags);
    }

    /**
     * Matches ignoring case and returns the first hit, so "de" finds an entry stored as "DE"; a
     * null list, a null language or no match gives null.
     */
    public LocalizedDescription getLocalizedDescription(String language) {
        LocalizedDescription localizedDescription = null;
        boolean found = false;
        if (localizedDescriptions != null) {
            for (int i = 0; i < localizedDescriptions.size() && !found; i++) {
                if (localizedDescriptions.get(i).getLanguage().equalsIgnoreCase(language)) {
                    localizedDescription = localizedDescriptions.get(i);
                    found = true;
                }
            }
        }
        return localizedDescription;
    }
}
