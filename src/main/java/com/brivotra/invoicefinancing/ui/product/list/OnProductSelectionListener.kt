/*
 * Callback that receives the id of a product the user picked from a list.
 */
package com.brivotra.invoicefinancing.ui.product.list

fun interface OnProductSelectionListener {
    fun onProductSelected(productId: Long)
}
