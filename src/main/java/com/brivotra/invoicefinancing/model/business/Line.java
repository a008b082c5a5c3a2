/*
 * Represents one line of a document with quantity, unit price, discount and links to a product,
 * product category and tax rate, and makes it Parcelable. Each link is held twice, as an object
 * and as a local id plus server id, and the three setters copy the ids from a non-null object. The
 * Parcel round trip also drives cloneLine, which copies a line that is not deleted and clears its
 * identity; cloneLinesList applies this to a whole list. Lines sort by display order, and
 * calculatePrice derives the stored price from quantity, unit price and discounts.
 */
package com.brivotra.invoicefinancing.model.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.LineEntity;
import com.brivotra.invoicefinancing.util.ConversionUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Line extends LineEntity implements Parcelable, Comparable {

    public static final Parcelable.Creator<Line> CREATOR = new Parcelable.Creator<Line>() {
        @Override
        public Line createFromParcel(Parcel source) {
            return new Line(source);
        }

        @Override
        public Line[] newArray(int size) {
            return new Line[size];
        }
    };

    private TaxRate taxRate;
    private ProductCategory productCategory;
    private Product product;

    /**
     * taxRate is assigned directly rather than through setTaxRate, so the tax rate ids are not
     * filled from it.
     */
    public Line() {
        super();
        setDisplayOrder(0);
        taxRate = new TaxRate();

        //Set default values
        setQuantity(1d);
        setDiscountRate(0d);
        setReference("");
        setUnit("");
        setUnitPrice(0d);
    }

    /**
     * The result holds clones only of lines that are not deleted, so it can be shorter than the
     * input; a null list throws.
     */
    public static List<Line> cloneLinesList(List<Line> lineList) {
        List<Line> newLineList = new ArrayList<>();

        int sizeList = lineList.size();
        for (int i = 0; i < sizeList; i++) {
            Line line = lineList.get(i).cloneLine();
            if (line != null) {
                newLineList.add(line);
            }
        }
        return newLineList;
    }


    /**
     * Mirrors writeToParcel field by field. Each id pair is read before its object, so a non-null
     * object read afterwards overwrites that pair through its setter, while a null object leaves
     * the read ids in place.
     */
    private Line(Parcel in) {
        setId(in.readLong());
        setCreatedAt(ConversionUtils.longToDate(in.readLong()));
        setUpdatedAt(ConversionUtils.longToDate(in.readLong()));
        setDeletedAt(ConversionUtils.longToDate(in.readLong()));
        setMustBeSent(ConversionUtils.intToBoolean(in.readInt()));
        setMustBeUpdate(ConversionUtils.intToBoolean(in.readInt()));
        setLoading(ConversionUtils.intToBoolean(in.readInt()));

        setLineId(in.readString());
        setDocumentId(in.readLong());
        setDescription(in.readString());
        setDiscountRate(in.readDouble());
        setDisplayOrder(in.readInt());
        setReference(in.readString());
        setQuantity(in.readDouble());
        setUnit(in.readString());
        setUnitPrice(in.readDouble());
        setPrice(in.readDouble());

        setProductId(in.readLong());
        setProductServerId(in.readString());
        setProduct(in.readParcelable(Product.class.getClassLoader()));

        setProductCategoryId(in.readLong());
        setProductCategoryServerId(in.readString());
        setProductCategory(in.readParcelable(ProductCategory.class.getClassLoader()));

        setTaxRateId(in.readLong());
        setTaxRateServerId(in.readString());
        setTaxRate(in.readParcelable(TaxRate.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(getId());
        out.writeLong(ConversionUtils.dateToLong(getCreatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getUpdatedAt()));
        out.writeLong(ConversionUtils.dateToLong(getDeletedAt()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeSent()));
        out.writeInt(ConversionUtils.booleanToInt(isMustBeUpdate()));
        out.writeInt(ConversionUtils.booleanToInt(isLoading()));

        out.writeString(getLineId());
        out.writeLong(getDocumentId());
        out.writeString(getDescription());
        out.writeDouble(getDiscountRate());
        out.writeInt(getDisplayOrder());
        out.writeString(getReference());
        out.writeDouble(getQuantity());
        out.writeString(getUnit());
        out.writeDouble(getUnitPrice());
        out.writeDouble(getPrice());

        out.writeLong(getProductId());
        out.writeString(getProductServerId());
        out.writeParcelable(getProduct(), flags);

        out.writeLong(getProductCategoryId());
        out.writeString(getProductCategoryServerId());
        out.writeParcelable(getProductCategory(), flags);

        out.writeLong(getTaxRateId());
        out.writeString(getTaxRateServerId());
        out.writeParcelable(getTaxRate(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public TaxRate getTaxRate() {
        return taxRate;
    }

    /**
     * A null argument clears the object but keeps the previous ids.
     */
    public void setTaxRate(TaxRate taxRate) {
        this.taxRate = taxRate;

        if (taxRate != null) {
            setTaxRateId(taxRate.getId());
            setTaxRateServerId(taxRate.getTaxRateId());
        }
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;

        if (productCategory != null) {
            setProductCategoryId(productCategory.getId());
            setProductCategoryServerId(productCategory.getProductCategoryId());
        }
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;

        if (product != null) {
            setProductId(product.getId());
            setProductServerId(product.getProductId());
        }
    }

    /**
     * Sorts ascending by display order, so orders 2, 0, 1 become 0, 1, 2; the argument must be a
     * Line or the cast throws.
     */
    @Override
    public int compareTo(Object to) {
        Line toLine = (Line) to;
        return Integer.compare(this.getDisplayOrder(), toLine.getDisplayOrder());
    }

    /**
     * Returns null for a deleted line, which cloneLinesList relies on to skip it.
     */
    public Line cloneLine() {
        Line line = null;
        if (!isDeleted()) {
            //The clone is made by writing the line to a parcel and then recreating a new line from it.
            Parcel p = Parcel.obtain();
            // Writing and reading back also creates new product, category and tax rate objects, so
            // the clone shares none of them with this line.
            writeToParcel(p, 0);
            // The position must be rewound to 0 before reading, since writing left it at the end
            // of the data.
            p.setDataPosition(0);

            line = Line.CREATOR.createFromParcel(p);
            p.recycle();

            //Reset the fields of the clone that have to be reset
            line.setId(0);
            line.setLineId(null);
            line.setDocumentId(0);
            line.setCreatedAt(Calendar.getInstance());
            line.setUpdatedAt(line.getCreatedAt());
            line.setMustBeSent(false);
        }
        return line;
    }

    /**
     * Applies the line discount, then the global discount, each as a fraction of the running
     * price: quantity 2, unit price 50, discount 0.1 and global 0.05 give 100, then 90, then 85.5.
     * The discounts compound rather than add, so 0.1 and 0.05 take off 14.5 percent of 100, not
     * 15.
     */
    public void calculatePrice(double globalDiscountRate) {
        double price = getQuantity() * getUnitPrice();
        price -= getDiscountRate() * price;
        price -= globalDiscountRate * price;
        setPrice(price);
    }

    public boolean isDeleted() {
        return getDeletedAt() != null;
    }

    /**
     * Deleting also clears mustBeSent, while flagAsUndeleted sets it again.
     */
    public void flagAsDeleted() {
        setDeletedAt(Calendar.getInstance());
        setMustBeSent(false);
    }


    public void flagAsUndeleted() {
        setDeletedAt(null);
        setMustBeSent(true);
    }
}
