package com.brivotra.invoicefinancing.model;

import android.content.Context;

/**
 * An icon named by the server (an expense category thumbnail file name, e.g. "food.png"), shown
 * with the app drawable of the same name.
 */
public class Icon {

    private final Context context;
    private final String iconString;

    public Icon(Context context, String iconString) {
        this.context = context;
        this.iconString = iconString;
    }

    public String getIconString() {
        return iconString;
    }

    /**
     * The drawable named like the file without its extension; 0 when there is none.
     */
    public int getIconRes() {
        if (iconString == null || context == null) {
            return 0;
        }
        int dot = iconString.lastIndexOf('.');
        String name = dot > 0 ? iconString.substring(0, dot) : iconString;
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
