/*
 * Manages files on the device: deleting a path under external storage, and saving, loading and
 * deleting JPEG bitmaps in the app's private "imageDir" directory. saveBitmapToInternalStorage
 * returns an absolute path, and loadBitmapFromInternalStorage and deleteImageFromInternalStorage
 * take that same path. Callers therefore keep the returned string, not the id.
 */
package com.brivotra.invoicefinancing.util.file;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import timber.log.Timber;

public class FileHelper {
    // Postfix for the path of the pdf created
    public static final String PDF_FILE_PATH = "brivotraIF/";

    public static final String DOWNLOADS_FILE_PATH = "/Downloads/";

    // Deletes a file relative to the external storage directory
    public static boolean deleteFile(String filename) {
        // The name is resolved against the external storage root, and the method returns false
        // when nothing was deleted.
        File sd = Environment.getExternalStorageDirectory();
        File file = new File(sd, filename);
        return file.delete();
    }

    public static String saveBitmapToInternalStorage(Context context, Bitmap bitmapImage, String id) {
        ContextWrapper cw = new ContextWrapper(context);
        // getDir creates the private directory when needed. An existing file with the same id is
        // overwritten.
        File directory = cw.getDir(
                "imageDir", Context.MODE_PRIVATE);
        File file = new File(directory, id);
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Always JPEG at full quality. Null is returned when writing failed.
            boolean written = bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.close();
            if (!written) {
                file.delete();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
        return directory.getAbsolutePath() + "/" + id;
    }

    public static Bitmap loadBitmapFromInternalStorage(String path) {
        Bitmap bitmap = null;
        // decodeFile returns null when the file is absent or cannot be decoded.
        bitmap = BitmapFactory.decodeFile(loadFileFromInternalStorage(path).getPath());
        return bitmap;
    }

    public static File loadFileFromInternalStorage(String path) {
        return new File(path);
    }

    public static void deleteImageFromInternalStorage(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.delete()) {
                Timber.d("%s deleted", path);
            }
        }
    }
}
