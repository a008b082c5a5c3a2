/*
 * Describes one line of a document as a serializable payload; ids, description and tax rate id are
 * nullable, while quantity, unit price, tax rate value and display order must always hold a value.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class LineBody(
    val id: String?,
    val toDelete: Int?,
    val description: String?,
    val discountRate: Double?,
    val productCategoryId: String?,
    val productId: String?,
    val displayOrder: Int,
    val quantity: Double,
    val reference: String?,
    val unit: String?,
    val unitPrice: Double,
    val taxRateId: String?,
    val taxRateValue: Double
)
