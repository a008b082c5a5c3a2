/*
 * Amount row for one extra tax. The title comes from a string resource looked up by the tax's
 * code, and the amount is the tax's own formatted amount in the given currency. The three-argument
 * constructor stores the tax and currency and fills the row at once.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.model.business.ExtraTax;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.ResourcesUtils;

/**
 * Class ExtraTaxAmountView :
 * - title ( Tax, DEE, Tobacco )
 * - amount (ex : 0,92 EUR)
 */
public class ExtraTaxAmountView extends AmountView {

    private ExtraTax mExtraTax;
    private Currency mCurrency;

    public ExtraTaxAmountView(Context context, ExtraTax extraTax, Currency currency) {

        super(context);
        // Assigned after super returns, because the base constructor has already run init by then.
        mExtraTax = extraTax;
        mCurrency = currency;
        updateUIExtraTax();
    }

    public ExtraTaxAmountView(Context context) {
        super(context);
    }

    public ExtraTaxAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraTaxAmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void updateUIExtraTax() {
        // Rows built through the other constructors have no tax, so this does nothing for them.
        if (mExtraTax != null) {
            updateTitle(ResourcesUtils.getString(mContext, mExtraTax.getCode()));
            updateAmount(mExtraTax.formattedAmount(mCurrency));
        }
    }
}
