/*
 * Serializable debtor address that can copy its five fields onto a stored debtor entity.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity
import kotlinx.serialization.Serializable

@Serializable
data class DebtorAddressResponse(
    val addressLine1: String?,
    val addressLine2: String?,
    val city: String?,
    val countryCode: String?,
    val postCode: String?
) {
    /**
     * Mutates the given entity in place without persisting it; null fields here overwrite any
     * existing entity values.
     */
    fun updateEntity(debtorEntity: DebtorEntity) {
        debtorEntity.addressLine1 = this.addressLine1
        debtorEntity.addressLine2 = this.addressLine2
        debtorEntity.city = this.city
        debtorEntity.countryCode = this.countryCode
        debtorEntity.postCode = this.postCode
    }
}
