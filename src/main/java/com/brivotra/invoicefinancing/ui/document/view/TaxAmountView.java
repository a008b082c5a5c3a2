/*
 * Amount row for one VAT rate. The title is the VAT label followed by the rate's localized text,
 * optionally extended with the net amount the rate applies to. The amount is the rate's formatted
 * tax amount. The four-argument constructor stores its inputs and fills the row straight away.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.business.TaxRate;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

/**
 * Class TaxAmountView :
 * - title ( TVA 20%, TVA 20% of 0,66 EUR)
 * - amount (ex : 0,92 EUR)
 */
public class TaxAmountView extends AmountView {

    private TaxRate mTaxRate;
    private Currency mCurrency;
    private boolean isShowNetAmount;

    public TaxAmountView(Context context, TaxRate taxRate, Currency currency, boolean isShowNetAmount) {

        super(context);
        mTaxRate = taxRate;
        mCurrency = currency;
        this.isShowNetAmount = isShowNetAmount;
        updateUITaxRate();
    }

    public TaxAmountView(Context context) {
        super(context);
    }

    public TaxAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaxAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Example: if the rate's text is "20%" and isShowNetAmount is true, the title is the VAT
     * label, " 20%", then a space, the "of" string and the net sum formatted in the currency.
     */
    public void updateUITaxRate() {
        String title = mContext.getResources().getString(R.string.tva_title) + " "
                + mTaxRate.getLocalizedText();

        if (isShowNetAmount) {
            title += " " + getResources().getString(R.string.of)
                    + " " + StringAmountUtils.formatAmount(mTaxRate.getSumNet(), mCurrency);
        }
        updateTitle(title);

        updateAmount(mTaxRate.formattedTaxAmount(mCurrency));
    }
}
