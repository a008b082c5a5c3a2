package com.brivotra.invoicefinancing.preferences

import android.content.Context
import android.content.SharedPreferences
import com.brivotra.invoicefinancing.BaseApp

/**
 * Every account value, including login data and sync timestamps, lives in this one private file,
 * so cleanAccountPreferences wipes them all together.
 */
private const val ACCOUNT_PREFERENCES = "ACCOUNT_PREFERENCES"

/**
 * Fetched again on every access. While BaseApp.context is null, reads return the defaults below
 * and writes are dropped without error.
 */
private val accountPreferences: SharedPreferences?
    get() = BaseApp.context?.getSharedPreferences(
        ACCOUNT_PREFERENCES,
        Context.MODE_PRIVATE
    )

/**
 * Each call creates a new editor, so each put below is saved on its own; there is no batching
 * across calls.
 */
private val accountPreferencesEditor: SharedPreferences.Editor?
    get() = accountPreferences?.edit()

/**
 * Run a query to verify if this key exists or not in preferences
 *
 * @param key preference key
 * @return boolean
 */
fun isKeyExisting(key: String): Boolean =
    accountPreferences?.contains(key) ?: false

/**
 * Get preference data by key
 *
 * @param key preference key
 * @return value of a key in preference or null
 */
fun getAccountString(key: String): String? {
    return accountPreferences?.getString(key, null)
}

/**
 * Put/edit preference data in key
 *
 * @param key preference key
 * @param value to be declared in a key value
 */
fun putAccountString(key: String, value: String) {
    // apply() writes to disk in the background, but readers see the new value in memory at once.
    accountPreferencesEditor?.putString(key, value)?.apply()
}

/**
 * Put/edit preference data in key
 *
 * @param key preference key
 * @param value to be declared in a key value
 */
fun commitAccountString(key: String, value: String) {
    // commit() blocks until the value is written; its success flag is ignored.
    accountPreferencesEditor?.putString(key, value)?.commit()
}

/**
 * Get preference data by key
 *
 * @param key preference key
 * @return value of a key in preference or 0
 */
fun getAccountLong(key: String): Long {
    // A missing key and a missing context both give 0, so this cannot tell them from a stored 0.
    // Use isKeyExisting when that matters.
    return accountPreferences?.getLong(key, 0) ?: 0
}

/**
 * Put/edit preference data in key
 *
 * @param key preference key
 * @param value to be declared in a key value
 */
fun putAccountLong(key: String, value: Long) {
    accountPreferencesEditor?.putLong(key, value)?.apply()
}

/**
 * Get preference data by key
 *
 * @param key preference key
 * @return value of a key in preference or 0
 */
fun getAccountInt(key: String): Int {
    return accountPreferences?.getInt(key, 0) ?: 0
}

/**
 * Put/edit preference data in key
 *
 * @param key preference key
 * @param value to be declared in a key value
 */
fun putAccountInt(key: String, value: Int) {
    accountPreferencesEditor?.putInt(key, value)?.apply()
}

/**
 * Get boolean preference data by key
 *
 * @param key preference key
 * @return value of a key in preference or false
 */
fun getAccountBoolean(key: String): Boolean {
    return accountPreferences?.getBoolean(key, false) ?: false
}

/**
 * Put/edit boolean preference data in key
 *
 * @param key preference key
 * @param value to be declared in a key value
 */
fun putAccountBoolean(key: String, value: Boolean) {
    accountPreferencesEditor?.putBoolean(key, value)?.apply()
}

/**
 * Get double preference data by key (stored as float)
 *
 * @param key preference key
 * @return value of a key in preference or 0
 */
fun getAccountDouble(key: String): Double {
    // Float keeps about 7 significant digits, so a stored 1234567.89 reads back as 1234567.875.
    return accountPreferences?.getFloat(key, 0f)?.toDouble() ?: 0.0
}

/**
 * Put/edit double preference data in key (stored as float)
 *
 * @param key preference key
 * @param value to be declared in a key value
 */
fun putAccountDouble(key: String, value: Double) {
    accountPreferencesEditor?.putFloat(key, value.toFloat())?.apply()
}


/**
 * Clean all values in preference
 */
fun cleanAccountPreferences() {
    accountPreferencesEditor?.clear()?.apply()
}
