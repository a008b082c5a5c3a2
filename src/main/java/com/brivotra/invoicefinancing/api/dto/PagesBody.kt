package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Pages of each type of debt document.
 * @param invoice Invoice page number.
 * @param documents Documents page number.
 * @param total Page where the total begins.
 */
@Serializable
data class PagesBody(
    val invoice: Int,
    val documents: Int,
    val total: Int
)
