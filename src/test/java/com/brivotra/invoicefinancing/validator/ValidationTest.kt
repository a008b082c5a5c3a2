/*
 * Pins the ranges the discount, down-payment and invoice validators accept, checking each
 * boundary.
 */
package com.brivotra.invoicefinancing.validator

import com.brivotra.invoicefinancing.model.business.Invoice
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTest {

    @Test
    fun globalDiscountIsAFractionFromZeroToOne() {
        assertTrue(GlobalDiscountValidation(0.0).validate())
        // Both ends of 0 to 1 are allowed.
        assertTrue(GlobalDiscountValidation(1.0).validate())
        assertFalse(GlobalDiscountValidation(1.25).validate())
        assertFalse(GlobalDiscountValidation(-0.01).validate())
        assertFalse(GlobalDiscountValidation(Double.NaN).validate())
    }

    @Test
    fun downPaymentMayNotBeNegative() {
        assertTrue(DownPaymentValidation(0.0).validate())
        // Zero is allowed; only negatives fail.
        assertFalse(DownPaymentValidation(-5.0).validate())
    }

    @Test
    fun invoiceNeedsBothAValidDiscountAndDownPayment() {
        // A null invoice passes.
        assertTrue(InvoiceValidation(null).validate())
        val invoice = Invoice().apply { discountRate = 0.1; downPayment = 50.0 }
        assertTrue(InvoiceValidation(invoice).validate())
        // Each field is broken in turn with the other valid, so either one alone fails the
        // invoice.
        invoice.discountRate = 1.5
        assertFalse(InvoiceValidation(invoice).validate())
        invoice.discountRate = 0.1
        invoice.downPayment = -1.0
        assertFalse(InvoiceValidation(invoice).validate())
    }
}
