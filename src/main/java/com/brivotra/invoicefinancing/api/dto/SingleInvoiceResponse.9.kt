/*
 * Holds one invoice with its line items as kotlinx.serialization data classes, encoded or decoded
 * as one nested object.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Only vatAmount and clientRef may be null at invoice level.
 */
@Serializable
data class SingleInvoiceResponse(
    val id: String,
    val invNumber: Int,
    val subtotal: Double,

    val vatAmount: Double?,
    val total: Double,
    val clientRef: String?,
    val currency: String,

    val status: String,
    val credit: Boolean,
    val lines: List<LineResponse>,
    val rate: Double
) {
    /**
     * Each element of lines; only the numeric fields are non-null.
     */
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
    )
}
