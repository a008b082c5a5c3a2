package com.brivotra.invoicefinancing.util;

import android.content.Context;

public class ResourcesUtils {

    /**
     * Get string from resource.
     *
     * @param context context.
     * @param key     key translation.
     * @return String.
     */
    public static String getString(Context context, String key) {
        // On any failure, such as an unknown key, the key itself is returned, so a missing
        // translation shows as text instead of throwing.
        try {
            return context.getString(StringUtils.getStringResource(context, key));
        } catch (Exception e) {
            // If an exception occur, return the key
        }
        return key;
    }

}
