/*
 * Receipt adds to the stored receipt entity the linked expense category and attachment list, which
 * are held only on this object, plus display helpers. The helpers read the entity's amount,
 * currency, date, refundable flag and status and pass them to StringUtils formatters or compare
 * them with StatusType values, so each result is computed afresh on every call.
 */
package com.brivotra.invoicefinancing.model.business;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.List;

public class Receipt extends ReceiptEntity {

    private ExpenseCategory expenseCategory;
    private List<Attachment> attachmentList;

    public ExpenseCategory getExpenseCategory() {
        return expenseCategory;
    }

    public void setExpenseCategory(ExpenseCategory expenseCategory) {
        this.expenseCategory = expenseCategory;
    }

    /**
     * Unlike setExpenseCategory, this also copies the category's local id and server id into the
     * entity's own id fields. Passing null clears the object reference but leaves both stored ids
     * unchanged.
     */
    public void addExpenseCategory(ExpenseCategory expenseCategory) {
        setExpenseCategory(expenseCategory);
        if (expenseCategory != null) {
            setExpenseCategoryId(expenseCategory.getId());
            setExpenseCategoryServerId(expenseCategory.getExpenseCategoryId());
        }
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Returns a string resource id, not text, so callers must resolve it through Resources or a
     * Context. It is the id for yes when the receipt is refundable and the id for no otherwise.
     */
    public int getRefundableFormatted() {
        int refundable = R.string.no;
        if (isRefundable()) {
            refundable = R.string.yes;
        }
        return refundable;
    }

    public String getPriceWithCurrency() {
        return StringUtils.formatDoubleToCurrencyFormatWithoutZeroIfNeed(getAmount(), getCurrency());
    }

    public String getPriceFormatted() {
        return StringUtils.formatDoubleToStringAndReplaceZeroIfNeed(getAmount());
    }

    public String getDateFormatted() {
        return StringUtils.formatDateToDayMonthFullYear(getDate());
    }

    public String getDateFormattedServer() {
        return StringUtils.formatDateToYearMonthDays(getDate());
    }

    public String getDateFull() {
        return StringUtils.formatDateToYearMonthDaysHoursMinutesSeconds(getDate());
    }

    public boolean isStatusOk() {
        return (getStatus() == StatusType.OK);
    }

    public boolean isStatusProcessing() {
        return (getStatus() == StatusType.PROCESSING);
    }

    public boolean isStatusRejected() {
        return (getStatus() == StatusType.REJECTED);
    }

    public boolean isStatusRefundable() {
        return (getStatus() == StatusType.REFUNDABLE);
    }

    public boolean isStatusDeleted() {
        return (getStatus() == StatusType.DELETED);
    }
}
