/*
 * Serializable accountant number and reference that can be copied onto a debtor entity.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity
import kotlinx.serialization.Serializable

@Serializable
data class AccountExportResponse(
    val accountantNumber: String?,
    val accountantReference: String?
) {
    /**
     * Overwrites both entity fields unconditionally, so a null value here clears the stored one.
     */
    fun updateEntity(debtorEntity: DebtorEntity) {
        debtorEntity.accountantReference = accountantReference
        debtorEntity.accountantNumber = accountantNumber
    }
}
