/*
 * Callback through which PostMailButton reports a tap, passing itself.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view

fun interface PostMailButtonClickListener {
    fun onPostMailActionClick(postMailButton: PostMailButton)
}
