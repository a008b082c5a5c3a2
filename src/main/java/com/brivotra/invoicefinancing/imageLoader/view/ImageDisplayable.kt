/*
 * Lets a view show an image given as a bitmap, resource id or drawable.
 */
package com.brivotra.invoicefinancing.imageLoader.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface ImageDisplayable {

    fun showImage()

    fun showImageBitmap(bitmap: Bitmap)

    fun showImageResource(resource: Int)

    fun showImageDrawable(drawable: Drawable)
}
