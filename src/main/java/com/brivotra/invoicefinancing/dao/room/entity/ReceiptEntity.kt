package com.brivotra.invoicefinancing.dao.room.entity

import com.brivotra.invoicefinancing.model.StatusType
import java.io.Serializable
import java.util.Calendar

/**
 * Receipt (expense ticket), keyed on the server by receiptId, given as externalId. Two receipts
 * are equal when their receiptId is, so a fetched receipt finds its stored row with indexOf.
 */
open class ReceiptEntity(externalId: String = "") : Serializable {
    var id: Long = 0
    var receiptId: String = externalId
    var createdAt: Calendar? = null
    var updatedAt: Calendar? = null
    var deletedAt: Calendar? = null
    var mustBeSent: Boolean = false
    var isScan: Boolean = false
    var amount: Double = 0.0
    var convertedAmount: Double = 0.0
    var currency: String? = null
    var date: Calendar? = null
    var supplier: String? = null
    var isRefundable: Boolean = false
    var note: String? = null
    var status: StatusType? = null
    var expenseCategoryServerId: String? = null
    var expenseCategoryId: Long = 0

    override fun equals(other: Any?) = other is ReceiptEntity && other.receiptId == receiptId

    override fun hashCode() = receiptId.hashCode()
}
