/*
 * Binds the total-amount layout to AmountView's title and amount slots and adds a separate text
 * view for the currency symbol, so callers set the amount and the symbol together through
 * updateTotalAmount.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Currency;

/**
 * Displays a total amount with its currency symbol.
 */
public class TotalAmountView extends AmountView {

    private TextView mTvCurrency;

    public TotalAmountView(Context context) {
        super(context);
    }

    public TotalAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TotalAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces AmountView's view setup by inflating view_total_amount into this view; the title
     * and the amount are both pointed at tv_total_amount.
     */
    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_total_amount, this);
        setTvTitle(findViewById(R.id.tv_total_amount));
        setTvAmount((TextView) findViewById(R.id.tv_total_amount));
        mTvCurrency = findViewById(R.id.tv_currency);
    }

    /**
     * currency must be non-null, because its symbol is read directly.
     */
    public void updateTotalAmount(String amountWithCurrency, Currency currency) {
        updateAmount(amountWithCurrency);
        mTvCurrency.setText(currency.getSymbol());
    }
}
