/*
 * Extension helpers used for contacts: an opaque random color, and column reads from the current
 * row of a ContactsContract Cursor.
 */
package com.brivotra.invoicefinancing.api.services

import android.database.Cursor
import android.graphics.Color
import android.provider.ContactsContract
import java.util.Random

internal fun Random.getRandomColor(): Int {

    // Alpha 255 keeps the color opaque, and each channel is drawn from 0 to 255.
    return Color.argb(255, nextInt(256), nextInt(256), nextInt(256))
}

/**
 * Returns the column index, not the number, and -1 when the column is absent.
 */
internal fun Cursor.getContactNumber(): Int {
    return getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
}

internal fun Cursor.getContactPhoto(): String? {
    // Throws IllegalArgumentException when the cursor lacks the column, as the reads below do.
    return getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Contactables.PHOTO_URI))
}

internal fun Cursor.getContactEmail(): String? {
    return getString(getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA))
}

internal fun Cursor.getContactDisplayName(): String? {
    return getString(getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
}

internal fun Cursor.getContactId(): String? {
    return getString(getColumnIndexOrThrow(ContactsContract.Contacts._ID))
}
