/*
 * Validates an invoice by running the discount-rate check and then the down-payment check on its
 * values.
 */
package com.brivotra.invoicefinancing.validator;

import com.brivotra.invoicefinancing.model.business.Invoice;

public class InvoiceValidation implements Validation {
    private final Invoice invoice;

    public InvoiceValidation(Invoice invoice) {
        this.invoice = invoice;
    }

    @Override
    public boolean validate() {
        // A missing invoice counts as valid rather than failing.
        if (invoice == null) {
            return true;
        }

        GlobalDiscountValidation globalDiscountValidation = new GlobalDiscountValidation(invoice.getDiscountRate());

        // The && stops early, so if the discount check fails the down-payment check never runs.
        return globalDiscountValidation.validate()
                && new DownPaymentValidation(invoice.getDownPayment()).validate();
    }
}
