package com.brivotra.invoicefinancing.util;

import android.graphics.BitmapFactory;

public class BitmapUtils {

    /**
     * The largest power of two by which the image, whose size a bounds-only decode put in options,
     * can be divided while both sides stay at least the requested size. A 4000x3000 image asked
     * at 1000x1000 gives 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
