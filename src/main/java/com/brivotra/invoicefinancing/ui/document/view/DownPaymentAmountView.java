/*
 * Shows a down payment, the balance left to pay and the currency symbol, using its own layout
 * instead of the base one. Callers pass both amounts already formatted. updateDownPayment writes
 * the down payment through the base amount view and sets the balance and the symbol directly.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Currency;

/**
 * Class DownPaymentAmountView :
 * - title ( "Acompte", "Reste à Payer" )
 * - Advance payment amount (ex: 5,00 EUR)
 * - Balance due ( ex: 320,00 EUR)
 */
public class DownPaymentAmountView extends AmountView {

    private TextView mTvToPayAmount;
    private TextView mTvCurrency;

    public DownPaymentAmountView(Context context) {
        super(context);
    }

    public DownPaymentAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownPaymentAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does not call super.init, so only this layout is inflated. The amount view is handed to the
     * base class, so updateAmount writes into this layout.
     */
    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_down_payment_amount, this);
        setTvAmount(findViewById(R.id.tv_amount_value));
        mTvToPayAmount = findViewById(R.id.tv_to_pay_amount);
        mTvCurrency = findViewById(R.id.tv_currency);
    }

    public void updateDownPayment(String downPaymentFormatted, String balanceFormatted, Currency currency) {
        updateAmount(downPaymentFormatted);
        mTvToPayAmount.setText(balanceFormatted);
        mTvCurrency.setText(currency.getSymbol());
    }
}
