/*
 * Gives typed access to values stored per user account: the account and dashboard arrive as raw
 * JSON strings and are stored unchanged, and each getter decodes the stored string on every read,
 * with a default when nothing is stored. There is no caching, so several properties (currency,
 * countryCode, companyName, postCodeAndCity, maxDebtors) re-parse the account JSON each time they
 * are read. Invoice and quotation preferences are encoded to JSON here on write.
 */
package com.brivotra.invoicefinancing.preferences

import com.brivotra.invoicefinancing.api.dto.Dashboard
import com.brivotra.invoicefinancing.api.dto.UserAccount
import com.brivotra.invoicefinancing.model.Account
import com.brivotra.invoicefinancing.model.dashboard.DashboardCard
import com.brivotra.invoicefinancing.model.dashboard.DashboardFunding
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.model.preferences.InvoicePreferences
import com.brivotra.invoicefinancing.model.preferences.QuotationPreferences
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Storage keys for the account-scoped getters and setters; renaming one makes values saved under
 * the old key unreachable.
 */
private const val CUSTOMER_ACCOUNT = "CUSTOMER_ACCOUNT"
private const val DASHBOARD_DATA = "dashboardData"
private const val ACCOUNT_CURRENCY = "ACCOUNT_CURRENCY"
private const val ACCOUNT_INVOICE_PREFS = "ACCOUNT_INVOICE_PREFERENCES"
private const val STAMPS = "Stamps"
private const val ACCOUNT_QUOTATION_PREFS = "ACCOUNT_QUOTATION_PREFERENCES"
private const val LINE_DELETION_SHOWED = "lineDeletionShowed"

/**
 * All data that's dependent of the user
 */
class UserData {
    companion object {

        /**
         * Decodes the stored JSON on each read and drops FUNDING cards whose hasContract is false;
         * with nothing stored it returns an empty list. The cast assumes every FUNDING card is a
         * DashboardFunding.
         */
        val dashboardData: List<DashboardCard>
            get() {
                getAccountString(DASHBOARD_DATA)?.let {
                    // Funding cards are hidden when there is no contract
                    return Json.decodeFromString<Dashboard>(it).toModel()
                        .filterNot { it.cardType == DashboardCard.FUNDING && !(it as DashboardFunding).hasContract }
                }
                return emptyList()
            }

        /**
         * Stores the JSON as given; it is parsed only when dashboardData is read, so malformed
         * input fails then.
         */
        fun setDashboardData(data: String) {
            putAccountString(DASHBOARD_DATA, data)
        }

        @JvmStatic
        val account: Account
            get() = getAccountString(CUSTOMER_ACCOUNT)?.let {
                // With nothing stored, a default Account() is returned instead.
                Json.decodeFromString<UserAccount>(it)
                    .toModel()
            } ?: Account()

        fun setAccount(account: String) {
            putAccountString(CUSTOMER_ACCOUNT, account)
        }

        @JvmStatic
        val currency: Currency
            get() = Currency(getAccountString(ACCOUNT_CURRENCY) ?: account.company.currencyCode ?: "EUR")

        /**
         * A null currency stores the company's currency code in its place.
         */
        fun setCurrency(currency: Currency?) = putAccountString(
            ACCOUNT_CURRENCY,
            currency?.code ?: account.company.currencyCode
        )

        @JvmStatic
        var invoicePreferences: InvoicePreferences
            get() = getAccountString(ACCOUNT_INVOICE_PREFS)
                ?.let { Json.decodeFromString<InvoicePreferences>(it) } ?: InvoicePreferences()
            set(value) = putAccountString(
                ACCOUNT_INVOICE_PREFS,
                Json.encodeToString<InvoicePreferences>(value)
            )

        @JvmStatic
        var quotationPreferences: QuotationPreferences
            get() = getAccountString(ACCOUNT_QUOTATION_PREFS)
                ?.let { Json.decodeFromString<QuotationPreferences>(it) } ?: QuotationPreferences()
            set(value) = putAccountString(
                ACCOUNT_QUOTATION_PREFS,
                Json.encodeToString<QuotationPreferences>(value)
            )

        @JvmStatic
        val countryCode: String
            get() = account.company.countryCode ?: "BE"


        @JvmStatic
        val companyName: String
            get() = account.company.name ?: LoginData.tmpCompanyName

        @JvmStatic
        val postCodeAndCity: String
            get() = "${account.company.postCode} ${account.company.city}"

        @JvmStatic
        val maxDebtors: Int
            get() = account.subscription.maxDebtors

        @JvmStatic
        var stamps: Double
            get() = getAccountDouble(STAMPS)
            set(value) = putAccountDouble(STAMPS, value)

        @JvmStatic
        var isLineDeletionShowed: Boolean
            get() = getAccountBoolean(LINE_DELETION_SHOWED)
            set(value) = putAccountBoolean(LINE_DELETION_SHOWED, value)

    }
}
