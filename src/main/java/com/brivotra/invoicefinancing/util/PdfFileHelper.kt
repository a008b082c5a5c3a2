/*
 * Locates the folder where the app keeps PDF files and offers static helpers to resolve, create,
 * empty and delete files there. It also has a launcher that records an analytics event before
 * opening a file in a viewer. Every helper rebuilds the path from getPdfFilePath, so they all
 * agree on one location chosen by SDK level.
 */
package com.brivotra.invoicefinancing.util

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.util.file.FileHelper
import java.io.File

class PdfFileHelper(val context: Context) : FileHelper() {
    companion object {
        @JvmStatic
        fun getPdfFilePath(): String {
            // From API 30 the folder sits under the public Documents directory, and older versions
            // use a Downloads folder at the storage root.
            return if (Build.VERSION.SDK_INT >= 30) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                    .toString() + "/brivotraIF/"
            } else {
                Environment.getExternalStorageDirectory().toString() + "/Downloads/brivotraIF/"
            }
        }

        @JvmStatic
        fun pdfFile(fileName: String): File {
            // This only builds the File and creates nothing, so the file may not exist yet.
            return File(getPdfFilePath(), fileName)
        }

        @JvmStatic
        fun getPdfDirFile(): File {
            val myDir: File
            // Create the PDF directory if it does not exist
            myDir = File(getPdfFilePath())
            // The Boolean that mkdirs returns is ignored, so an existing folder or a failed
            // creation gives the same result here.
            myDir.mkdirs()
            return myDir
        }

        @JvmStatic
        fun deletePdfDirectory() {
            val dir = File(getPdfFilePath())
            // Only direct children are removed, and File.delete fails on a subfolder that still
            // has content, so such subfolders stay.
            if (dir.isDirectory()) {
                val children: Array<String>? = dir.list()
                if (children != null) {
                    for (i in children.indices) {
                        File(dir, children[i]).delete()
                    }
                }
            }
        }

        @JvmStatic
        fun deletePdfFile(fileName: String) {
            // Plain concatenation works because getPdfFilePath always ends in a slash.
            val fileToDelete = File(getPdfFilePath() + fileName)
            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }
        }

        @JvmStatic
        fun launchPdfViewer(context: Context, fileName: String) {
            FirebaseEvent.beginInvoicePreview(FirebaseEvent.getInstance().getDocumentServerId())
            val builder = StrictMode.VmPolicy.Builder()
            // The VM policy is replaced by one built with no detections enabled before the viewer
            // intent is started.
            StrictMode.setVmPolicy(builder.build())
            context.launchPdfActivity(fileName)
        }
    }
}
