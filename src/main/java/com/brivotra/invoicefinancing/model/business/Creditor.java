/*
 * Creditor extends the stored creditor with an in-memory expense category object, an ordering by
 * name that ignores case, and display helpers for the address and VAT number. addExpenseCategory
 * keeps that object and the stored local and server category ids in step.
 */
package com.brivotra.invoicefinancing.model.business;

import android.content.Context;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.CreditorEntity;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.Locale;

/**
 * Creditor/Vendor class translation.
 * Use to translate CreditorEntity to Creditor and vice versa.
 */
public class Creditor extends CreditorEntity implements Comparable<Creditor> {

    /**
     * This object is held in memory only; addExpenseCategory is the one path that also copies its
     * ids into the entity fields.
     */
    private ExpenseCategory expenseCategory;

    public ExpenseCategory getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(ExpenseCategory expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    public void addExpenseCategory(ExpenseCategory expenseCategory) {
        setExpenseCategory(expenseCategory);
        // A null category clears the object but leaves the previously stored ids in place.
        if (expenseCategory != null) {
            setExpenseCategoryId(expenseCategory.getId());
            setExpenseCategoryServerId(expenseCategory.getExpenseCategoryId());
        }
    }

    /**
     * Using comparator sort on creditor's name
     *
     * @param aCreditor Creditor instance.
     * @return Int
     */
    @Override
    public int compareTo(Creditor aCreditor) {
        // Both names are upper-cased with the default locale before comparing, so "acme" and
        // "ACME" compare equal. A null name on either side throws.
        return this.getName().toUpperCase(Locale.getDefault()).compareTo(aCreditor.getName().toUpperCase(Locale.getDefault()));
    }

    public String formatFullAddress() {
        String formatAddress = "";
        formatAddress += getAddressLine1() != null ? getAddressLine1() : "";
        formatAddress += getAddressLine2() != null ? "\n" + getAddressLine2() : "";
        formatAddress += getPostCode() != null ? "\n" + getPostCode() : "";
        formatAddress += getCity() != null ? " " + getCity() : "";
        formatAddress += getCountryCode() != null ? "\n" + StringUtils.getCountryName(getCountryCode()) : "";
        return formatAddress.equalsIgnoreCase("") ? null : formatAddress;
    }

    public String formatVatNumber(final Context pContext) {
        // Falls back to the no_vat_title string resource when no VAT number is stored.
        return getVatNumber() != null ? getVatNumber() : pContext.getString(R.string.no_vat_title);
    }
}
