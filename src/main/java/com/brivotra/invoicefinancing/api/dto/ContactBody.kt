package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * @property name If provided, change the current contact's name.
 * @property phoneNumber If provided, change the current contact's main phone number.
 * @property phoneNumber2 If provided, change the current contact's secondary phone number.
 */
@Serializable
data class ContactBody(
    val name: String?,
    val phoneNumber: String?,
    val phoneNumber2: String?
)
