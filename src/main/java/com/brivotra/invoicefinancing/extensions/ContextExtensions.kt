/*
 * Context helpers for removing all WebView cookies and showing a long toast.
 */
package com.brivotra.invoicefinancing.extensions

import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Toast

fun Context.clearCookies() {
    // From API 22 on, removal runs asynchronously with no callback, and flush writes the result to
    // storage. Older versions remove cookies inside a CookieSyncManager sync cycle and then call
    // sync to persist the change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    } else {
        val cookieSyncManager = CookieSyncManager.createInstance(this)
        cookieSyncManager.startSync()
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        cookieManager.removeSessionCookie()
        cookieSyncManager.stopSync()
        cookieSyncManager.sync()
    }
}

fun Context.showLongToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
