/*
 * Turns a server's JSON description of an expense category into rows in the local Room database.
 * Each instance is deserialized from JSON, and then updateEntity upserts the category row. It
 * links the category to its parent's local id and rewrites the category's per-language names.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ExpenseCategoryEntity
import com.brivotra.invoicefinancing.dao.room.entity.LocalizedDescriptionEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys map to fields by PascalCase names. Every field is nullable, so a key with no value
 * deserializes to null.
 */
@Serializable
data class ExpenseCategoryResponse(
    @SerialName("CreationTime")
    val creationTime: String?,
    @SerialName("LastModificationTime")
    val lastModificationTime: String?,
    @SerialName("Id")
    val id: String?,
    @SerialName("ExpenseAccount")
    val expenseAccount: String?,
    @SerialName("NameFR")
    val nameFR: String?,
    @SerialName("NameEN")
    val nameEN: String?,
    @SerialName("NameNL")
    val nameNL: String?,
    @SerialName("NameDE")
    val nameDE: String?,
    @SerialName("NameES")
    val nameES: String?,
    @SerialName("NameCA")
    val nameCA: String?,
    @SerialName("ParentId")
    val parentId: String?,
    @SerialName("Thumbnail")
    val thumbnail: String?,
    @SerialName("BackgroundColor")
    val backgroundColor: String?
) {
    fun updateEntity(appDatabase: AppDatabase) {
        // Uses the stored category with this server id, or builds a new entity from that id when
        // none exists.
        val expenseCategoryEntity = appDatabase.expenseCategoryDao().getExpenseCategory(id) ?: ExpenseCategoryEntity(id)
        // Clearing isMustBeSent here and deletedAt below marks the row as matching the server and
        // not deleted.
        expenseCategoryEntity.isMustBeSent = false
        expenseCategoryEntity.createdAt = creationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
        expenseCategoryEntity.updatedAt = lastModificationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
        expenseCategoryEntity.deletedAt = null
        expenseCategoryEntity.parentExpenseCategoryServerId = parentId
        // Resolves the parent's local id from the server id assigned on the previous line, so
        // those two lines must stay in this order.
        expenseCategoryEntity.parentExpenseCategoryId = appDatabase.getExpenseCategory(expenseCategoryEntity.parentExpenseCategoryServerId)
        expenseCategoryEntity.backgroundColorString = backgroundColor
        expenseCategoryEntity.thumbnailFilename = thumbnail
        expenseCategoryEntity.expenseAccount = expenseAccount

        // An id of 0L goes to insert. The returned row id is stored so that the localized rows
        // below point at it.
        if (expenseCategoryEntity.id == 0L) {
            expenseCategoryEntity.id = appDatabase.expenseCategoryDao().insert(expenseCategoryEntity)
        } else {
            appDatabase.expenseCategoryDao().update(expenseCategoryEntity)
        }

        // Update localized description
        appDatabase.localizedDescriptionDao().deleteLocalizedDescriptionOfExpenseCategory(expenseCategoryEntity.id)

        // Inserts one row for each of the six language codes, even when the name is null.
        mapOf(
            "de" to nameDE,
            "fr" to nameFR,
            "en" to nameEN,
            "nl" to nameNL,
            "es" to nameES,
            "ca" to nameCA
        ).forEach { entry ->
            LocalizedDescriptionEntity().apply {
                language = entry.key
                description = entry.value
                expenseCategoryId = expenseCategoryEntity.id
            }.also {
                appDatabase.localizedDescriptionDao().insert(it)
            }
        }
    }
}
