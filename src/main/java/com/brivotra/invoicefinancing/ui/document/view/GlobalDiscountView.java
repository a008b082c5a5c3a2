/*
 * Editable row for a global discount rate. The user types a percentage, and the view keeps the
 * value in percent on screen but works in fractions with callers and the validator. Typed text is
 * parsed, checked with GlobalDiscountValidation, and passed to the listener divided by 100.
 * setGlobalDiscount takes a fraction, multiplies it by 100 and writes the formatted percentage.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.util.StringAmountUtils;
import com.brivotra.invoicefinancing.util.StringUtils;
import com.brivotra.invoicefinancing.validator.GlobalDiscountValidation;
import com.brivotra.invoicefinancing.validator.Validable;

public class GlobalDiscountView extends RowNumberEditableView implements Validable {

    private OnGlobalDiscountChangeListener onGlobalDiscountChangeListener;
    /**
     * Held in percent, e.g. 12.5 for a 12.5% discount.
     */
    private double globalDiscount = 0d;

    public GlobalDiscountView(Context context) {
        super(context);
    }

    public GlobalDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlobalDiscountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        if (getNumberEditText() != null) {
            // Limits the integer part of the typed value to three digits.
            getNumberEditText().setMaximumIntegerDigits(3);
            getNumberEditText().setNumberEditTextListener(discount -> {
                try {
                    this.globalDiscount = StringUtils.stringToDouble(discount);
                } catch (Exception e) {
                    this.globalDiscount = 0;
                }
                validate();
                if (onGlobalDiscountChangeListener != null) {
                    // Converts back to a fraction: typing 12.5 stores 12.5 and notifies 0.125.
                    onGlobalDiscountChangeListener.onGlobalDiscountChange(this.globalDiscount / 100);
                }
            });
        }
    }

    public void setGlobalDiscount(double globalDiscount) {
        // Example: 0.2 is stored as 20 and shown through formatDiscountRate(20, false). An input
        // of 0 clears the field instead.
        this.globalDiscount = globalDiscount * 100;
        if (getNumberEditText() != null) {
            if (globalDiscount != 0) {
                getNumberEditText().updateText(StringAmountUtils.formatDiscountRate(this.globalDiscount, false));
            } else {
                getNumberEditText().updateText(null);
            }
        }
    }

    public void setOnGlobalDiscountChangeListener(OnGlobalDiscountChangeListener onGlobalDiscountChangeListener) {
        this.onGlobalDiscountChangeListener = onGlobalDiscountChangeListener;
    }

    public interface OnGlobalDiscountChangeListener {

        void onGlobalDiscountChange(double discount);

    }

    @Override
    public void validate() {
        if (isValid()) {
            hideError();
        } else {
            setError(getContext().getString(R.string.global_discount_validation_error));
        }
    }

    @Override
    public boolean isValid() {
        // The validator receives the fraction, the same unit that callers use.
        return new GlobalDiscountValidation(globalDiscount / 100).validate();
    }
}
