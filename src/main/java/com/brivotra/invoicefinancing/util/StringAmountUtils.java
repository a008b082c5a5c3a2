/*
 * Formats quantities, discount rates and money amounts as strings, building each from
 * FormatterUtils' locale-aware formatter.
 */
package com.brivotra.invoicefinancing.util;

import com.brivotra.invoicefinancing.model.locale.Currency;
import com.brivotra.invoicefinancing.preferences.LocaleManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class StringAmountUtils {

    public static String formatQuantity(double value) {
        DecimalFormat format = FormatterUtils.decimalFormatter();
        format.setMaximumFractionDigits(4);
        format.setMinimumFractionDigits(2);
        return format.format(value);
    }

    /**
     * Minimum fraction digits of 0 drop trailing zeros: 5.0 gives "5" and 5.125 gives "5.125",
     * with " %" appended when hasPercent is true.
     */
    public static String formatDiscountRate(double value, boolean hasPercent) {
        DecimalFormat format = FormatterUtils.decimalFormatter();
        format.setMaximumFractionDigits(4);
        format.setMinimumFractionDigits(0);
        return hasPercent ? format.format(value) + " %" : format.format(value);
    }

    /**
     * Separators follow the language code rather than the full locale: "en" turns 1234.5 into
     * "1,234.50", and any other language gives "1 234,50". DecimalFormat rounds half-even to two
     * digits.
     */
    public static String formatAmount(double value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(LocaleManager.getDefault());
        if (LocaleManager.getLanguageCode().equalsIgnoreCase("en")) {
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');
        }
        else {
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator(' ');
        }

        DecimalFormat format = FormatterUtils.decimalFormatter();
        format.setDecimalFormatSymbols(symbols);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return format.format(value);
    }

    public static String formatAmount(double value, String currencyCode) {
        // Puts the currency symbol after the amount, separated by a space.
        return String.format("%s %s", formatAmount(value), currencySymbol(currencyCode));
    }

    public static String formatAmount(double value, Currency currencyObject) {
        return String.format("%s %s", formatAmount(value), currencyObject.getSymbol());
    }

    public static String currencySymbol(String currencyCode) {
         return new Currency(currencyCode).getSymbol();
    }

}
