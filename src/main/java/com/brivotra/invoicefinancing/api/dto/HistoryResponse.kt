/*
 * Deserialized history record whose updateEntity builds a new HistoryEntity from its date and
 * numeric code and inserts it for the given document id.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity
import com.brivotra.invoicefinancing.model.business.History
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HistoryResponse(
    @SerialName("Date")
    val date: String?,
    @SerialName("Code")
    val code: Int?,
    val linkId: String?,
) {
    fun updateEntity(entityId: Long, appDatabase: AppDatabase) {
        val entity = HistoryEntity()

        entity.documentId = entityId
        // A null date stays null instead of being parsed.
        entity.date = date?.toDateYearMonthDayHoursMinutesSecondsDate()
        // A missing code is passed on as 0 to History.convertHistoricType.
        entity.historyType = History.convertHistoricType(code ?: 0)

        appDatabase.historyDao().insert(entity)
    }
}
