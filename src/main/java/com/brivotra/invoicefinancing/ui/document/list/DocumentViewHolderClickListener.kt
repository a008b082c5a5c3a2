/*
 * Callback through which a list row reports a tap with its invoice id.
 */
package com.brivotra.invoicefinancing.ui.document.list

interface DocumentViewHolderClickListener {

    fun documentClicked(invoiceId: Long)

}
