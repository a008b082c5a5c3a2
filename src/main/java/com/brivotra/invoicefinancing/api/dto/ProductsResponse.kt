package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Product

/**
 * Descriptions are an empty list when productId is set, otherwise null.
 */
fun Product.toProductBody() = ProductBody(productCategoryId, reference, taxRate?.code, unit, unitPrice, if (productId != null) emptyList() else null)
