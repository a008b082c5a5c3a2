/*
 * Serializable debtor invoice preferences whose updateEntity copies the language, payment term and
 * a resolved tax rate onto a DebtorEntity in place; it saves nothing itself.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity
import com.brivotra.invoicefinancing.model.PaymentTerm
import kotlinx.serialization.Serializable

@Serializable
data class DebtorInvoicePreferencesResponse(
    val taxRateId: String?,
    val language: String?,
    val paymentTerm: String?
) {
    fun updateEntity(appDatabase: AppDatabase, debtorEntity: DebtorEntity) {
        debtorEntity.language = this.language
        debtorEntity.paymentTerm = PaymentTerm.convertStringToPaymentTerm(this.paymentTerm)

        // Both ids are set only when the lookup finds a row; otherwise the entity keeps its
        // earlier tax rate ids.
        appDatabase.taxRateDao().getTaxRate(taxRateId)?.let {
            debtorEntity.taxRateId = it.id
            debtorEntity.taxRateServerId = it.taxRateId
        }
    }
}
