/*
 * Checks whether the whole string matches Android's built-in email address pattern.
 */
@file:JvmName("ContactsAutoCompleteTextViewKt")

package com.brivotra.invoicefinancing.ui.send.mail

import android.util.Patterns

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
