package com.brivotra.invoicefinancing.ui.dialog

import com.brivotra.invoicefinancing.model.PaymentTerm

/**
 * Receives the same PaymentTerm object the dialog was built with, after its days and base have
 * been updated.
 */
interface DialogPaymentTermListener {
    // Function to execute when payment term is changed
    fun onPaymentTermChange(paymentTerm: PaymentTerm)
}
