/*
 * Maps one invoice sent by the server, decoded with kotlinx.serialization, onto a local Invoice
 * and its related Room tables. SingleInvoiceResponse.updateInvoice drives the whole sync and hands
 * each nested response its part. Plain fields go onto the invoice object. Lines, custom fields,
 * histories, attachments, reconciliations, taxes and actions are written as separate rows keyed by
 * the invoice's local id, so that id must exist before any child row is written. Child tables are
 * rebuilt on each sync in one of two ways: delete and then insert, or flag every row deleted and
 * clear the flag on each row the server still sends.
 */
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
import com.brivotra.invoicefinancing.model.business.Reconciliation
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.model.locale.Currency
import java.util.Calendar
import kotlinx.serialization.Serializable
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity
import com.brivotra.invoicefinancing.dao.room.entity.CustomFieldEntity
import com.brivotra.invoicefinancing.model.business.ExtraTax
import com.brivotra.invoicefinancing.model.business.TaxReduction
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity
import com.brivotra.invoicefinancing.dao.room.entity.LineEntity
import com.brivotra.invoicefinancing.model.business.History
import com.brivotra.invoicefinancing.extensions.toCommunicationType
import com.brivotra.invoicefinancing.model.CommunicationType

/**
 * Top-level payload for one document. status and reminderLevel are combined into a single local
 * status, and currency and isValid are required while most other fields may be absent.
 */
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



	/**
	 * Applies the whole payload to invoiceEntity and saves it with its child rows. It returns at
	 * once when the local invoice still has unsent changes, so those edits are not overwritten. A
	 * missing debtor or missing lines is recorded as an error row on the invoice, and each error
	 * is deleted again once a later sync supplies the data.
	 */
	fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {

		//cas garder l'invoice
		if (invoiceEntity.isMustBeSent) return

		invoiceEntity.documentType = DocumentType.convertDocumentType(documentType)
		invoiceEntity.lastSyncDate = null
		invoiceEntity.updatedAt = updatedAt?.toISODate()
		// A row previously marked deleted becomes live again because the server still returns it.
		invoiceEntity.deletedAt = null


		// An absent customer block leaves the stored customer fields as they were. A present one
		// overwrites all of them, nulls included.
		customer?.updateInvoice(invoiceEntity)



		invoiceEntity.date = date?.toYearMonthDayDate()

		// apply returns the debtor itself, so debtorResponse is null exactly when the payload had
		// no debtor. That null drives the DEBTOR_NOT_EXIST error below.
		val debtorResponse = debtor?.apply {
			updateInvoice(invoiceEntity)
		}

		val debtorError = if (debtorResponse == null) {
			Error("DEBTOR_NOT_EXIST")
		} else {
			null
		}

		invoiceEntity.currency = Currency(currency)
		// The balance is stored with the invoice; its payments and credit notes are written below.
		detailBalance?.let { invoiceEntity.balance = it.balance }
		invoiceEntity.dueDate = dueDate?.toYearMonthDayDate()
		invoiceEntity.isValid = isValid
		invoiceEntity.language = language
		invoiceEntity.note = note
		invoiceEntity.paymentDate = paymentDate?.toYearMonthDayDate()
		paymentInstruction?.updateInvoice(invoiceEntity)
		invoiceEntity.number = number
		invoiceEntity.paymentTerm =
			PaymentTerm.convertStringToPaymentTerm(paymentTerm)
		// The server's numeric status and its reminder level together pick the single local
		// status.
		invoiceEntity.status = Status.convertStatus(status, reminderLevel)
		// The sketch link goes through toHttps, and the stored sketch file name is cleared every
		// time the payload is applied.
		invoiceEntity.sketch = sketch?.toHttps()
		invoiceEntity.sketchFilename = null

		//OPTIONS
		options?.updateInvoice(invoiceEntity)


		//save invoice
		if (invoiceEntity.id == 0L) {
			// A new invoice (id 0) is inserted here only to obtain its local id, which every child
			// row below needs. The full row is written by the update further down.
			invoiceEntity.id = appDatabase.invoiceDao().insert(invoiceEntity)
		}
		// Amounts are applied after the id exists because this call also clears and rewrites the
		// extra-tax and tax-reduction rows keyed by that id. It runs before the update so the new
		// totals and downPayment are saved.
		detailAmount?.updateInvoice(invoiceEntity, appDatabase)
		appDatabase.invoiceDao().update(invoiceEntity)


		// Every custom field of the invoice is flagged deleted first. Each field the server sends
		// clears its own flag, so fields missing from the payload stay flagged.
		appDatabase.customFieldDao()
			.flagCustomFieldsAsDeleted(Calendar.getInstance(), invoiceEntity.id)

		customFields?.forEach { customFieldResponse ->
			customFieldResponse.updateInvoice(invoiceEntity, appDatabase)
		}



		//on supprime tous les histories et on les recréé !
		appDatabase.historyDao().deleteHistories(invoiceEntity.id)
		// The history entries carry no id to match on, so each sync rebuilds them from scratch
		// after the delete above.
		histories?.forEach { historyResponse ->
			historyResponse.updateInvoice(invoiceEntity, appDatabase)
		}



		// Same flag-then-restore scheme as custom fields. LineResponse.updateInvoice clears
		// deletedAt on each line it writes, and deleteDeletedLines then removes the lines still
		// flagged.
		appDatabase.lineDao().flagLinesAsDeleted(
			Calendar.getInstance(),
			invoiceEntity.id
		)
		// NO_LINE is raised only when the lines field is null. An empty list passes without error
		// but leaves every local line flagged, so all of them are removed.
		var lineError: Error? = null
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
		// The position in the payload list is passed as each attachment's index. Old rows for this
		// invoice id and document type are deleted just before.
		attachments?.forEachIndexed { pos, attachmentResponse ->
			attachmentResponse.updateInvoice(pos, invoiceEntity, appDatabase)
		}


		//on supprime tous les réconciliations, les downpayment que je recréé !
		appDatabase.reconciliationDao().deleteAllReconciliations(invoiceEntity.id, invoiceEntity.documentType)
		// downPayment is the value just set from detailAmount, or the earlier stored value when
		// that block was absent. A zero down payment creates no reconciliation row. Example: a
		// downPayment of 150.0 yields one DOWN_PAYMENT row of 150.0, linked by both the local and
		// the server id.
		if (invoiceEntity.downPayment != 0.0) {
			appDatabase.reconciliationDao().insert(
				ReconciliationEntity().apply {
					reconciledAmount = invoiceEntity.downPayment
					type = Reconciliation.DOWN_PAYMENT
					documentId = invoiceEntity.id
					documentServerId = invoiceEntity.invoiceId
					documentType = invoiceEntity.documentType
				}
			)
		}
		// The payments and credit notes, written after that deletion under the stored id.
		detailBalance?.updateInvoice(invoiceEntity, appDatabase)

		// Reuses the invoice's existing action row or starts a new one tied to its local id. The
		// new row's id stays 0 until the save below.
		val invoiceActionEntity:InvoiceActionEntity  = appDatabase.invoiceActionDao().getInvoiceAction(invoiceEntity.id)
				as InvoiceActionEntity?
			?: InvoiceActionEntity().apply { documentId = invoiceEntity.id }


		//specific invoice/creditnote
		if (invoiceEntity.documentType == DocumentType.INVOICE) {
			// The payment block and the server's permissions are only applied for documents of
			// type INVOICE.
			payment?.updateInvoice(invoiceEntity)
			can?.updateInvoice(invoiceActionEntity)

		} else {
			// l'email à été envoyé !

			invoiceActionEntity.isSend = true
			// For every other document type, email sending is marked as done whatever the payload
			// says. The contains check keeps ACTION_SEND_BY_MAIL from being added twice over
			// repeated syncs.
			if (!invoiceActionEntity.sendAs.contains(Invoice.ACTION_SEND_BY_MAIL)) {
				invoiceActionEntity.sendAs.add(Invoice.ACTION_SEND_BY_MAIL)
			}
			invoiceActionEntity.isEmailEditSubject = true
			invoiceActionEntity.isEmailEditMessage = true
		}

		// Save its InvoiceAction
		if (invoiceActionEntity.id == 0L) {
			// insert returns the generated row id, which is kept on the entity so a later save of
			// the same object updates instead of inserting again.
			invoiceActionEntity.id = appDatabase.invoiceActionDao().insert(invoiceActionEntity)
		} else {
			appDatabase.invoiceActionDao().update(invoiceActionEntity)
		}


		// Each error code is handled on its own: a present error is inserted and an absent one is
		// deleted by its code, so a later sync can raise or clear either one.
		debtorError?.let { error ->
			appDatabase.insertInvoiceError(invoiceEntity.id, error.errorCode)
		} ?: run {
			appDatabase.errorDao().deleteInvoiceError(invoiceEntity.id, "DEBTOR_NOT_EXIST")
		}

		lineError?.let { error ->
			appDatabase.insertInvoiceError(invoiceEntity.id, error.errorCode)
		} ?: run {
			appDatabase.errorDao().deleteInvoiceError(invoiceEntity.id, "NO_LINE")
		}

	}

    @Serializable
    data class PaymentResponse(
        val iban: String?,
        val bic: String?
    ) {
        // Copies only the payment details that are present onto the entity.
        fun updateInvoice(invoiceEntity: InvoiceEntity) {
            // Null fields leave the stored IBAN or BIC untouched. PaymentInstructionResponse, by
            // contrast, writes nulls through.
            iban?.let { invoiceEntity.setIban(it) }
            bic?.let { invoiceEntity.setBic(it) }
        }
    }

    @Serializable
    data class AttachmentResponse(
        val fileName: String,
        val fileUrl: String
    ) {
        companion object {
        }

        /**
         * Inserts a fresh row on every call without looking for an existing one. It therefore
         * relies on the caller having deleted the invoice's attachments first.
         */
        fun updateInvoice(index: Int, invoiceEntity: Invoice, appDatabase: AppDatabase) {
            appDatabase.attachmentDao().insert( AttachmentEntity().toInvoiceAttachmentEntity(fileUrl, index,
                    invoiceEntity.id, fileName, invoiceEntity.documentType, true))
        }
    }

    @Serializable
    data class CustomerResponse(
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val countryCode: String?,
        val name: String?,
        val postCode: String?,
        val vatNumber: String?
    ) {
        companion object {
        }

        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.customerAddressLine1 = addressLine1
            invoiceEntity.customerAddressLine2 = addressLine2
            invoiceEntity.customerCity = city
            invoiceEntity.customerCountryCode = countryCode
            invoiceEntity.customerName = name
            invoiceEntity.customerPostCode = postCode
            invoiceEntity.customerVatNumber = vatNumber
        }
    }

    /**
     * Stores a custom field's key, label and value and can update the matching
     * custom field record of an invoice in the local database.
     */
    @Serializable
    data class CustomFieldResponse(
        val key: String?,
        val label: String?,
        val value: String?
    ) {
        /**
         * Matches on invoice id and key, so a key repeated in the payload updates the same row
         * twice and the last value wins.
         */
        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            val customField =
                appDatabase.customFieldDao().getCustomField(invoiceEntity.id, key)
                    ?: CustomFieldEntity().apply {
                        documentId = invoiceEntity.id
                        keyName = key
                    }
            // Clearing deletedAt undoes the flag the caller set on all of the invoice's fields
            // before this loop.
            customField.deletedAt = null
            customField.value = value
            // An id of 0 means the entity was just built here. insert returns the generated id.
            if (customField.id == 0L) {
                customField.id = appDatabase.customFieldDao().insert(customField)
            } else {
                appDatabase.customFieldDao().update(customField)
            }
        }
    }

    @Serializable
    data class DebtorResponse(
        val id: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val countryCode: String?,
        val name: String?,
        val name2: String?,
        val postCode: String?,
        val reference: String?,
        val vatNumber: String?,
    ) {
        // Copies the debtor fields onto the given invoice.
        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.debtorServerId = id
            invoiceEntity.debtorAddressLine1 = addressLine1
            invoiceEntity.debtorAddressLine2 = addressLine2
            invoiceEntity.debtorCity = city
            invoiceEntity.debtorCountryCode = countryCode
            invoiceEntity.debtorName = name
            invoiceEntity.debtorName2 = name2
            invoiceEntity.debtorReference = reference
            invoiceEntity.debtorPostCode = postCode
            invoiceEntity.debtorVatNumber = vatNumber
        }

        companion object
    }

    // Amount details of an invoice; updateInvoice copies them, with the selected
    // extra taxes and tax reductions, into the stored invoice.
    @Serializable
    data class DetailAmountResponse(
        val totalAmount: Double,
        val totalNetAmount: Double,
        val totalTaxAmount: Double,
        val discountRate: Double,
        val downPayment: Double,
        val selectedExtraTaxes: List<String>?,
        val extraTaxes: JsonElement?,
        val taxReductions: JsonElement?
    ) {

        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            invoiceEntity.totalAmount = totalAmount
            invoiceEntity.totalNetAmount = totalNetAmount
            invoiceEntity.totalTaxAmount = totalTaxAmount
            invoiceEntity.discountRate = discountRate
            invoiceEntity.downPayment = downPayment

            // Both tables are cleared even when nothing is selected, so a payload without
            // selectedExtraTaxes removes every stored extra tax and tax reduction.
            with(appDatabase) {

                // Reset tax reductions and extra taxes
                taxReductionDao().deleteTaxReductions(invoiceEntity.id)
                extraTaxDao().deleteExtraTaxes(invoiceEntity.id)

                // Each selected code is checked against both maps. A tax reduction is therefore
                // stored only if its code also appears in selectedExtraTaxes.
                selectedExtraTaxes?.forEach { code ->
                    if (extraTaxes != null && extraTaxes is JsonObject) {
                        val etMap = Json.decodeFromJsonElement<Map<String, Double>>(extraTaxes)
                        if (etMap.containsKey(code)) {
                            // Only the surcharge-equivalent extra tax is recognised. A selected
                            // code different from its code is ignored even when extraTaxes holds
                            // an amount for it. Example: a selected code C with extraTaxes {C:
                            // 2.5} inserts one row of 2.5 only if getSurchargeEquivalent().code is
                            // C.
                            val et = ExtraTax.getSurchargeEquivalent()
                            if (et.code == code) {
                                et.amount = etMap[code] ?: 0.0
                                insertExtraTax(invoiceEntity.id, et)
                            }
                        }
                    }

                    if (taxReductions != null && taxReductions is JsonObject) {
                        val trMap = Json.decodeFromJsonElement<Map<String, Double>>(taxReductions)
                        if (trMap.containsKey(code)) {
                            // Codes that find does not know return null and are skipped.
                            val tr = TaxReduction.find(code)
                            if (tr != null) {
                                tr.amount = trMap[code] ?: 0.0
                                insertTaxReduction(invoiceEntity.id, tr)
                            }
                        }
                    }
                }
            }

        }

    }

    @Serializable
    data class DetailBalanceResponse(
        val balance: Double,
        val inPayments: List<ReconciliationResponse>?,
        val creditNotes: List<ReconciliationResponse>?
    ){
        /**
         * No save of the invoice follows this call, so the balance set here reaches the database
         * only through the caller's earlier assignment and update. Payments are inserted before
         * credit notes, and both go through ReconciliationResponse.
         */
        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            invoiceEntity.balance = balance
            inPayments?.forEach { inPayment ->
                inPayment.updateInvoice(invoiceEntity, appDatabase)
            }
            creditNotes?.forEach { creditNote ->
                creditNote.updateInvoice(invoiceEntity, appDatabase)
            }
        }

    }

    @Serializable
    data class ReconciliationResponse(
        val id: String?,
        val amount: Double,
        val date: String?,
        val documentId: String?
    ) {

        /**
         * Always builds and inserts a new row, so it depends on the caller's
         * deleteAllReconciliations to avoid duplicates across syncs.
         */
        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            val reconciliationEntity = ReconciliationEntity()
            reconciliationEntity.reconciliationId = id

            reconciliationEntity.reconciledAmount = amount
            reconciliationEntity.date = date?.toYearMonthDayDate()

            // A documentId means the amount links this document to another one, typed CREDIT_NOTE.
            // For an invoice, the invoice is the main document and the other id is the linked one.
            // For a credit note the roles swap, and only the other document's server id is known.
            // Other document types set no ids here.
            if (documentId != null) {
                when (invoiceEntity.documentType) {
                    DocumentType.INVOICE -> {
                        reconciliationEntity.documentServerId = invoiceEntity.invoiceId
                        reconciliationEntity.documentId = invoiceEntity.id
                        reconciliationEntity.linkedDocumentServerId = documentId
                    }
                    DocumentType.CREDIT_NOTE -> {
                        reconciliationEntity.linkedDocumentServerId = invoiceEntity.invoiceId
                        reconciliationEntity.linkedDocumentId = invoiceEntity.id
                        reconciliationEntity.documentServerId = documentId
                    }
                    else -> {
                    }
                }
                reconciliationEntity.type = Reconciliation.CREDIT_NOTE
            } else {
                // Without a documentId this is a plain payment on this document. The
                // INVOICE_PAYMENT type is set only for invoices, so other types keep the entity's
                // default type.
                reconciliationEntity.documentId = invoiceEntity.id
                reconciliationEntity.documentServerId = invoiceEntity.invoiceId
                if (invoiceEntity.documentType == DocumentType.INVOICE) {
                    reconciliationEntity.type = Reconciliation.INVOICE_PAYMENT
                }
            }
            // Rows for both invoices and credit notes are stored with document type INVOICE. Any
            // other type keeps the entity's default.
            if (invoiceEntity.documentType == DocumentType.INVOICE || invoiceEntity.documentType == DocumentType.CREDIT_NOTE) {
                reconciliationEntity.documentType = DocumentType.INVOICE
            }

            appDatabase.reconciliationDao().insert(reconciliationEntity)
        }
    }

    @Serializable
    data class HistoryResponse(
        val code: String?,
        val date: String?,
        val text: String?
    ) {
        companion object

        /**
         * Builds one new history row per entry. The code is mapped through convertHistoricType,
         * and the date is parsed as ISO, staying null when absent.
         */
        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            with(HistoryEntity()) {
                this.documentId = invoiceEntity.id
                this.date = this@HistoryResponse.date?.toISODate()
                this.historyType = History.convertHistoricType(code)
                this.localizedText = this@HistoryResponse.text
                appDatabase.historyDao().insert(this)
            }
        }
    }

    @Serializable
    data class LineResponse(
        val id: String?,
        val createdAt: String?,
        val updateAt: String?,
        val discountRate: Double,
        val displayOrder: Int,
        val description: String?,
        val productCategoryId: String?,
        val reference: String?,
        val quantity: Double,
        val taxRateId: String?,
        val unit: String?,
        val unitPrice: Double
    ) {
        companion object

        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            // Looks up the existing line by server id and invoice id through the AppDatabase
            // singleton rather than the passed appDatabase. When none is found, a new entity is
            // built with both ids, and the id check below decides between insert and update.
            val lineEntity = AppDatabase.getInstance().lineDao().getLine(id, invoiceEntity.id)
                ?: LineEntity(invoiceEntity.id, id)

            with(lineEntity) {
                // isMustBeSent is set to false so the line no longer counts as having unsent
                // changes. Clearing deletedAt undoes the caller's flag, so deleteDeletedLines
                // keeps this line.
                this.isMustBeSent = false
                this.createdAt = this@LineResponse.createdAt?.toDateYearMonthDayHoursMinutesSecondsDate()
                this.updatedAt = this@LineResponse.updateAt?.toDateYearMonthDayHoursMinutesSecondsDate()
                this.deletedAt = null
                this.discountRate = this@LineResponse.discountRate
                this.displayOrder = this@LineResponse.displayOrder
                this.description = this@LineResponse.description
                this.productCategoryServerId = this@LineResponse.productCategoryId
                this.reference = this@LineResponse.reference
                this.quantity = this@LineResponse.quantity
                this.unit = this@LineResponse.unit
                this.unitPrice = this@LineResponse.unitPrice
                // Server ids are mapped to local rows; when no match is found, the previous local
                // ids are left unchanged. A line without a reference (a free line) has no product.
                val productCategory =
                    appDatabase.productCategoryDao().getProductCategory(this.productCategoryServerId)
                productCategory?.let { this.productCategoryId = productCategory.id }
                val product = if (this.reference.isNullOrEmpty()) null else appDatabase.productDao().getProductFromReference(this.reference)
                product?.let {
                    this.productId = product.id
                    this.productServerId = product.productId
                }
                // The tax rate is looked up by the payload's server id. An unknown id leaves the
                // line's previous tax rate ids in place.
                val taxRate = appDatabase.taxRateDao().getTaxRate(this@LineResponse.taxRateId)
                taxRate?.let {
                    this.taxRateId = taxRate.id
                    this.taxRateServerId = taxRate.taxRateId
                }
                if (this.id == 0L) {
                    this.id = appDatabase.lineDao().insert(this)
                } else {
                    appDatabase.lineDao().update(this)
                }
            }
        }
    }

    @Serializable
    data class PaymentInstructionResponse(
        val iban: String?,
        val bic: String?,
        val communication: String?,
        val communicationComputedBE: String?,
        val communicationComputedEU: String?,
        val communicationComputedFREE: String?,
        val instruction: String?,
        val communicationType: String?
    ) {
        /**
         * Every field is written even when null, so an absent IBAN, BIC or communication clears
         * the stored value.
         */
        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.setIban(iban)
            invoiceEntity.setBic(bic)
            invoiceEntity.setPaymentCommunication(communication)
            invoiceEntity.setStructuredCommunication(communicationComputedBE)
            invoiceEntity.setEuropeanCommunication(communicationComputedEU)
            invoiceEntity.setFreeCommunication(communicationComputedFREE)
            invoiceEntity.setPaymentInstructions(instruction)
            // Unknown or missing communication types fall back to FREE
            invoiceEntity.setPaymentCommunicationType(
                (communicationType?.toCommunicationType()
                        ?: CommunicationType.FREE)
            )
        }
    }

    @Serializable
    data class CanResponse(
        val reEdit: Boolean,
        val delete: Boolean,
        val editCommunication: Boolean,
        val editNumbering: Boolean,
        val editPaymentInstructions: Boolean,
        val editNotes: Boolean,
        val copyTo: CopyToResponse?,
        val send: Boolean,
        val sendAs: List<String>?,
        val eInvoice: Boolean?,
        val preview: Boolean?,
        val email: EmailResponse?,
        val reminder: Boolean?,
        val payment: PaymentResponse?
    ) {
        /**
         * Copies the permission flags onto the action row. sendAs is rebuilt only when send is
         * true; otherwise the previous channel list stays.
         */
        fun updateInvoice(invoiceActionEntity: InvoiceActionEntity) {
            invoiceActionEntity.apply {
                this.isDelete = this@CanResponse.delete
                this.isReEdit = this@CanResponse.reEdit
                this.isEditCommunication = this@CanResponse.editCommunication
                this.isEditNumbering = this@CanResponse.editNumbering
                this.isEditPaymentInstructions = this@CanResponse.editPaymentInstructions
                this.isEditNotes = this@CanResponse.editNotes
                this.isSend = this@CanResponse.send
            }
            if (invoiceActionEntity.isSend) {
                invoiceActionEntity.apply {
                    // Unknown channel names are ignored. Example: ["post", "fax"] gives
                    // [ACTION_SEND_BY_POST] and isSend stays true, while ["fax"] or a null list
                    // leaves sendAs empty and isSend is switched back to false.
                    sendAs = mutableListOf()
                    // Map each delivery channel name to its numeric code
                    this@CanResponse.sendAs?.forEach {
                        when (it) {
                            "email" -> sendAs.add(Invoice.ACTION_SEND_BY_MAIL)
                            "post" -> sendAs.add(Invoice.ACTION_SEND_BY_POST)
                            "postAndEmail" -> sendAs.add(Invoice.ACTION_SEND_BY_POST_MAIL)
                        }
                    }
                    if (sendAs.size == 0) {
                        this.isSend = false
                    }
                }

            }

            // The email edit permissions change only when the email block is present.
            email?.updateInvoice(invoiceActionEntity)
        }

        @Serializable
        data class PaymentResponse(
            val add: Boolean?,
            val delete: Boolean?
        )
    }

    // Seven nullable flags about the document types an invoice can be copied to.
    // Every field must be present when deserializing, even if its value is null.
    @Serializable
    data class CopyToResponse(
        val invoice: Boolean?,
        val creditNote: Boolean?,
        val recurringInvoice: Boolean?,
        val quotation: Boolean?,
        val reversal: Boolean?,
        val purchaseOrder: Boolean?,
        val deliveryForm: Boolean?
    )

    @Serializable
    data class EmailResponse(
        val saveAsDefault: Boolean?,
        val editSubject: Boolean,
        val editMessage: Boolean,
        val sendDebtorExplanation: Boolean?,
    ) {
        /**
         * Sets the two edit permissions from the server. For non-invoice documents, the top-level
         * update sets both to true instead of calling this.
         */
        fun updateInvoice(invoiceActionEntity: InvoiceActionEntity) {
            invoiceActionEntity.apply {
                isEmailEditSubject = editSubject
                isEmailEditMessage = editMessage
            }
        }
    }

    @Serializable
    data class OptionsResponse(
        val showAmountsVatIncluded: Boolean,
        val showProductReference: Boolean,
        val showUnit: Boolean,
    ) {
        /**
         * Copies the three display options. The caller applies them before the invoice is first
         * inserted, so they are stored with the row.
         */
        fun updateInvoice(invoiceEntity: Invoice) {
            invoiceEntity.apply {
                isShowAmountsVatIncluded = this@OptionsResponse.showAmountsVatIncluded
                isShowProductReference = this@OptionsResponse.showProductReference
                isShowUnit = this@OptionsResponse.showUnit
            }
        }
    }
}
