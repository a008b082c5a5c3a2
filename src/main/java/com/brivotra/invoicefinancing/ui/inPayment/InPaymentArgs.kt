package com.brivotra.invoicefinancing.ui.inPayment

// Fragment arguments
const val ARG_INVOICE_ID_IN_PAYMENT = "invoiceId"
