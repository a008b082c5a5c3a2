package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Product

/**
 * Descriptions are an empty list when productId is set, otherwise null. The category goes by its
 * server id.
 */
fun Product.toProductBody() = ProductBody(productCategoryServerId?.toLongOrNull(), reference, taxRate?.code, unit, unitPrice, if (productId != null) emptyList() else null)
