/*
 * Turns Java null into JSONObject.NULL, so JSONObject.put keeps the key.
 */
package com.brivotra.invoicefinancing.util;

import org.json.JSONObject;

public class JSONUtils {

    public static Object nullityNullObject(Object object) {
        return object == null ? JSONObject.NULL : object;
    }

}
