/*
 * Turns the decoded v1 account JSON, whose keys are capitalised, into the app's mutable model
 * objects. kotlinx.serialization fills the nested response classes. UserAccount.toModel then calls
 * toModel on each part, so a single call converts the whole tree.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.Account
import com.brivotra.invoicefinancing.model.Company
import com.brivotra.invoicefinancing.model.Subscription
import com.brivotra.invoicefinancing.model.SubscriptionInvoicing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in account (GET account on v1): the company, its subscription, the user and the
 * company's users. Stored as is by UserData and turned into the model on every read.
 */
@Serializable
data class UserAccount(
    @SerialName("Company") val company: CompanyResponse,
    @SerialName("Subscription") val subscription: SubscriptionResponse,
    @SerialName("User") val user: AccountUser,
    @SerialName("Users") val users: List<AccountUser> = emptyList()
) {
    /**
     * Builds a new Account on every call and sets it field by field. The users list is converted
     * element by element, so a response without a "Users" key defaults to an empty list and yields
     * an empty list, not null.
     */
    fun toModel(): Account = Account().also {
        it.company = company.toModel()
        it.subscription = subscription.toModel()
        it.user = user.toModel()
        it.users = users.map { user -> user.toModel() }
    }

    @Serializable
    data class CompanyResponse(
        @SerialName("Name") val name: String?,
        @SerialName("Activity") val activity: String?,
        @SerialName("AddressLine1") val addressLine1: String?,
        @SerialName("AddressLine2") val addressLine2: String?,
        @SerialName("City") val city: String?,
        @SerialName("CountryCode") val countryCode: String?,
        @SerialName("CurrencyCode") val currencyCode: String?,
        @SerialName("PostCode") val postCode: String?,
        @SerialName("TaxNumber") val taxNumber: String?,
        @SerialName("VatNumber") val vatNumber: String?
    ) {
        /**
         * The ten values are passed by position, so their order must match Company's constructor
         * parameters. Null values pass through unchanged.
         */
        fun toModel() = Company(name, activity, addressLine1, addressLine2, city, countryCode, currencyCode, postCode, taxNumber, vatNumber)
    }

    @Serializable
    data class SubscriptionResponse(
        @SerialName("SubscriptionCode") val subscriptionCode: String?,
        @SerialName("Debtors") val debtors: Int,
        @SerialName("MaxDebtors") val maxDebtors: Int,
        @SerialName("UserCount") val userCount: Int,
        @SerialName("Invoicing") val invoicing: InvoicingResponse
    ) {
        /**
         * The server's UserCount goes into killTheBillsUsers. Debtors, MaxDebtors and UserCount
         * are non-null Ints with no default, so a response missing any of them fails to decode.
         */
        fun toModel() = Subscription().also {
            it.subscriptionCode = subscriptionCode
            it.debtors = debtors
            it.maxDebtors = maxDebtors
            it.killTheBillsUsers = userCount
            it.invoicing = invoicing.toModel()
        }
    }

    @Serializable
    data class InvoicingResponse(
        @SerialName("Name") val name: String?,
        @SerialName("AddressLine1") val addressLine1: String?,
        @SerialName("AddressLine2") val addressLine2: String?,
        @SerialName("PostCode") val postCode: String?,
        @SerialName("City") val city: String?,
        @SerialName("CountryCode") val countryCode: String?
    ) {
        /**
         * Copies each nullable address field as it is, without checks or trimming.
         */
        fun toModel() = SubscriptionInvoicing().also {
            it.name = name
            it.addressLine1 = addressLine1
            it.addressLine2 = addressLine2
            it.postCode = postCode
            it.city = city
            it.countryCode = countryCode
        }
    }
}
