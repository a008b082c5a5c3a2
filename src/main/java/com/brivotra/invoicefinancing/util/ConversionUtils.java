/*
 * Small conversions: Calendar to epoch milliseconds and back with 0 meaning no date, decimal
 * rounding, and boolean to int or string.
 */
package com.brivotra.invoicefinancing.util;

import java.util.Calendar;

public class ConversionUtils {

    public static long dateToLong(Calendar d) {
        return d != null ? d.getTimeInMillis() : 0L;
    }

    public static Calendar longToDate(long d) {
        Calendar result = null;
        // 0 maps to null, mirroring dateToLong's null-to-0 rule.
        if(d != 0L) {
            result = Calendar.getInstance();
            result.setTimeInMillis(d);
        }
        return result;
    }

    public static double roundToTwoDecimal(double value) {
        return round(value, 2, false);
    }

    public static double round(double value, int precision, boolean roundUp) {
        // scale is 10 to the power of precision, so precision 2 gives 100. Any precision below 1
        // also gives 10.
        int scale = 10;
        for(int i=1; i<precision; i++) {
            scale *= 10;
        }
        if (roundUp) {
            // Rounds half up: 1.237 becomes 123.7, the fraction 0.7 adds 1, and 124/100 gives
            // 1.24.
            return (double) ((int) (value * scale + (value * scale - (int) (value * scale) >= 0.5 ? 1 : 0))) / (double) scale;
        }
        // Drops the fractional part of value*scale, truncating toward zero: 1.239 becomes 123.9 -
        // 0.9 = 123, which gives 1.23.
        return (value * scale - (value * scale - (int)(value * scale))) / (double) scale;
    }

    public static int booleanToInt(boolean value) {
        return value ? 1 : 0;
    }

    public static String booleanToString(boolean value) {
        return value ? "true" : "false";
    }

    public static boolean intToBoolean(int value) {
        // Only 1 maps to true; 0, 2 and negative values map to false.
        return (value == 1) ? true : false;
    }

}
