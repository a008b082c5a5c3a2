/*
 * Static helpers that turn values into display text and back: blank checks, email validation,
 * resource lookup by name, date formatting through one shared pattern helper, number and money
 * formatting, accent stripping, date and number parsing, and HTML conversion. Number formatters
 * take their separators from the language that LocaleManager reports, and the currency formatters
 * build on them, adding the symbol of the currency that getCurrency resolves. Each formatter
 * builds a new SimpleDateFormat or DecimalFormat per call. The only state kept between calls is
 * the accent map, which is built lazily.
 */
package com.brivotra.invoicefinancing.util;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.brivotra.invoicefinancing.preferences.LocaleManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StringUtils {

    /**
     * Blank means null or made only of ' ' characters. So "   " counts as empty, but a string of
     * tabs or newlines does not, because only spaces are removed before the length check.
     */
    public static boolean isEmpty(CharSequence str) {
        if (str == null) {
            return true;
        } else {
            return str.toString().replace(" ", "").length() == 0;
        }
    }

    /**
     * The blank check runs first, so null returns false instead of reaching the matcher.
     */
    public static boolean isValidEmail(CharSequence emailToValid) {
        return !isEmpty(emailToValid) && Patterns.EMAIL_ADDRESS.matcher(emailToValid).matches();
    }

    /**
     * Resolves a string resource id from its name within this app's package. getIdentifier returns
     * 0 when no resource has that name, so callers must check for 0 before using the id.
     */
    public static int getStringResource(Context context, String stringRes) {
        return context.getResources().getIdentifier(stringRes, "string", context.getPackageName());
    }

    /**
     * Only the first char is upper-cased, using the device default locale, and the rest is kept as
     * is, e.g. "euro" gives "Euro". Blank or null input is returned unchanged.
     */
    public static String capitalizeFirstLetter(String aString) {
        return !isEmpty(aString) ? aString.substring(0, 1).toUpperCase(Locale.getDefault()) + aString.substring(1) : aString;
    }

    /**
     * Builds a language-only Locale and takes its display name in the device language, then raises
     * the first letter, e.g. "es" gives "Spanish" on an English device. Blank or null gives "".
     */
    public static String getLanguageName(String languageCode) {
        return !isEmpty(languageCode) ? capitalizeFirstLetter(new Locale(languageCode, "").getDisplayLanguage()) : "";
    }

    /**
     * Shared by every date formatter below. The device default locale sets the month names, and a
     * null date prints "--" instead of throwing.
     */
    private static String formatDateToFormat(Calendar date, String formatDate) {
        return date != null ? new SimpleDateFormat(formatDate, Locale.getDefault()).format(date.getTime()) : "--";
    }

    public static String formatDateToDayMonthYearSeparateBySlash(Calendar date) {
        return formatDateToFormat(date, "dd/MM/yyyy");
    }

    public static String formatDateToDayMonthYearSeparateByHyphen(Calendar date) {
        return formatDateToFormat(date, "dd-MM-yyyy");
    }

    public static String formatDateToDayMonthFullYear(Calendar date) {
        return formatDateToFormat(date, "dd MMMM yyyy");
    }

    public static String formatDateToDayMonthFullYearHoursMinutes(Calendar date) {
        return formatDateToFormat(date, "dd MMMM yyyy - HH:mm");
    }

    public static String formatDateToYearMonthDaysHoursMinutesSeconds(Calendar date) {
        return formatDateToFormat(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDateToFilename(Calendar date) {
        return formatDateToFormat(date, "yyyy-MM-dd-HH-mm-ss");
    }

    public static String formatDateToYearMonthDays(Calendar date) {
        return formatDateToFormat(date, "yyyy-MM-dd");
    }

    public static String formatDateToDayMonthFull(Calendar date) {
        return formatDateToFormat(date, "dd MMMM");
    }

    /**
     * Returns a three-letter month label, e.g. "January" gives "Jan". Math.min keeps names shorter
     * than three chars whole. The language must not be null, since equalsIgnoreCase is called on
     * it.
     */
    public static String formatDateToMonth(Calendar date, String language) {
        String month = formatDateToFormat(date, "MMMM");
        // Delete de
        if (language.equalsIgnoreCase("ca")) {
            // Catalan month names may carry a "de " or "d’" prefix. Both the lower-case and
            // upper-case forms are removed.
            month = month.replace("D\u2019", "").replace("DE ", "").replace("d\u2019", "").replace("de ", "");
        }
        // For Catalan the prefix is stripped before cutting, so the three letters come from the
        // month itself, e.g. "de gener" becomes "gener" and then "gen".
        return month.substring(0, Math.min(3, month.length()));
    }

    /**
     * Falls back to EUR when the code is null or blank. Otherwise the code is upper-cased, so
     * "usd" resolves as "USD". Currency.getInstance throws IllegalArgumentException for an unknown
     * code, and that is not caught here.
     */
    public static Currency getCurrency(String currencyCode) {
        Currency currency = Currency.getInstance("EUR");
        if (!isEmpty(currencyCode)) {
            currency = Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT));
        }
        return currency;
    }

    public static String formatDoubleToCurrencyFormat(double doubleValue, String currencyCode) {
        Currency currency = getCurrency(currencyCode);
        // The result is the number, then a space, then the symbol that Currency.getSymbol gives
        // for the default locale.
        return formatDoubleToString(doubleValue) + " " + currency.getSymbol();
    }

    public static String formatDoubleToCurrencyFormatWithoutZeroIfNeed(double doubleValue, String currencyCode) {
        Currency currency = getCurrency(currencyCode);
        // Same layout, but whole amounts drop their decimals, so 12.0 prints as "12" rather than
        // "12.00".
        return formatDoubleToStringAndReplaceZeroIfNeed(doubleValue) + " " + currency.getSymbol();
    }

    /**
     * Always prints two decimals with the separator shown. English uses '.' for decimals and ','
     * for groups. Every other language uses ',' for decimals and a space for groups. So 1234.5
     * gives "1,234.50" in English and "1 234,50" otherwise. The symbols are set after the format
     * is created, so they override the separators of LocaleManager's locale.
     */
    public static String formatDoubleToString(double doubleValue) {
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(LocaleManager.getDefault());
        if (LocaleManager.getLanguageCode().equalsIgnoreCase("en")) {
            dfs.setDecimalSeparator('.');
            dfs.setGroupingSeparator(',');
        } else {
            dfs.setDecimalSeparator(',');
            dfs.setGroupingSeparator(' ');
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(LocaleManager.getDefault());
        df.setDecimalFormatSymbols(dfs);
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
        df.setDecimalSeparatorAlwaysShown(true);
        return df.format(doubleValue);
    }

    /**
     * Uses the same separator rule as formatDoubleToString. Decimals appear only when the value
     * has a fraction, and then the minimum is raised to the maximum. So with two digits, 12.5
     * gives "12,50" ("12.50" in English), while 12.0 gives "12".
     */
    public static String formatDoubleToStringAndReplaceZeroIfNeed(double doubleValue, int maximumFractionDigits) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(LocaleManager.getDefault());
        DecimalFormatSymbols dfs = new DecimalFormatSymbols(LocaleManager.getDefault());

        if (LocaleManager.getLanguageCode().equalsIgnoreCase("en")) {
            dfs.setDecimalSeparator('.');
            dfs.setGroupingSeparator(',');
        } else {
            dfs.setDecimalSeparator(',');
            dfs.setGroupingSeparator(' ');
        }

        df.setDecimalFormatSymbols(dfs);
        df.setMaximumFractionDigits(maximumFractionDigits);
        // Subtracting the int part leaves the fraction. For 7.0 - 7 = 0 the separator is hidden,
        // while 7.25 - 7 = 0.25 takes the else branch. A maximum of 0 also hides the separator.
        if (doubleValue - (int) doubleValue == 0 || maximumFractionDigits == 0) {
            df.setDecimalSeparatorAlwaysShown(false);
        } else {
            df.setMinimumFractionDigits(maximumFractionDigits);
            df.setDecimalSeparatorAlwaysShown(true);
        }
        return df.format(doubleValue);
    }

    public static String formatDoubleToStringAndReplaceZeroIfNeed(double doubleValue) {
        return formatDoubleToStringAndReplaceZeroIfNeed(doubleValue, 2);
    }

    /**
     * A country-only Locale gives the country name in the device language, e.g. "fr" becomes "FR"
     * and gives "France" on an English device. Blank or null gives "".
     */
    public static String getCountryName(String countryCode) {
        return !isEmpty(countryCode) ? new Locale("", countryCode.toUpperCase(Locale.ROOT)).getDisplayCountry() : "";
    }

    /**
     * Maps null and "" to null and returns any other string as it is. Unlike isEmpty, this keeps a
     * string of spaces.
     */
    public static String nullifyEmptyString(String string) {
        try {
            if (TextUtils.isEmpty(string)) {
                string = null;
            }
        } catch (Exception ignored) {
            return string;
        }
        return string;
    }

    /**
     * Table from accented letters to plain letters. It is filled on the first removeAccents call
     * and reused for the life of the process.
     */
    private static Map<Character, Character> MAP_NORM;

    /**
     * Each char found in MAP_NORM is replaced one for one, so the result keeps the input length,
     * e.g. "Canción" gives "Cancion". Chars not in the map stay as they are, and null gives "".
     */
    public static String removeAccents(String value) {
        if (MAP_NORM == null || MAP_NORM.size() == 0) {
            MAP_NORM = new HashMap<>();
            MAP_NORM.put('À', 'A');
            MAP_NORM.put('Á', 'A');
            MAP_NORM.put('Â', 'A');
            MAP_NORM.put('Ã', 'A');
            MAP_NORM.put('Ä', 'A');
            MAP_NORM.put('È', 'E');
            MAP_NORM.put('É', 'E');
            MAP_NORM.put('Ê', 'E');
            MAP_NORM.put('Ë', 'E');
            MAP_NORM.put('Í', 'I');
            MAP_NORM.put('Ì', 'I');
            MAP_NORM.put('Î', 'I');
            MAP_NORM.put('Ï', 'I');
            MAP_NORM.put('Ù', 'U');
            MAP_NORM.put('Ú', 'U');
            MAP_NORM.put('Û', 'U');
            MAP_NORM.put('Ü', 'U');
            MAP_NORM.put('Ò', 'O');
            MAP_NORM.put('Ó', 'O');
            MAP_NORM.put('Ô', 'O');
            MAP_NORM.put('Õ', 'O');
            MAP_NORM.put('Ö', 'O');
            MAP_NORM.put('Ñ', 'N');
            MAP_NORM.put('Ç', 'C');
            MAP_NORM.put('ª', 'A');
            MAP_NORM.put('º', 'O');
            MAP_NORM.put('§', 'S');
            MAP_NORM.put('³', '3');
            MAP_NORM.put('²', '2');
            MAP_NORM.put('¹', '1');
            MAP_NORM.put('à', 'a');
            MAP_NORM.put('á', 'a');
            MAP_NORM.put('â', 'a');
            MAP_NORM.put('ã', 'a');
            MAP_NORM.put('ä', 'a');
            MAP_NORM.put('è', 'e');
            MAP_NORM.put('é', 'e');
            MAP_NORM.put('ê', 'e');
            MAP_NORM.put('ë', 'e');
            MAP_NORM.put('í', 'i');
            MAP_NORM.put('ì', 'i');
            MAP_NORM.put('î', 'i');
            MAP_NORM.put('ï', 'i');
            MAP_NORM.put('ù', 'u');
            MAP_NORM.put('ú', 'u');
            MAP_NORM.put('û', 'u');
            MAP_NORM.put('ü', 'u');
            MAP_NORM.put('ò', 'o');
            MAP_NORM.put('ó', 'o');
            MAP_NORM.put('ô', 'o');
            MAP_NORM.put('õ', 'o');
            MAP_NORM.put('ö', 'o');
            MAP_NORM.put('ñ', 'n');
            MAP_NORM.put('ç', 'c');
        }
        if (value == null) {
            return "";
        }
        final StringBuilder buffer = new StringBuilder(value);
        for (int i = 0; i < value.length(); ++i) {
            final Character ch = MAP_NORM.get(buffer.charAt(i));
            if (ch != null) {
                buffer.setCharAt(i, ch);
            }
        }
        return buffer.toString();
    }

    /**
     * Parses with the given pattern and the device default locale, then wraps the result in a
     * Calendar in the default time zone. Null input gives null. Text that does not match the
     * pattern throws ParseException.
     */
    public static Calendar stringToDate(String dateString, String format) throws ParseException {
        if (dateString != null) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            calendar.setTime(sdf.parse(dateString));
            return calendar;
        } else {
            return null;
        }
    }

    public static Calendar stringToDateYearMonthDay(String dateString) throws ParseException {
        return stringToDate(dateString, "yyyy-MM-dd");
    }

    /**
     * Commas become dots only when the device's default decimal separator is a comma, so "12,5"
     * parses to 12.5 there. Unreadable text throws NumberFormatException.
     */
    public static double stringToDouble(String decimalString) {
        if (DecimalFormatSymbols.getInstance().getDecimalSeparator() == ",".charAt(0)) {
            decimalString = decimalString.replace(',', '.');
        }
        return Double.parseDouble(decimalString);
    }

    /**
     * Returns null for null input. From API 24 the compat call with option 0 is used, and older
     * versions use the platform Html.toHtml.
     */
    @Nullable
    public static String toHtml(@Nullable Spannable spannable) {
        if (spannable == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return HtmlCompat.toHtml(spannable, 0);
        }
        return Html.toHtml(spannable);
    }

    @Nullable
    public static Spanned fromHtml(@Nullable String str) {
        if (str == null) {
            return null;
        }
        // Legacy mode separates block-level elements with blank lines, as the older Html.fromHtml
        // did.
        return HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
