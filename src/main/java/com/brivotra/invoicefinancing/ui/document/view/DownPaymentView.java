/*
 * Editable number row for a down payment. Text typed into the row's NumberEditText is parsed to a
 * double, checked with DownPaymentValidation, and passed to the registered listener.
 * setDownPayment goes the other way: it stores a value and writes it back as formatted text.
 * setCurrency shows the currency symbol in the row's detail text.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.util.AttributeSet;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.util.StringAmountUtils;
import com.brivotra.invoicefinancing.util.StringUtils;
import com.brivotra.invoicefinancing.validator.DownPaymentValidation;
import com.brivotra.invoicefinancing.validator.Validable;

public class DownPaymentView extends RowNumberEditableView implements Validable {

    private OnDownPaymentChangeListener onDownPaymentChangeListener;
    private double downPayment = 0d;

    public DownPaymentView(Context context) {
        super(context);
    }

    public DownPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownPaymentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();

        // The listener is attached only if the base init bound a number field.
        if (getNumberEditText() != null) {
            getNumberEditText().setNumberEditTextListener(amount -> {
                try {
                    // Text that cannot be parsed counts as 0, so validation and the listener still
                    // run with a number. The error is shown or hidden before the listener is told.
                    this.downPayment = StringUtils.stringToDouble(amount);
                } catch (Exception e) {
                    this.downPayment = 0;
                }
                validate();
                if (onDownPaymentChangeListener != null) {
                    onDownPaymentChangeListener.onDownPaymentChange(this.downPayment);
                }
            });
        }
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
        if (getNumberEditText() != null) {
            // Zero clears the field instead of writing a formatted zero, so an unset down payment
            // shows as empty.
            if (downPayment != 0) {
                getNumberEditText().updateText(StringAmountUtils.formatAmount(downPayment));
            } else {
                getNumberEditText().updateText(null);
            }
        }
    }

    public void setCurrency(Currency currency) {
        setDetail(currency.getSymbol());
    }

    public void setOnDownPaymentChangeListener(OnDownPaymentChangeListener onDownPaymentChangeListener) {
        this.onDownPaymentChangeListener = onDownPaymentChangeListener;
    }

    public interface OnDownPaymentChangeListener {

        void onDownPaymentChange(double amount);

    }

    /**
     * Shows the validation error under the row or hides it, depending on isValid.
     */
    @Override
    public void validate() {
        if (isValid()) {
            hideError();
        } else {
            setError(getContext().getString(R.string.down_payment_validation_error));
        }
    }

    @Override
    public boolean isValid() {
        return new DownPaymentValidation(downPayment).validate();
    }
}
