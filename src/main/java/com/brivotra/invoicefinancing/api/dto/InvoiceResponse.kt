/*
 * Maps one document of a v1 list page onto its Room entity and stores it with its lines, history
 * and attachments. updateInvoice overwrites the summary fields and inserts or updates the invoice
 * row. It then rebuilds the child rows, which need the row id. The list extensions turn a page of
 * responses into entities in response order, reusing stored rows.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import com.brivotra.invoicefinancing.extensions.toHttps
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.util.StringUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One invoice, credit note or quotation of a v1 list page (GET invoices / quotations).
 */
@Serializable
data class InvoiceResponse(
   @SerialName("Id") val id: String,
   @SerialName("CreationTime") val creationTime: String?,
   @SerialName("LastModificationTime") val lastModificationTime: String?,
   @SerialName("DocumentType") val documentType: String?,
   @SerialName("Number") val number: String?,
   @SerialName("DebtorId") val debtorId: String?,
   @SerialName("DebtorName") val debtorName: String?,
   @SerialName("Date") val date: String?,
   @SerialName("DueDate") val dueDate: String?,
   @SerialName("Currency") val currency: String,
   @SerialName("TotalNetAmount") val totalNetAmount: Double,
   @SerialName("TotalTaxAmount") val totalTaxAmount: Double,
   @SerialName("Balance") val balance: Double,
   @SerialName("Status") val status: Int,
   @SerialName("ReminderLevel") val reminderLevel: Int,
   @SerialName("Lines") val lines: List<LineResponse>? = null,
   @SerialName("History") val history: List<HistoryResponse>? = null,
   @SerialName("Attachments") val attachments: List<AttachmentResponse>? = null,
) {
   /**
    * Stores the summary of the document, then its lines, history and attachments. A document
    * with local changes not yet sent is left as it is.
    */
   fun updateInvoice(entity: InvoiceEntity, appDatabase: AppDatabase) {
      // Returning before any write leaves the summary, lines, history and attachments unchanged
      // while local edits wait to be sent.
      if (entity.isMustBeSent) return
      entity.createdAt = creationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
      entity.updatedAt = lastModificationTime?.toDateYearMonthDayHoursMinutesSecondsDate()
      // A document present in the response is treated as not deleted, so a row marked deleted
      // earlier is restored.
      entity.deletedAt = null
      entity.documentType = DocumentType.convertDocumentType(documentType)
      entity.number = number
      entity.debtorServerId = debtorId
      entity.debtorName = debtorName
      entity.date = StringUtils.stringToDateYearMonthDay(date)
      entity.dueDate = StringUtils.stringToDateYearMonthDay(dueDate)
      entity.currency = Currency(currency)
      entity.totalNetAmount = totalNetAmount
      entity.totalTaxAmount = totalTaxAmount
      // The response has no total field, so it is derived: net 100.0 and tax 21.0 store 121.0.
      entity.totalAmount = totalNetAmount + totalTaxAmount
      entity.balance = balance
      entity.status = Status.convertStatus(status, reminderLevel)
      // An id of 0 marks a row not yet stored; insert returns the new row id, which the child rows
      // below need.
      if (entity.id == 0L) {
         entity.id = appDatabase.invoiceDao().insert(entity)
      } else {
         appDatabase.invoiceDao().update(entity)
      }
      lines?.forEach { it.updateEntity(entity, appDatabase) }
      // History is replaced, not merged, so stored entries are removed even when the response has
      // no history.
      appDatabase.historyDao().deleteHistories(entity.id)
      history?.forEach { it.updateEntity(entity.id, appDatabase) }
      // Attachments are replaced the same way, and each one's list position is passed as its
      // index.
      appDatabase.attachmentDao().deleteAllAttachment(entity.id, entity.documentType)
      attachments?.forEachIndexed { index, attachment -> attachment.updateEntity(index, entity, appDatabase) }
   }
}

/**
 * Yields one entity per response, in order: a stored invoice equal to a fresh InvoiceEntity built
 * from the id is reused, otherwise the fresh one is kept; indexOf scans the list twice per item.
 */
fun List<InvoiceResponse>.getInvoicesId(appDatabase: AppDatabase): MutableList<InvoiceEntity> {
   val invoiceIds = this.map {
      it.id
   }
   val existingInvoices = appDatabase.invoiceDao().getAllInvoices(invoiceIds)
   val invoices = this.map {
      InvoiceEntity(it.id)
   }.map {
      if (existingInvoices.indexOf(it) != -1) existingInvoices[existingInvoices.indexOf(it)]
      else it
   }
   return invoices.toMutableList()

}

/**
 * Same as getInvoicesId, but only stored rows of type QUOTATION are looked up.
 */
fun List<InvoiceResponse>.getQuotationsId(appDatabase: AppDatabase): MutableList<InvoiceEntity> {
   val invoiceIds = this.map {
      it.id
   }
   val existingInvoices = appDatabase.invoiceDao().getAllInvoices(invoiceIds, DocumentType.QUOTATION)
   val invoices = this.map {
      InvoiceEntity(it.id)
   }.map {
      if (existingInvoices.indexOf(it) != -1) existingInvoices[existingInvoices.indexOf(it)]
      else it
   }
   return invoices.toMutableList()

}

/**
 * apply returns this same entity, and attachmentId holds the list position rather than a server
 * id.
 */
fun AttachmentEntity.toInvoiceAttachmentEntity(url: String, index: Int, documentId: Long, fileName: String, documentType: Int, isMustBeSent: Boolean = false) = apply {
   file = url.toHttps()
   this.fileName = fileName
   attachmentId = index.toLong()
   this.documentId = documentId
   this.documentType = documentType
   this.isMustBeSent = isMustBeSent
}
