package com.brivotra.invoicefinancing.model.business;

import android.content.Context;

import com.brivotra.invoicefinancing.dao.room.entity.ExpenseCategoryEntity;
import com.brivotra.invoicefinancing.model.Color;
import com.brivotra.invoicefinancing.model.Icon;

/**
 * ExpenseCategory class translation.
 * Use to translate ExpenseCategoryEntity to ExpenseCategory and vice versa.
 */
public class ExpenseCategory extends ExpenseCategoryEntity {

    /**
     * Parent and main description live on this object only, beside the entity fields.
     */
    private ExpenseCategory parentExpenseCategory;

    private LocalizedDescription mainLocalizedDescription;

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
        // Builds a new Color from the stored string on each call.
        return new Color(getBackgroundColorString());
    }

    public void setBackgroundColor(Color backgroundColor) {
        // Stores only the color string. A null argument throws, and the same holds for
        // setThumbnail.
        setBackgroundColorString(backgroundColor.getColorString());
    }

    public Icon getThumbnail(Context pContext) {
        // Builds a new Icon from the stored file name on each call.
        return new Icon(pContext, getThumbnailFilename());
    }

    public void setThumbnail(Icon pThumbnail) {
        setThumbnailFilename(pThumbnail.getIconString());
    }

    public LocalizedDescription getMainLocalizedDescription() {
        return mainLocalizedDescription;
    }

    public void setMainLocalizedDescription(LocalizedDescription localizedDescription) {
        mainLocalizedDescription = localizedDescription;
    }
}
