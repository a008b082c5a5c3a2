/*
 * Serializable product payload: reference and unit price are required, other fields may be null.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProductBody(val productCategoryId: Long?, val reference: String, val taxRateCode: String?,
                       val unit: String?, val unitPrice: Double, val descriptions: List<String>?)
