/*
 * Tests for the exact, case-sensitive INVOICE_NOT_EXIST code.
 */
@file:JvmName("ErrorResponseKt")

package com.brivotra.invoicefinancing.api.dto

fun ErrorResponse.isInvoiceNotExist(): Boolean = code == "INVOICE_NOT_EXIST"
