package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * Options for the generation of the debt file.
 * @param showAmountsVatIncluded If `true`, the amounts will be shown VAT included on the debt file. Otherwise, they will
 * be shown `VAT excluded`.
 * @param showProductReference If `true`, the product reference value will be shown on the debt file.
 * @param showUnit If `true`, the unit value will be shown on the debt file.
 */
@Serializable
data class OptionsBody(
    val showAmountsVatIncluded: Boolean,
    val showProductReference: Boolean,
    val showUnit: Boolean
)
