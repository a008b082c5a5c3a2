/*
 * Maps a serialized account user, with capitalized JSON keys, onto a new User model. Phone number
 * and language default to null when their keys are absent, and toModel copies every field, nulls
 * included.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountUser(
    @SerialName("FirstName") val firstName: String?,
    @SerialName("LastName") val lastName: String?,
    @SerialName("EmailAddress") val emailAddress: String?,
    @SerialName("PhoneNumber") val phoneNumber: String? = null,
    @SerialName("Language") val language: String? = null
) {
    fun toModel(): User = User().also {
        it.firstName = firstName
        it.lastName = lastName
        // The EmailAddress value is stored in the model's mailAddress property.
        it.mailAddress = emailAddress
        it.phoneNumber = phoneNumber
        it.language = language
    }
}
