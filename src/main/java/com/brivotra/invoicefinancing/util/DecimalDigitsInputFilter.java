package com.brivotra.invoicefinancing.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts a typed edit only when the text it leaves is a number with at most digitsBeforeDot
 * digits, then optionally a '.' or ',' and at most digitsAfterDot digits.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDot, int digitsAfterDot) {
        pattern = Pattern.compile("\\d{0," + digitsBeforeDot + "}([.,]\\d{0," + digitsAfterDot + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A whole text set at once, such as the formatted amount the screens show once the field
        // is left, is kept as it is; typed edits are checked.
        if (dstart == 0 && dend == dest.length() && end - start > 1) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
