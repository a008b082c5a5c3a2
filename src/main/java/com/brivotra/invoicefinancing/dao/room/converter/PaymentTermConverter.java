/*
 * Stores a PaymentTerm as text, using toString on write with null kept as null and
 * convertStringToPaymentTerm on read.
 */
package com.brivotra.invoicefinancing.dao.room.converter;

import com.brivotra.invoicefinancing.model.PaymentTerm;

public class PaymentTermConverter {

	public static PaymentTerm toPaymentTerm(String paymentTerm) {
		return PaymentTerm.convertStringToPaymentTerm(paymentTerm);
	}

	public static String toPaymentTermString(PaymentTerm paymentTerm) {
		return paymentTerm == null ? null : paymentTerm.toString();
	}
}
