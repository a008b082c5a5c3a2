/*
 * Callback through which the category list reports a picked category to its host.
 */
package com.brivotra.invoicefinancing.ui.productCategory

import com.brivotra.invoicefinancing.model.business.ProductCategory

interface OnProductCategoryItemClickListener {
    fun onProductCategoryItemClick(productCategory: ProductCategory)
}
