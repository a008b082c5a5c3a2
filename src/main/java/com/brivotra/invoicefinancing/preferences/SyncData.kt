/*
 * Records the time of the last sync for each kind of data in the account preferences, and asks
 * DateUtils.isTimeExceeded about that stored time. Each kind has an update function that stores
 * the current time in milliseconds, and most kinds also have a check that reads it back. A check's
 * answer only moves after the matching update is called. Because the keys live in the account
 * preferences, cleanAccountPreferences also wipes them, and later checks then start again from 0.
 */
package com.brivotra.invoicefinancing.preferences

import com.brivotra.invoicefinancing.util.DateUtils
import java.util.Calendar

/**
 * The key names are private to this file, so only the functions below write them. Each key must be
 * distinct, or two kinds of data would share one timestamp.
 */
private const val ACCOUNT_LAST_SYNC_DATE  = "lastSyncDateAccount"

private const val DASHBOARD_LAST_SYNC_DATE  = "lastSyncDateDashboard"

private const val DATE_INVOICE_LAST_SYNC = "lastSyncDateInvoice"

private const val DATE_QUOTATION_LAST_SYNC = "lastSyncDateQuotation"

private const val DATE_TAX_RATE_LAST_SYNC = "lastSyncDateTaxRate"

private const val DATE_PRODUCT_LAST_SYNC = "lastSyncDateProduct"

private const val DATE_DEBTOR_LAST_SYNC = "lastSyncDateDebtor"

private const val DATE_PRODUCT_CATEGORY_LAST_SYNC =  "lastSyncDateProductCategory"

private const val DATE_EXPENSE_CATEGORY_LAST_SYNC = "lastSyncDateExpenseCategory"

private const val DATE_RECEIPT_LAST_SYNC = "lastSyncDateReceipt"

private const val DATE_PURCHASE_LAST_SYNC = "lastSyncDatePurchase"

private const val DATE_CREDITOR_LAST_SYNC = "lastSyncDateCreditor"

class SyncData {
    companion object {
        /**
         * A kind that was never updated reads 0 from getAccountLong, so the check receives the
         * start of the epoch rather than a missing value.
         */
        @JvmStatic
        val isLastSyncDateInvoiceExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_INVOICE_LAST_SYNC))

        /**
         * Stores milliseconds since the epoch, which do not depend on the Calendar's time zone.
         * apply writes to disk in the background, but later reads in the same process see the new
         * value at once.
         */
        @JvmStatic
        fun updateLastSyncDateInvoice() =
            putAccountLong(DATE_INVOICE_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateQuotationExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_QUOTATION_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateQuotation() =
            putAccountLong(DATE_QUOTATION_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateProductExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_PRODUCT_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateProduct() =
            putAccountLong(DATE_PRODUCT_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateProductCategoryExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_PRODUCT_CATEGORY_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateProductCategory() =
            putAccountLong(DATE_PRODUCT_CATEGORY_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateDebtorExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_DEBTOR_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateDebtor() =
            putAccountLong(DATE_DEBTOR_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        fun updateLastSyncDateTaxRate() =
            putAccountLong(DATE_TAX_RATE_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateExpenseCategoryExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_EXPENSE_CATEGORY_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateExpenseCategory() =
            putAccountLong(DATE_EXPENSE_CATEGORY_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDatePurchaseExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_PURCHASE_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDatePurchase() =
            putAccountLong(DATE_PURCHASE_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateReceiptExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_RECEIPT_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateReceipt() =
            putAccountLong(DATE_RECEIPT_LAST_SYNC, Calendar.getInstance().timeInMillis)

        @JvmStatic
        val isLastSyncDateCreditorExceeded: Boolean
            get() = DateUtils.isTimeExceeded(getAccountLong(DATE_CREDITOR_LAST_SYNC))

        @JvmStatic
        fun updateLastSyncDateCreditor() =
            putAccountLong(DATE_CREDITOR_LAST_SYNC, Calendar.getInstance().timeInMillis)

        fun isLastSyncDateDashboardExceeded() =
            DateUtils.isTimeExceeded(getAccountLong(DASHBOARD_LAST_SYNC_DATE))

        fun updateLastSyncDateDashboard() =
            putAccountLong(DASHBOARD_LAST_SYNC_DATE, Calendar.getInstance().timeInMillis)

        fun isLastSyncDateAccountExceeded() =
            DateUtils.isTimeExceeded(getAccountLong(ACCOUNT_LAST_SYNC_DATE))

        /**
         * Like the other updates, each call overwrites the previous time, so calling it twice
         * keeps only the later value.
         */
        fun updateLastSyncDateAccount() =
            putAccountLong(ACCOUNT_LAST_SYNC_DATE, Calendar.getInstance().timeInMillis)
    }
}
