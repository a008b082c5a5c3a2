/*
 * Callback a list row uses to ask its host to edit one product category.
 */
package com.brivotra.invoicefinancing.ui.productCategory

import com.brivotra.invoicefinancing.model.business.ProductCategory

interface OnEditProductCategoryClickListener {
    fun onEditProductCategoryClick(productCategoryToEdit: ProductCategory)
}
