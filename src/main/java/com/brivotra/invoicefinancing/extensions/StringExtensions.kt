/*
 * String helpers for stripping to ASCII, parsing typed prices, resolving string resources by name,
 * grouping IBANs and matching URLs.
 */
package com.brivotra.invoicefinancing.extensions

import android.content.Context
import java.text.Normalizer

/**
 * NFD splits accents from their base letters, so removing non-ASCII characters keeps the letter.
 * For example, "é" becomes "e".
 */
fun String.removeNonAsciiCharacters(): String {
    return Normalizer
        .normalize(this, Normalizer.Form.NFD)
        .replace("[^\\x00-\\x7F]".toRegex(), "")
}

fun String.formatUnitPrice(): Double {
    return this
        .replace(',', '.')
        .replace(" ", "")
        .replace("€", "")
        .replace("$", "")
        .replace("£", "")
        .toDouble()
}

fun String.toHttps(): String = this.replace("http://", "https://")

fun String.getResource(context: Context): Int {
    return context.resources.getIdentifier(this, "string", context.packageName)
}

/**
 * Returns null without a context. If the lookup fails, it falls back to the name itself.
 */
fun String.getStringResource(context: Context?): String? {
    return context?.let {
        try {
            context.getString(this.getResource(context))
        } catch (exception: Exception) {
            this
        }
    }
}

/**
 * The added i skips past spaces already inserted. For example, "BE71096123456769" gets spaces at
 * 4, 9 and 14, giving "BE71 0961 2345 6769" with no trailing space.
 */
fun String.ibanFormat() = StringBuilder(this).apply {
    //we have 4 block length
    for (i in 0 until (length - 1) / 4) {
        //we loop till the end, we insert a space each 4 chars
        insert((i + 1) * 4 + i, ' ')
    }
}.toString()

fun String.isRedirectUrl() =
    this.contains("oauth-exampleapp://oauth-callback/exampleapp")

fun String.isLoginUrl() = this.contains("/login")

fun String.isPickUserUrl() =
    this.contains("/pick-user")
