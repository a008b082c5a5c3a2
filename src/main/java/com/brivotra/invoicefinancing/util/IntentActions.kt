/*
 * Extension helpers that build implicit intents for mail, phone, the app's store page and a PDF
 * viewer, and then start them.
 */
package com.brivotra.invoicefinancing.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider

// Send mail to a specified email address.
fun Activity.launchMailActivity(email: String) {
    val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
    startActivity(mailIntent)
}

fun Activity.launchPhoneActivity(phoneNumber: String) {
    val call = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
    startActivity(call)
}

fun Activity.launchGooglePlayPage() {
    val appPackageName = applicationContext.packageName
    // The market scheme needs an installed store app, and without one startActivity throws
    // ActivityNotFoundException, so the browser page for the same package id is opened instead.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }
}

// Open a PDF file through an app chooser.
fun Context.launchPdfActivity(fileName: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    // getUriForFile throws IllegalArgumentException when the file lies outside the paths
    // configured for this authority, so the file must sit under the PDF folder.
    val uri: Uri = FileProvider.getUriForFile(
        this,
        "com.brivotra.invoicefinancing.fileprovider",
        PdfFileHelper.pdfFile(fileName)
    )
    // The read grant lets the receiving viewer open the content URI without holding storage
    // permission itself.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    intent.setDataAndType(uri, "application/pdf")
    val intentChooser: Intent = Intent.createChooser(intent, "")
    startActivity(intentChooser)
}
