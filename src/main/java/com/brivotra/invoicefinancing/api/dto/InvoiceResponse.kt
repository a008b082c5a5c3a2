package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import com.brivotra.invoicefinancing.extensions.toHttps

fun List<InvoiceResponse>.getInvoicesId(appDatabase: AppDatabase): MutableList<InvoiceEntity> {
   val invoiceIds = this.map {
      it.id
   }
   val existingInvoices = appDatabase.invoiceDao().getAllInvoices(invoiceIds)
   val invoices = this.map {
      InvoiceEntity(it.id)
   }.map {
      // indexOf uses InvoiceEntity equality, so a stored row equal to the fresh entity replaces
      // it; stored data is kept and order follows the response.
      if (existingInvoices.indexOf(it) != -1) existingInvoices[existingInvoices.indexOf(it)]
      else it
   }
   return invoices.toMutableList()

}

fun List<InvoiceResponse>.getQuotationsId(appDatabase: AppDatabase): MutableList<InvoiceEntity> {
   val invoiceIds = this.map {
      it.id
   }
   // 3 is the quotation document type
   val existingInvoices = appDatabase.invoiceDao().getAllInvoices(invoiceIds, 3)
   val invoices = this.map {
      InvoiceEntity(it.id)
   }.map {
      // Same merge, but only against stored rows of document type 3.
      if (existingInvoices.indexOf(it) != -1) existingInvoices[existingInvoices.indexOf(it)]
      else it
   }
   return invoices.toMutableList()

}

/**
 * apply changes and returns this same entity.
 */
fun AttachmentEntity.toInvoiceAttachmentEntity(url: String, index: Int, documentId: Long, fileName: String, documentType: Int, isMustBeSent: Boolean = false) = apply {
   file = url.toHttps()
   this.fileName = fileName
   attachmentId = index
   this.documentId = documentId
   this.documentType = documentType
   mustBeSent = isMustBeSent
}
