/*
 * ExpenseCategory extends the stored category with two in-memory links, its parent category and a
 * main localized description. It also converts between the stored strings and Color and Icon
 * objects. Parcel transport carries seven stored values: the local and server ids of the category
 * and of its parent, the thumbnail file name, the color string and the expense account. After
 * unparceling, the parent and description objects are null while the parent's ids are still
 * present.
 */
package com.brivotra.invoicefinancing.model.business;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivotra.invoicefinancing.dao.room.entity.ExpenseCategoryEntity;
import com.brivotra.invoicefinancing.model.Color;
import com.brivotra.invoicefinancing.model.Icon;

/**
 * ExpenseCategory class translation.
 * Use to translate ExpenseCategoryEntity to ExpenseCategory and vice versa.
 */
public class ExpenseCategory extends ExpenseCategoryEntity implements Parcelable {

    /**
     * Rebuilds a category through the private Parcel constructor, the only way to reach it from
     * outside the class.
     */
    public static final Creator<ExpenseCategory> CREATOR = new Creator<ExpenseCategory>() {
        @Override
        public ExpenseCategory createFromParcel(Parcel source) {
            return new ExpenseCategory(source);
        }

        @Override
        public ExpenseCategory[] newArray(int size) {
            return new ExpenseCategory[size];
        }
    };

    /**
     * Set only through setParentExpenseCategory. Changing it does not update the stored parent
     * ids, which are kept separately.
     */
    private ExpenseCategory parentExpenseCategory;

    private LocalizedDescription mainLocalizedDescription;

    public ExpenseCategory() {
        super();
    }

    /**
     * Carries the category's own fields, read in the order writeToParcel writes them; the parent
     * and the description do not travel.
     */
    private ExpenseCategory(Parcel in) {
        setId(in.readLong());
        setExpenseCategoryId(in.readString());
        setParentExpenseCategoryId(in.readLong());
        setParentExpenseCategoryServerId(in.readString());
        setThumbnailFilename(in.readString());
        setBackgroundColorString(in.readString());
        setExpenseAccount(in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the Parcel constructor's read order, value for value.
        out.writeLong(getId());
        out.writeString(getExpenseCategoryId());
        out.writeLong(getParentExpenseCategoryId());
        out.writeString(getParentExpenseCategoryServerId());
        out.writeString(getThumbnailFilename());
        out.writeString(getBackgroundColorString());
        out.writeString(getExpenseAccount());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setParentExpenseCategory(ExpenseCategory expenseCategory) {
        this.parentExpenseCategory = expenseCategory;
    }

    public ExpenseCategory getParentExpenseCategory() {
        return parentExpenseCategory;
    }

    private boolean hasParent() {
        return parentExpenseCategory != null;
    }

    public Color getBackgroundColor() {
        // Builds a new Color from the stored string on every call. Changes to the returned object
        // are not stored unless it is passed back through setBackgroundColor.
        return new Color(getBackgroundColorString());
    }

    public void setBackgroundColor(Color backgroundColor) {
        // Stores only the color's string form; a null color throws before anything is stored.
        setBackgroundColorString(backgroundColor.getColorString());
    }

    public Icon getThumbnail(Context pContext) {
        // Needs a Context to build the Icon from the stored thumbnail file name, and a new Icon is
        // created on every call.
        return new Icon(pContext, getThumbnailFilename());
    }

    public void setThumbnail(Icon pThumbnail) {
        // Stores only the icon's string form as the thumbnail file name; a null icon throws.
        setThumbnailFilename(pThumbnail.getIconString());
    }

    public LocalizedDescription getMainLocalizedDescription() {
        return mainLocalizedDescription;
    }

    public void setMainLocalizedDescription(LocalizedDescription localizedDescription) {
        // Like the parent link, the description stays in memory only and is lost on a Parcel round
        // trip.
        mainLocalizedDescription = localizedDescription;
    }
}
