package com.brivotra.invoicefinancing.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A decimal number field that reports each text the user types to its listener. Text set through
 * updateText is shown as given and not reported.
 */
public class NumberEditText extends AppCompatEditText {

    public interface NumberEditTextListener {
        void onNumberChanged(String text);
    }

    private NumberEditTextListener numberEditTextListener;
    private boolean updating;

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating && numberEditTextListener != null) {
                    numberEditTextListener.onNumberChanged(s.toString());
                }
            }
        });
    }

    public void setNumberEditTextListener(NumberEditTextListener listener) {
        this.numberEditTextListener = listener;
    }

    /**
     * Refuses a typed edit that leaves more than the given number of digits before the decimal
     * separator (the last '.' or ',').
     */
    public void setMaximumIntegerDigits(int digits) {
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int separator = Math.max(result.lastIndexOf('.'), result.lastIndexOf(','));
            String integerPart = separator < 0 ? result : result.substring(0, separator);
            return integerPart.replaceAll("\\D", "").length() > digits ? "" : null;
        }});
    }

    /**
     * Shows the text (null empties the field) without the digit limit and without telling the
     * listener.
     */
    public void updateText(String text) {
        InputFilter[] filters = getFilters();
        updating = true;
        setFilters(new InputFilter[0]);
        setText(text);
        setFilters(filters);
        updating = false;
    }
}
