/*
 * Draws a left-pointing arrow into a new transparent bitmap. It is filled with a horizontal
 * gradient that fades from a tinted tip to full transparency at the tail.
 */
package com.brivotra.invoicefinancing.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

public class CanvasUtils {

    public static Bitmap drawArrow(int width, int height) {
        Bitmap arrowBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(arrowBitmap);

        //@formatter:off
        int len = width/2;
        int widthDrawing = len/2;
        int halfHeight = height/2;
        // Example for 200x100: len 100, left 50, halfHeight 50. The tip is at (50,50), the head
        // corners at (100,0) and (100,100), and the shaft runs from y 25 to 75 and ends at x 150.
        int top = 0, left = widthDrawing;

        // Arrow color gradient
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        // The gradient spans the tip at left to the tail at left+len; CLAMP holds the end colours
        // outside that span.
        Shader shader = new LinearGradient(
                left, 0, left+len, 0,
                0x80E7424C, 0x00000000, Shader.TileMode.CLAMP);
        p.setShader(shader);

        Path wallpath = new Path();
        wallpath.moveTo(left, halfHeight);
        wallpath.lineTo(left+halfHeight, top);
        wallpath.lineTo(left+halfHeight, halfHeight/2);
        wallpath.lineTo(left+len, halfHeight/2);
        wallpath.lineTo(left+len, halfHeight + halfHeight/2);
        wallpath.lineTo(left+halfHeight, halfHeight + halfHeight/2);
        wallpath.lineTo(left+halfHeight, height);
        wallpath.close();
        //@formatter:on

        canvasTemp.drawPath(wallpath, p);
        return arrowBitmap;
    }

}
