/*
 * Holds one creditor of the v1 list, decoded by kotlinx.serialization from the server's
 * capitalised keys through SerialName. updateEntity writes every field onto a local
 * CreditorEntity, looking up the local expense category through the given AppDatabase.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.CreditorEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One creditor (supplier) of the v1 list (GET creditors).
 */
@Serializable
data class CreditorResponse(
    @SerialName("Id") val id: String,
    @SerialName("CreationTime") val creationTime: String?,
    @SerialName("LastModificationTime") val lastModificationTime: String?,
    @SerialName("ExpenseCategoryId") val expenseCategoryId: String?,
    @SerialName("Reference") val reference: String?,
    @SerialName("Name") val name: String?,
    @SerialName("ContactPerson") val contactPerson: String?,
    @SerialName("EmailAddress") val emailAddress: String?,
    @SerialName("PhoneNumber1") val phoneNumber1: String?,
    @SerialName("PhoneNumber2") val phoneNumber2: String?,
    @SerialName("AddressLine1") val addressLine1: String?,
    @SerialName("AddressLine2") val addressLine2: String?,
    @SerialName("PostCode") val postCode: String?,
    @SerialName("City") val city: String?,
    @SerialName("CountryCode") val countryCode: String?,
    @SerialName("VatNumber") val vatNumber: String?,
    @SerialName("IBAN") val iban: String?,
    @SerialName("BIC") val bic: String?,
    @SerialName("Comments") val comments: String?,
) {
    /**
     * Copies the server's values onto the entity; the caller stores it.
     */
    fun updateEntity(entity: CreditorEntity, appDatabase: AppDatabase) {
        // The entity now holds the server's values, so it is no longer flagged to be sent.
        entity.isMustBeSent = false
        // A missing timestamp stays null instead of failing the parse.
        entity.createdAt = creationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
        entity.updatedAt = lastModificationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
        // The creditor is in the server's list, so any local deletion mark is cleared.
        entity.deletedAt = null
        entity.expenseCategoryServerId = expenseCategoryId
        // The server id is kept as it came, and the local category id is resolved from it through
        // the database.
        entity.expenseCategoryId = appDatabase.getExpenseCategory(expenseCategoryId)
        // The remaining fields are overwritten unconditionally, so a null from the server erases
        // the local value.
        entity.reference = reference
        entity.name = name
        entity.contactPerson = contactPerson
        entity.emailAddress = emailAddress
        entity.phoneNumber1 = phoneNumber1
        entity.phoneNumber2 = phoneNumber2
        entity.addressLine1 = addressLine1
        entity.addressLine2 = addressLine2
        entity.postCode = postCode
        entity.city = city
        entity.countryCode = countryCode
        entity.vatNumber = vatNumber
        entity.iban = iban
        entity.bic = bic
        entity.comments = comments
    }
}
