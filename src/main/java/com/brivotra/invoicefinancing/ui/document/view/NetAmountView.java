/*
 * Amount row for a net amount. The three-argument constructor stores the amount and currency and
 * fills the row at once. updateNetAmount reapplies the fixed title and formats the stored amount
 * with the stored currency.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Currency;

/**
 * Class NetAmountView :
 * - title ( Net Amount )
 * - Net amount (ex : 456,00 EUR)
 */
public class NetAmountView extends AmountView {

    private double mNetAmount;
    private Currency mCurrency;

    public NetAmountView(Context context, double netAmount, Currency currency) {
        super(context);
        // Set after super returns, because the base constructor runs init before these
        // assignments.
        mNetAmount = netAmount;
        mCurrency = currency;
        updateNetAmount();
    }

    public NetAmountView(Context context) {
        super(context);
    }

    public NetAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateNetAmount() {
        updateTitle(mContext.getString(R.string.net_amount_title));
        updateAmount(mNetAmount, mCurrency);
    }
}
