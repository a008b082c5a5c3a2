/*
 * Checks that a down payment is not negative. Zero passes, and NaN fails the comparison.
 */
package com.brivotra.invoicefinancing.validator;

public class DownPaymentValidation implements Validation {
    private final Double mDownPayment;

    public DownPaymentValidation(double downPayment) {
        this.mDownPayment = downPayment;
    }

    @Override
    public boolean validate() {
        return mDownPayment >= 0;
    }
}
