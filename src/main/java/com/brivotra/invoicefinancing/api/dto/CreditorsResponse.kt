/*
 * Deserializes a creditor list reply (status, optional errors and creditors) and merges each
 * returned creditor into the local database, reusing the stored record when one matches the
 * reply's id.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.CreditorEntity
import com.brivotra.invoicefinancing.model.business.Creditor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditorsResponse(
    @SerialName("Status")
    val status: String,
    @SerialName("Errors")
    val errors: List<ErrorResponse>? = null,
    @SerialName("response")
    val response: List<CreditorResponse>? = null
) {
    /**
     * Does nothing when response is null; status and errors are not checked here, so callers
     * decide whether the reply is usable.
     */
    fun updateCreditors(appDatabase: AppDatabase) {
        response?.forEach { creditorResponse ->
            val creditor: Creditor? = appDatabase.creditorDao().getCreditor(creditorResponse.id)
            // Stored creditors are Room entities; create a new one when none exists yet
            val entity = if (creditor == null) {
                CreditorEntity(creditorResponse.id)
            } else {
                creditor
            }
            // Copies the reply's fields onto the entity before saving, so both the insert and
            // update paths persist them.
            creditorResponse.updateEntity(entity, appDatabase)
            // An id of 0 takes the insert path; any other id updates the existing row.
            if (entity.id == 0L) {
                appDatabase.creditorDao().insert(entity)
            } else {
                appDatabase.creditorDao().update(entity)
            }
        }
    }
}
