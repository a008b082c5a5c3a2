package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Pages of each type in the debt document
 * @param invoice Invoice page
 * @param documents Documents page
 * @param total Total page
 */
@Serializable
data class PagesResponse(
    val invoice: Int,
    val documents: Int,
    val total: Int
)
