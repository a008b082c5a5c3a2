/*
 * Serializable debtor contact data whose name and two phone numbers can be copied onto a Room
 * DebtorEntity in place.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity
import kotlinx.serialization.Serializable

@Serializable
data class DebtorContactResponse(val name: String?, val phoneNumber: String?, val phoneNumber2: String?) {

    /**
     * Overwrites the entity's three contact fields unconditionally, so a null value here clears
     * the stored value rather than keeping it.
     */
    fun updateEntity(debtorEntity: DebtorEntity) = with(debtorEntity) {
        contactPerson = this@DebtorContactResponse.name
        phoneNumber1 = this@DebtorContactResponse.phoneNumber
        phoneNumber2 = this@DebtorContactResponse.phoneNumber2
    }
}
