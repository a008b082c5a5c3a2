package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toISODate
import com.brivotra.invoicefinancing.api.common.toYearMonthDayDate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import com.brivotra.invoicefinancing.dao.room.entity.ReconciliationEntity
import com.brivotra.invoicefinancing.extensions.toHttps
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.PaymentTerm
import com.brivotra.invoicefinancing.model.business.Error
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.model.locale.Currency
import java.util.Calendar
import kotlinx.serialization.Serializable

@Serializable
data class SingleInvoiceResponse(
	val id: String?,
	val updatedAt: String?,
	val attachments: List<AttachmentResponse>?,
	val currency: String,
	val customer: CustomerResponse?,
	val customFields: List<CustomFieldResponse>?,
	val date: String?,
	val paymentDate: String?,
	val debtor: DebtorResponse?,
	val detailAmount: DetailAmountResponse?,
	val detailBalance: DetailBalanceResponse?,
	val documentType: String?,
	val dueDate: String?,
	val histories: List<HistoryResponse>?,
	val isValid: Boolean,
	val language: String?,
	val lines: List<LineResponse>?,
	val note: String?,
	val number: String?,
	val paymentInstruction: PaymentInstructionResponse?,
	val paymentTerm: String?,
	val payment: PaymentResponse?,
	val sketch: String?,
	val status: Int,
	val reminderLevel: Int,
	val can: CanResponse?,
	val options: OptionsResponse?
) {



	fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {

		//cas garder l'invoice
		if (invoiceEntity.isMustBeSent) return

		invoiceEntity.documentType = DocumentType.convertDocumentType(documentType)
		invoiceEntity.lastSyncDate = null
		invoiceEntity.updatedAt = updatedAt?.toISODate()
		invoiceEntity.deletedAt = null


		customer?.updateInvoice(invoiceEntity)



		invoiceEntity.date = date?.toYearMonthDayDate()

		val debtorResponse = debtor?.apply {
			updateInvoice(invoiceEntity)
		}

		// A missing debtor is recorded as DEBTOR_NOT_EXIST once the invoice has an id.
		val debtorError = if (debtorResponse == null) {
			Error("DEBTOR_NOT_EXIST")
		} else {
			null
		}

		invoiceEntity.currency = Currency(currency)
		detailAmount?.updateInvoice(invoiceEntity, appDatabase)
		detailBalance?.updateInvoice(invoiceEntity, appDatabase)
		invoiceEntity.dueDate = dueDate?.toYearMonthDayDate()
		invoiceEntity.isValid = isValid
		invoiceEntity.language = language
		invoiceEntity.note = note
		invoiceEntity.paymentDate = paymentDate?.toYearMonthDayDate()
		paymentInstruction?.updateInvoice(invoiceEntity)
		invoiceEntity.number = number
		invoiceEntity.paymentTerm =
			PaymentTerm.convertStringToPaymentTerm(paymentTerm)
		invoiceEntity.status = Status.convertStatus(status, reminderLevel)
		invoiceEntity.sketch = sketch?.toHttps()
		invoiceEntity.sketchFilename = null

		//OPTIONS
		options?.updateInvoice(invoiceEntity)


		//save invoice
		if (invoiceEntity.id == 0L) {
			// An id of 0 means the invoice is not stored yet. The insert returns the new row id,
			// which must be set before the child rows below are written against invoiceEntity.id.
			invoiceEntity.id = appDatabase.invoiceDao().insert(invoiceEntity)
		} else {
			appDatabase.invoiceDao().update(invoiceEntity)
		}


		appDatabase.customFieldDao()
			.flagCustomFieldsAsDeleted(Calendar.getInstance(), invoiceEntity.id)

		customFields?.forEach { customFieldResponse ->
			customFieldResponse.updateInvoice(invoiceEntity, appDatabase)
		}



		//on supprime tous les histories et on les recréé !
		appDatabase.historyDao().deleteHistories(invoiceEntity.id)
		histories?.forEach { historyResponse ->
			historyResponse.updateInvoice(invoiceEntity, appDatabase)
		}



		// Every stored line is flagged as deleted first. The deleteDeletedLines call below then
		// purges whatever is still flagged after the response lines are written.
		appDatabase.lineDao().flagLinesAsDeleted(
			Calendar.getInstance(),
			invoiceEntity.id
		)
		var lineError: Error? = null
		// forEach on an empty list returns Unit, so only a null list records NO_LINE. An empty
		// list records no error.
		lines?.forEach { lineResponse ->
			lineResponse.updateInvoice(invoiceEntity, appDatabase)
		} ?: run {
			lineError = Error("NO_LINE")
		}

		//on supprime ceux qui sont devenus en supprimes
		appDatabase.lineDao().deleteDeletedLines(invoiceEntity.id)


		//ATTACHMENT
		//on supprime tous les attachments et on recréé tout
		appDatabase.attachmentDao().deleteAllAttachment(invoiceEntity.id, invoiceEntity.documentType)
		attachments?.forEachIndexed { pos, attachmentResponse ->
			attachmentResponse.updateInvoice(pos, invoiceEntity, appDatabase)
		}


		//on supprime tous les réconciliations, les downpayment que je recréé !
		appDatabase.reconciliationDao().deleteAllReconciliations(invoiceEntity.id, invoiceEntity.documentType)
		// The reconciliations were all deleted just above, so a non-zero down payment is rebuilt
		// as one entry per sync. A zero down payment leaves none.
		if (invoiceEntity.downPayment != 0.0) {
			appDatabase.reconciliationDao().insert(
				ReconciliationEntity().apply {
					reconciledAmount = invoiceEntity.downPayment
					type = 3
					documentId = invoiceEntity.id
					documentServerId = invoiceEntity.invoiceId
					documentType = invoiceEntity.documentType
				}
			)
		}

		// The DAO result is treated as nullable. A new action is created for an invoice that has
		// none yet.
		val invoiceActionEntity:InvoiceActionEntity  = appDatabase.invoiceActionDao().getInvoiceAction(invoiceEntity.id)
				as InvoiceActionEntity?
			?: InvoiceActionEntity().apply { documentId = invoiceEntity.id }


		//specific invoice/creditnote
		if (invoiceEntity.documentType == 1) {
			payment?.updateInvoice(invoiceEntity as InvoiceEntity)
			can?.updateInvoice(invoiceActionEntity)

		} else {
			// l'email à été envoyé !

			invoiceActionEntity.send = true
			// This branch runs on every sync, so the check keeps 11 from being added twice.
			if (!invoiceActionEntity.sendAs.contains(11)) {
				invoiceActionEntity.sendAs.add(11)
			}
			invoiceActionEntity.emailEditSubject = true
			invoiceActionEntity.emailEditMessage = true
		}

		// Save its InvoiceAction
		if (invoiceActionEntity.id == 0L) {
			invoiceActionEntity.id = appDatabase.invoiceActionDao().insert(invoiceActionEntity)
		} else {
			appDatabase.invoiceActionDao().update(invoiceActionEntity)
		}


		// Each sync either stores or clears each error code, so an error fixed on the server
		// disappears locally.
		debtorError?.let { error ->
			appDatabase.insertInvoiceError(invoiceId = invoiceEntity.id, errorCode = error.errorCode)
		} ?: run {
			appDatabase.errorDao().deleteInvoiceError(invoiceId = invoiceEntity.id, errorCode = "DEBTOR_NOT_EXIST")
		}

		lineError?.let { error ->
			appDatabase.insertInvoiceError(invoiceId = invoiceEntity.id, errorCode = error.errorCode)
		} ?: run {
			appDatabase.errorDao().deleteInvoiceError(invoiceId = invoiceEntity.id, errorCode = "NO_LINE")
		}

	}


}
