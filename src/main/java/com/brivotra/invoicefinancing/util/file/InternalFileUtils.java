/*
 * Stores images under the app's internal files directory in three folders: images,
 * images/thumbnails and images/temp. Save methods decode or take a Bitmap, choose a file in the
 * images folder and write JPEG at quality 60. They return only the file name, or null on any
 * failure. Thumbnails are made afterwards from a saved image and stored under the same name in the
 * thumbnails folder. getBitmap and getThumbnailBitmap read either copy back by that name, and
 * deleteFile removes a name from all three folders at once.
 */
package com.brivotra.invoicefinancing.util.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivotra.invoicefinancing.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public class InternalFileUtils {
    /**
     * Each directory constant starts with "/" because it is appended directly to getFilesDir() as
     * a string.
     */
    public static final String IMAGES_DIRECTORY = "/images";

    public static final String THUMBNAILS_DIRECTORY = IMAGES_DIRECTORY + "/thumbnails";
    public static final String IMAGES_TEMP_DIRECTORY = IMAGES_DIRECTORY + "/temp";

    /**
     * Requested width and height passed to BitmapUtils.calculateInSampleSize when getBitmap is
     * asked to resize.
     */
    private static final int W_FULL = 300;
    private static final int H_FULL = 300;

    /**
     * Thumbnail target width. H_THUMB below is the matching height.
     */
    private static final int W_THUMB = 100;
    /**
     * Type codes read by generateFileName. Any other value gives an empty name.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    private static final int H_THUMB = 100;

    // Internal methods

    private static File getDirectory(Context context, String dirName) {
        // Built by concatenation rather than new File(parent, child), so dirName must carry its
        // leading separator.
        return new File(context.getFilesDir() + dirName);
    }

    /**
     * Creates the folder tree on demand and returns null when it is missing and cannot be made.
     * saveBitmap then writes nothing and returns null.
     */
    private static File getOutputFile(Context context, String dirName, String fileName) {
        File dir = getDirectory(context, dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            Timber.d("failed to create directory");
            return null;
        }
        return new File(dir.getPath() + File.separator + fileName);
    }

    private static File getOutputFile(Context context, String fileName) {
        return getOutputFile(context, IMAGES_DIRECTORY, fileName);
    }

    private static File getOutputTempFile(Context context, String fileName) {
        return getOutputFile(context, IMAGES_TEMP_DIRECTORY, fileName);
    }

    public static File getOutputFile(Context context, int type) {
        // Create a media file name
        return getOutputFile(context, generateFileName(type));
    }

    private static String generateFileName(int type) {
        // The name carries the time to the second, so two saves in the same second produce the
        // same name, and the later one replaces the earlier file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        if (type == MEDIA_TYPE_IMAGE) {
            return "IMG_" + timeStamp + ".png";
        } else if (type == MEDIA_TYPE_VIDEO) {
            return "VID_" + timeStamp + ".mp4";
        }
        return "";
    }

    public static void deleteFile(String path) {
        if (path != null) {
            File file = new File(path);
            file.delete();
        }
    }

    /**
     * Removes the same name from the images, thumbnails and temp folders, so an image and its
     * copies go together. Files that are not there are skipped silently.
     */
    public static void deleteFile(Context context, String filename) {
        if (filename != null) {
            deleteFile(getImagesPath(context) + filename);
            deleteFile(getImagesThumbnailPath(context) + filename);
            deleteFile(getImagesTempPath(context) + filename);
        }
    }

    /**
     * Deletes only the direct children of images. File.delete fails on a non-empty folder, so the
     * thumbnails and temp subfolders stay while they still hold files.
     */
    public static void deleteImagesDirectory(Context context) {
        File dir = new File(context.getFilesDir() + IMAGES_DIRECTORY);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    Timber.d("DEL__%s", child);
                    new File(dir, child).delete();
                }
            }
        }
    }

    /**
     * Same loop, limited to the thumbnails folder.
     */
    public static void deleteThumbnailDirectory(Context context) {
        File dir = new File(context.getFilesDir() + THUMBNAILS_DIRECTORY);
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    Timber.d("DEL__%s", child);
                    new File(dir, child).delete();
                }
            }
        }
    }

    /**
     * The trailing separator lets callers append a bare file name.
     */
    private static String getPath(Context context, String dirName) {
        return getDirectory(context, dirName) + File.separator;
    }

    public static String getImagesPath(Context context) {
        return getPath(context, IMAGES_DIRECTORY);
    }

    public static String getImagesThumbnailPath(Context context) {
        return getPath(context, THUMBNAILS_DIRECTORY);
    }

    public static String getImagesTempPath(Context context) {
        return getPath(context, IMAGES_TEMP_DIRECTORY);
    }

    // bitmap save functions

    public static String saveBitmap(Context context, InputStream iStream, String imageFileName) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(iStream, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            iStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return saveBitmap(context, bitmap, imageFileName);
    }

    /**
     * Reads images/fileName and writes a reduced copy with the same name to the thumbnails folder.
     * The bounds pass fills only outWidth and outHeight, from which the sample size for a 100 x
     * 100 target is computed. When the source is absent or unreadable, the null bitmap skips
     * getOutputFile, so no folder is made and null is returned.
     */
    public static String saveBitmapThumbnail(Context context, String fileName) {
        String image_path = getImagesPath(context) + fileName;
        Bitmap bitmapThumbnail = null;
        File image = new File(image_path);
        if (image.exists()) {
            // 첫번째 디코딩
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;

            BitmapFactory.decodeFile(image_path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, W_THUMB, H_THUMB);

            // 두번째 디코딩
            bitmapThumbnail = BitmapFactory.decodeFile(image_path, options);
        }

        return saveBitmap(bitmapThumbnail, (bitmapThumbnail != null) ? getOutputFile(context, THUMBNAILS_DIRECTORY, fileName) : null);
    }

    /**
     * Writes JPEG at quality 60 and returns the file's name only, not its path, and only when
     * compress reports success. A null bitmap, a null file or any exception gives null. Once
     * opened, the stream is closed in finally.
     */
    private static String saveBitmap(Bitmap bitmap, File file) {
        String savedFileName = null;
        FileOutputStream fileOutputStream = null;
        if (bitmap != null && file != null) {
            try {
                fileOutputStream = new FileOutputStream(file);
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream)) {
                    savedFileName = file.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return savedFileName;
    }

    /**
     * With a null name, an IMG_ timestamp name is generated. Either way the file goes into the
     * images folder.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String imageFileName) {
        File file;
        if (imageFileName == null) {
            file = getOutputFile(context, MEDIA_TYPE_IMAGE);
        } else {
            file = getOutputFile(context, imageFileName);
        }
        return saveBitmap(bitmap, file);
    }

    // bitmap load functions
    public static Bitmap getBitmap(String path, boolean isResizingRequest) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        File image = new File(path);

        if (isResizingRequest && image.exists()) {
            // 첫번째 디코딩
            options.inJustDecodeBounds = true;
            options.inSampleSize = 0;

            BitmapFactory.decodeFile(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, W_FULL, H_FULL);
        }

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Checks existence first, so an absent file gives null without attempting a decode.
     */
    private static Bitmap getBitmap(Context context, String dirPath, String fileName) {
        String imagePath = getPath(context, dirPath) + fileName;
        File image = new File(imagePath);
        Bitmap bitmap = null;
        if (image.exists()) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap;
    }

    public static Bitmap getBitmap(Context context, String fileName) {
        return getBitmap(context, IMAGES_DIRECTORY, fileName);
    }

    public static Bitmap getThumbnailBitmap(Context context, String fileName) {
        return getBitmap(context, THUMBNAILS_DIRECTORY, fileName);
    }
}
