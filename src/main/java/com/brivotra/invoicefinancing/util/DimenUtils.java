/*
 * Multiplies dp by the screen density and rounds: 10 dp at density 2.75 is 27.5, giving 28 pixels.
 */
package com.brivotra.invoicefinancing.util;

import android.content.Context;

public class DimenUtils {

    public static int convertDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
