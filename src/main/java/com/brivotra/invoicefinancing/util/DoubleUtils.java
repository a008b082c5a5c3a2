/*
 * Tells whether a double has no fractional part by comparing it with its floor.
 */
package com.brivotra.invoicefinancing.util;

public class DoubleUtils {

    public static boolean isInteger(double d) {
        return Math.floor(d) == d;
    }

}
