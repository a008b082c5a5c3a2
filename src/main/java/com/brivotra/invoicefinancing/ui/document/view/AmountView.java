/*
 * Base for rows that show a title and an amount. Each constructor stores the context and then
 * calls init, which inflates a layout into the view and binds the title and amount text views.
 * Subclasses either keep this layout or override init to inflate their own and rebind through the
 * setters. They then fill the row with updateTitle and one of the updateAmount overloads.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringAmountUtils;

/**
 * Class AmountView :
 * - title
 * - amount
 */
public abstract class AmountView extends ConstraintLayout {

    /**
     * Kept for subclasses, which use it to read string resources.
     */
    protected final Context mContext;

    private TextView mTvTitle;
    private TextView mTvAmount;

    public AmountView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public AmountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Called from AmountView's constructors, so in a subclass it runs before that subclass's field
     * initializers and constructor body. A subclass field assigned here must not have an
     * initializer, or the initializer would overwrite it afterwards.
     */
    protected void init() {
        inflate(getContext(), R.layout.view_amount, this);
        mTvTitle = findViewById(R.id.tv_title);
        mTvAmount = findViewById(R.id.tv_amount_value);
    }

    public void setTvTitle(TextView mTvTitle) {
        this.mTvTitle = mTvTitle;
    }

    public void setTvAmount(TextView mTvAmount) {
        this.mTvAmount = mTvAmount;
    }

    protected void updateTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Formats with the currency. The one-argument double overload formats without it, and the
     * String overload shows text that is already formatted.
     */
    protected void updateAmount(double amount, Currency currency) {
        mTvAmount.setText(StringAmountUtils.formatAmount(amount, currency));
    }

    protected void updateAmount(double amount) {
        mTvAmount.setText(StringAmountUtils.formatAmount(amount));
    }

    protected void updateAmount(String amount) {
        mTvAmount.setText(amount);
    }
}
