/*
 * Development flags: logging is a compile-time constant, while the debug flag is mutable.
 */
package com.brivotra.invoicefinancing.util;

public class BuildDevConfig {

    public static final boolean showLogs = false;
    public static boolean isDebug = false;

}
