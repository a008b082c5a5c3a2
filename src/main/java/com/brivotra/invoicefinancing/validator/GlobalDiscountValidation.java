package com.brivotra.invoicefinancing.validator;

/**
 * Checks that a discount rate lies between 0 and 1 inclusive. For example, 0.25 passes and 1.5
 * fails.
 */
public class GlobalDiscountValidation implements Validation {
    private final Double mGlobalDiscount;

    public GlobalDiscountValidation(double globalDiscount) {
        this.mGlobalDiscount = globalDiscount;
    }

    @Override
    public boolean validate() {
        // NaN fails both comparisons and so is rejected.
        return mGlobalDiscount >= 0 && mGlobalDiscount <= 1; /* 1 = 100% */
    }
}
