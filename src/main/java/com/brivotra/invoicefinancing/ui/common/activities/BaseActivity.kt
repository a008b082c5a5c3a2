/*
 * Base for the app's activities. It applies the locale chosen by BaseApp's locale manager before
 * any resources load, and it records itself as BaseApp.currentActivity in onCreate and onResume,
 * clearing that in onPause and onDestroy only while it is still the one recorded. A connectivity
 * receiver exists only between onResume and onPause and forwards each change to
 * onNetworkConnectionChanged. Toolbar helpers do nothing until setActionBar has found a toolbar,
 * and progress dialogs go through one ProgressView created in onCreate.
 */
package com.brivotra.invoicefinancing.ui.common.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.ui.common.fragments.composables.ProgressView
import com.google.android.material.appbar.MaterialToolbar

abstract class BaseActivity : AppCompatActivity() {

    private var mBaseApp: BaseApp? = null
    var networkReceiver: BroadcastReceiver? = null
    private var progressView: ProgressView? = null
    var toolbar: MaterialToolbar? = null


    /**
     * Call after the content view is set; if the layout has no R.id.toolbar, toolbar stays null
     * and the other toolbar helpers silently do nothing.
     */
    fun setActionBar(){
        toolbar = findViewById(R.id.toolbar)

        toolbar?.setTitle(R.string.app_name)
        setSupportActionBar(toolbar)
    }

    /**
     * Besides the title, this switches on the up arrow, so any screen that sets a title also shows
     * back navigation.
     */
    fun setToolbarTitle(title: String?) {

        toolbar?.let {

            supportActionBar?.navigationMode = ActionBar.NAVIGATION_MODE_STANDARD
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.title = title
        }

    }

    fun setNavigationIcon(resource: Int) {
        toolbar?.setNavigationIcon(resource)
    }

    /**
     * Wrapping the base context here, before onCreate, makes inflated views and resources resolve
     * in the locale the locale manager returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(BaseApp.localeManager.setLocale(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the application object is not a BaseApp.
        mBaseApp = applicationContext as BaseApp
        mBaseApp?.currentActivity = this
        progressView = ProgressView()
        /*
         * Reset activity title from the label declared in the manifest
         */
        var info: ActivityInfo
        // A labelRes of 0 means the manifest gives no label for this activity, so the default
        // title is kept; a failed lookup is only logged.
        try {
            info = packageManager.getActivityInfo(
                componentName, PackageManager.GET_META_DATA
            )
            if (info.labelRes != 0) {
                setTitle(info.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    protected fun updateItem(item: MenuItem) {
        if (item.isEnabled) {
            // Alpha runs 0..255; 0xFF is fully opaque, and 130 is about 51% of 255, so a disabled
            // item looks dimmed.
            item.icon.alpha = 0xFF //Set Alpha 100%
        } else {
            item.icon.alpha = 130 //Set Alpha to 50%
        }
    }

    protected fun isNetworkActive(): Boolean {
        var isNetworkActive = false
        if (InternetConnexionRequest.isConnected(this)) {
            isNetworkActive = true
        }
        return isNetworkActive
    }

    protected fun showProgressDialog(message: String? = null) {
        progressView?.showProgressDialog(message, supportFragmentManager)
    }

    protected fun hideProgressDialog() {
        progressView?.hideProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means connectivity changes are reported
        // only while the activity is in the foreground.
        startNetworkReceiver()
        mBaseApp?.currentActivity = this
    }

    override fun onPause() {
        // Unregistered before super.onPause so no broadcast reaches a paused activity.
        stopNetworkReceiver()
        clearReferences()
        super.onPause()
    }

    override fun onDestroy() {
        clearReferences()
        super.onDestroy()
    }

    /**
     * Hook for subclasses; the flag comes from a fresh isNetworkActive check, not from the
     * broadcast's extras.
     */
    protected open fun onNetworkConnectionChanged(isNetworkActive: Boolean) {}

    private fun startNetworkReceiver() {
        // The null check keeps one registration even if onResume runs twice without onPause, so
        // unregisterReceiver is never called for a receiver that was never registered.
        if (networkReceiver == null) {
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onNetworkConnectionChanged(isNetworkActive())
                }
            }
            registerReceiver(networkReceiver, IntentFilter(CONNECTIVITY_ACTION))
        }
    }

    private fun stopNetworkReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver)
            // Nulling lets the next onResume build and register a new receiver.
            networkReceiver = null
        }
    }

    private fun clearReferences() {
        // Compared before clearing because a newer activity may already have set itself in its
        // onResume before this one's onDestroy runs; its entry must survive.
        if (this == mBaseApp?.currentActivity) {
            mBaseApp?.currentActivity = null
        }
    }

    /**
     * CONSTANTS FOR REQUEST CODE DETAIL / EDITION
     */
    companion object {
        /**
         * Codes are grouped by range: invoice 2xx, product 3xx, debtor 6xx, filter 8xx. Each value
         * must stay unique so results can be told apart.
         */
        const val REQUEST_PROMOTING = 1

        /**
         * INVOICE
         */
        const val REQUEST_INVOICE_DETAIL = 200
        const val REQUEST_INVOICE_EDITION = 201
        const val REQUEST_LINE = 202
        const val REQUEST_UPDATE_LINE = 203
        const val REQUEST_INVOICE_SETTINGS = 204
        const val REQUEST_ATTACHMENT = 205
        const val REQUEST_PAYMENT_INSTRUCTION = 206
        const val REQUEST_IN_PAYMENT = 207
        const val REQUEST_POST = 208
        const val REQUEST_MAIL = 209
        const val REQUEST_POST_AND_EMAIL = 210

        /**
         * DEBTOR
         */
        const val REQUEST_DEBTOR = 600
        const val REQUEST_DEBTOR_EDITION = 601

        /**
         * PRODUCT
         */
        const val REQUEST_PRODUCT = 300
        const val REQUEST_PRODUCT_EDITION = 301
        const val REQUEST_PRODUCT_CATEGORY_LIST = 302

        /**
         * FILTER
         */
        const val REQUEST_SEARCH = 800
        const val REQUEST_FILTER = 801

    }

}
