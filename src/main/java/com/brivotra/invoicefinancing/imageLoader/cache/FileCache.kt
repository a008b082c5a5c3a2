/*
 * Stateless facade that forwards every image save, load and delete to InternalFileUtils and
 * exposes each as a Java static method. Full images and thumbnails live in two directories that
 * clear empties together, while overloads take either a full path or a context plus filename.
 */
package com.brivotra.invoicefinancing.imageLoader.cache

import android.content.Context
import android.graphics.Bitmap
import com.brivotra.invoicefinancing.util.file.InternalFileUtils
import java.io.InputStream
import kotlin.jvm.JvmStatic

object FileCache {

    @JvmStatic
    fun saveImage(context: Context?, inputStream: InputStream?, filename: String?): String? {
        return InternalFileUtils.saveBitmap(context, inputStream, filename)
    }

    @JvmStatic
    fun saveImageThumbnail(context: Context?, filename: String?): String? {
        return InternalFileUtils.saveBitmapThumbnail(context, filename)
    }

    @JvmStatic
    fun getImage(path: String?, isResizingRequest: Boolean): Bitmap? {
        return InternalFileUtils.getBitmap(path, isResizingRequest)
    }

    @JvmStatic
    fun getImage(context: Context?, filename: String?): Bitmap? {
        return InternalFileUtils.getBitmap(context, filename)
    }

    @JvmStatic
    fun getThumbnailImage(context: Context?, filename: String?): Bitmap? {
        return InternalFileUtils.getThumbnailBitmap(context, filename)
    }

    @JvmStatic
    fun deleteFile(path: String?) {
        InternalFileUtils.deleteFile(path)
    }

    @JvmStatic
    fun deleteFile(context: Context?, filename: String?) {
        InternalFileUtils.deleteFile(context, filename)
    }

    @JvmStatic
    fun clear(context: Context?) {
        // Both directories are removed, full images first and then thumbnails, so no image cached
        // on disk is left behind.
        InternalFileUtils.deleteImagesDirectory(context)
        InternalFileUtils.deleteThumbnailDirectory(context)
    }
}
