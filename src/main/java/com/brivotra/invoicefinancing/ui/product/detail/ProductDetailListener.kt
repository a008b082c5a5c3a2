/*
 * Callback a host implements to receive each product the detail fragment displays.
 */
package com.brivotra.invoicefinancing.ui.product.detail

import com.brivotra.invoicefinancing.model.business.Product

interface ProductDetailListener {

    fun onProductLoaded(product: Product)

}
