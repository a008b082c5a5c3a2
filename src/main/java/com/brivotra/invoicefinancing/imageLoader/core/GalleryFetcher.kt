package com.brivotra.invoicefinancing.imageLoader.core

import android.app.Activity
import android.graphics.Bitmap
import android.provider.MediaStore
import kotlin.jvm.JvmStatic

/**
 * Class used to get bitmap thumbnail and path to bitmap thumbnail of image on device gallery
 */
object GalleryFetcher {

    /**
     * Method which return the path to the thumbnail of bitmap on device
     * @param activity the activity context
     * @param path the path to bitmap
     * @return the path to the bitmap thumbnail, null if no thumbnail was found
     */
    @JvmStatic
    fun getThumbnailPath(activity: Activity, path: String): String? {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
        )
        // Matches the gallery row whose DATA column equals path exactly. A null cursor is treated
        // as no match.
        val cursor = activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(path), null
        )

        // use closes the cursor even when a return leaves the block early.
        cursor?.use { innerCursor ->
            if (innerCursor.moveToFirst()) {
                val imageId = innerCursor.getInt(innerCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))

                // Asks for the mini thumbnail of the matched image id. The returned cursor may
                // hold no rows.
                MediaStore.Images.Thumbnails.queryMiniThumbnail(
                    activity.contentResolver,
                    imageId.toLong(),
                    MediaStore.Images.Thumbnails.MINI_KIND, null
                )
                    .use { microCursor ->
                        if (microCursor.count > 0) {
                            microCursor.moveToFirst()
                            // The thumbnail path is read from the DATA column of the thumbnail
                            // row.
                            return microCursor.getString(microCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        }
                    }
            } else {
                return null
            }
        }

        return null
    }

    /**
     * Method which return thumbnail of bitmap on device
     * @param activity the activity context
     * @param path the path to bitmap
     * @return the bitmap thumbnail, null if no thumbnail was found
     */
    @JvmStatic
    fun getThumbnail(activity: Activity, path: String): Bitmap? {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA
        )
        val cursor = activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            MediaStore.Images.Media.DATA + "=?",
            arrayOf(path), null
        )
        // Stays null when the cursor is null or no row matches path.
        var bm: Bitmap? = null
        cursor?.use {
            // Only the first matching row is used.
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val imageId = cursor.getInt(columnIndex)
                bm = MediaStore.Images.Thumbnails.getThumbnail(
                    activity
                        .contentResolver,
                    imageId.toLong(), MediaStore.Images.Thumbnails.MINI_KIND, null
                )
            }
        }
        return bm
    }
}
