package com.brivotra.invoicefinancing.model;

/**
 * A colour as the server gives it ("#RRGGBB", "RRGGBB" or "#AARRGGBB").
 */
public class Color {

    private final String colorString;

    public Color(String colorString) {
        this.colorString = colorString;
    }

    public String getColorString() {
        return colorString;
    }

    /**
     * The ARGB value; gray when the string is missing or not a colour.
     */
    public int getColorRes() {
        try {
            return android.graphics.Color.parseColor(colorString.startsWith("#") ? colorString : "#" + colorString);
        } catch (RuntimeException e) {
            return android.graphics.Color.GRAY;
        }
    }
}
