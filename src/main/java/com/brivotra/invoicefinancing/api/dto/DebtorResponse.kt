/*
 * Copies a debtor payload received from the server onto the local Room debtor row, creating a new
 * entity when none exists for this id. Each nested section writes its own fields into the same
 * entity before it is stored.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity
import kotlinx.serialization.Serializable

@Serializable
data class DebtorResponse(
    val id: String,
    val updatedAt: String?,
    val address: DebtorAddressResponse?,
    val accountantExport: AccountExportResponse?,
    val comments: String?,
    val contact: DebtorContactResponse?,
    val debtor: DebtorDetailsResponse?,
    val invoicePreferences: DebtorInvoicePreferencesResponse?,
) {
    fun updateEntity(appDatabase: AppDatabase) {
        val debtorEntity = appDatabase.getDebtor(id) ?: DebtorEntity(id)
        debtorEntity.apply {
            // Data arriving from the server is current, so the pending-send and loading flags and
            // any deletion mark are cleared.
            this.debtorId = this@DebtorResponse.id
            this.isMustBeSent = false
            this.isLoading = false
            this.deletedAt = null
            this.comments = this@DebtorResponse.comments
            // A null section leaves that part of an existing entity unchanged.
            accountantExport?.updateEntity(this)
            address?.updateEntity(this)
            contact?.updateEntity(this)
            debtor?.updateEntity(this)
            if (invoicePreferences != null) {
                // Invoice preferences are the only section that also receives the database.
                invoicePreferences.updateEntity(appDatabase, debtorEntity)
            }
        }

        // An id of 0 means the entity has never been stored, so it is inserted; otherwise the
        // existing row is updated.
        if (debtorEntity.id == 0L) {
            appDatabase.debtorDao().insert(debtorEntity)
        } else {
            appDatabase.debtorDao().update(debtorEntity)
        }
    }
}
