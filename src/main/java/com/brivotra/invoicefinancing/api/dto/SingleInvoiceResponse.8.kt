package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.api.common.toDateYearMonthDayHoursMinutesSecondsDate
import com.brivotra.invoicefinancing.api.common.toISODate
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity
import com.brivotra.invoicefinancing.dao.room.entity.LineEntity
import com.brivotra.invoicefinancing.model.business.History
import com.brivotra.invoicefinancing.model.business.Invoice
import kotlinx.serialization.Serializable

@Serializable
data class SingleInvoiceResponse(
    val id: String?,
    private val date: String?
) {
    companion object

    @Serializable
    data class HistoryResponse(
        val code: String?,
        val date: String?,
        val text: String?
    ) {
        companion object

        fun updateInvoice(invoiceEntity: Invoice, appDatabase: AppDatabase) {
            // Each call inserts a new history row; nothing here looks for an existing entry.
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
            // Reuse the stored line for this server id and invoice, or build a new one, so a
            // repeated response updates the row instead of adding another.
            val lineEntity = AppDatabase.getInstance().lineDao().getLine(id, invoiceEntity.id) as LineEntity?
                ?: LineEntity(invoiceEntity.id, id)

            with(lineEntity) {
                // These values come from the server, so nothing is pending upload; clearing
                // deletedAt brings back a line marked deleted locally.
                this.mustBeSent = false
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
                // ids are left unchanged.
                val productCategory =
                    appDatabase.productCategoryDao().getProductCategory(this.productCategoryServerId)
                productCategory?.let { this.productCategoryId = productCategory.id }
                val product = appDatabase.productDao().getProductFromReference(this.reference)
                product?.let {
                    this.productId = product.id
                    this.productServerId = product.productId
                }
                val taxRate = appDatabase.taxRateDao().getTaxRate(this@LineResponse.taxRateId)
                taxRate?.let {
                    this.taxRateId = taxRate.id
                    this.taxRateServerId = taxRate.taxRateId
                }
                // An id of 0 means the line is not stored yet; the insert result is kept as its id
                // so later writes update that row.
                if (this.id == 0L) {
                    this.id = appDatabase.lineDao().insert(this)
                } else {
                    appDatabase.lineDao().update(this)
                }
            }
        }
    }
}
