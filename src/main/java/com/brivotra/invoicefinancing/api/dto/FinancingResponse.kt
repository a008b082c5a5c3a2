/*
 * Converts a serialized financing payload into the Financing business model and stores it on an
 * invoice entity. toModel copies the flags and texts one by one, and updateFinancing builds that
 * model, hands it to the debtor limit response when there is one, then assigns it to the entity.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity
import com.brivotra.invoicefinancing.model.business.Financing
import kotlinx.serialization.Serializable

@Serializable
data class FinancingResponse(
    val requested: Boolean,
    val eligible: Boolean?,
    val sent: Boolean,
    val relevant: Boolean,
    val message: String?,
    val tooltip: String?,
    val waiting: Boolean,
    val calculating: Boolean,
    val status: String?,
    val mandatory: Boolean,
    val autoFinanceAll: Boolean,
    val debtorLimitIncrease: DebtorLimitResponse?
) {
    fun toModel(): Financing {
        val financing = Financing()
        financing.isRequested = requested
        // A missing eligibility counts as not eligible.
        financing.isEligible = eligible ?: false
        financing.isSent = sent
        financing.isRelevant = relevant
        financing.message = message
        financing.tooltip = tooltip
        financing.isWaiting = waiting
        financing.isCalculating = calculating
        financing.status = status
        financing.isMandatory = mandatory
        financing.isAutoFinanceAll = autoFinanceAll
        return financing
    }

    fun updateFinancing(invoiceEntity: InvoiceEntity) {
        val financing = toModel()
        // Inside apply, this call resolves to the DebtorLimitResponse's own updateFinancing, since
        // the outer method takes an InvoiceEntity.
        debtorLimitIncrease?.apply { updateFinancing(financing) }
        // The entity is assigned only after the debtor limit step, so it receives the fully
        // updated model.
        invoiceEntity.financing = financing
    }
}
