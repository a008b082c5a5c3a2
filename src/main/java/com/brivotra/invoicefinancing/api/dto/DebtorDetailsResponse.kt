/*
 * Holds a debtor's details in serializable form and copies them onto an existing DebtorEntity in
 * place; nothing is saved here, so persisting the entity is left to the caller.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity
import kotlinx.serialization.Serializable

@Serializable
data class DebtorDetailsResponse(
    val name: String?,
    val name2: String?,
    val email: String?,
    val reference: String?,
    val vatNumber: String?,
    val isKoalabooxUser: Boolean = false,
    val isAutoReminderOff: Boolean,
) {
    /**
     * Each entity field is overwritten unconditionally, so a null name here clears the stored name
     * rather than keeping it.
     */
    fun updateEntity(debtorEntity: DebtorEntity) {
        debtorEntity.name = name
        debtorEntity.name2 = name2
        debtorEntity.reference = reference
        // Some names differ: email lands in mailAddress, and isKoalabooxUser in isMember.
        debtorEntity.mailAddress = email
        debtorEntity.vatNumber = vatNumber
        debtorEntity.isMember = isKoalabooxUser
        debtorEntity.isAutoReminderOff = isAutoReminderOff
    }
}
