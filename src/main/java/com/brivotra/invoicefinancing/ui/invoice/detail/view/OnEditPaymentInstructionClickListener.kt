/*
 * Callback SectionPaymentInstructionView calls when its edit button is tapped; it takes no
 * arguments.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view

fun interface OnEditPaymentInstructionClickListener {
    fun onEditPaymentInstruction()
}
