/*
 * Builds a fresh locale-aware decimal formatter using LocaleManager's locale.
 */
package com.brivotra.invoicefinancing.util;

import com.brivotra.invoicefinancing.preferences.LocaleManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class FormatterUtils {
    public static DecimalFormat decimalFormatter () {
        // Grouping is on, with at least two and at most four fraction digits.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(LocaleManager.getDefault());
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setMaximumFractionDigits(4);
        decimalFormat.setMinimumFractionDigits(2);
        return decimalFormat;
    }
}
