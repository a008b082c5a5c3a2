/*
 * Amount row for a global discount. The title joins the discount-rate label with the already
 * formatted rate, and the amount shows the already formatted discount value.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.R;

/**
 * Class GlobalDiscountAmountView :
 * - title ( Global Discount , Discount rate, Discount price )
 * - amount (ex : 0.5%, 0.68 EUR )
 */
public class GlobalDiscountAmountView extends AmountView {

    public GlobalDiscountAmountView(Context context) {
        super(context);
    }

    public GlobalDiscountAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalDiscountAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateGlobalDiscount(String globalDiscountRateFormatted, String globalDiscountAmountFormatted) {
        // Example: a formatted rate of "5%" gives the label text, a space, then "5%".
        updateTitle(this.mContext.getString(R.string.discount_rate_title) + " " + globalDiscountRateFormatted);
        updateAmount(globalDiscountAmountFormatted);
    }
}
