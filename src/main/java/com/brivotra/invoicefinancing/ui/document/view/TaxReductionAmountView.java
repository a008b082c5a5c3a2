/*
 * Shows one tax reduction as a title and a formatted amount on an AmountView. Only the constructor
 * taking a TaxReduction and a Currency fills the fields and renders them at once; the other
 * constructors leave the reduction null, so updateUITaxReduction does nothing for those instances.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.model.business.TaxReduction;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.ResourcesUtils;

/**
 * Displays a tax reduction title and amount.
 */
public class TaxReductionAmountView extends AmountView {

    private Currency mCurrency;
    private TaxReduction mTaxReduction;

    public TaxReductionAmountView(Context context, TaxReduction taxReduction, Currency currency) {
        super(context);
        mTaxReduction = taxReduction;
        mCurrency = currency;

        updateUITaxReduction();
    }

    public TaxReductionAmountView(Context context) {
        super(context);
    }

    public TaxReductionAmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaxReductionAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title is the string ResourcesUtils returns for the reduction's code, and the amount is
     * formatted in mCurrency.
     */
    public void updateUITaxReduction() {
        if(mTaxReduction!=null) {
            updateTitle(ResourcesUtils.getString(mContext, mTaxReduction.getCode()));
            updateAmount(mTaxReduction.formattedAmount(mCurrency));
        }
    }
}
