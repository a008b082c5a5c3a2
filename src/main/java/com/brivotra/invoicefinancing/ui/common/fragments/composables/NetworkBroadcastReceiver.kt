/*
 * Tracks connectivity for a RefreshableFragment and passes each change to its
 * notifyConnectionChangeState. isNetworkActive starts from a check made at construction and is
 * rechecked on every connectivity broadcast. RefreshableFragment builds one in onResume and
 * registers it, then unregisters it in onPause.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest
import com.brivotra.invoicefinancing.ui.common.fragments.RefreshableFragment

class NetworkBroadcastReceiver(private var fragment: RefreshableFragment?) {

    var isNetworkActive: Boolean = InternetConnexionRequest.isConnected(BaseApp.context)

    private var networkReceiver: BroadcastReceiver? = null

    fun registerNetworkReceiver() {
        // This guard keeps repeated calls from registering a second receiver.
        if (networkReceiver == null) {
            networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    isNetworkActive = InternetConnexionRequest.isConnected(BaseApp.context)
                    fragment?.notifyConnectionChangeState(isNetworkActive)
                }
            }
            fragment?.activity?.registerReceiver(
                networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    fun unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            fragment?.activity?.unregisterReceiver(networkReceiver)
            // Cleared so that a later registerNetworkReceiver call can register again.
            networkReceiver = null
        }
    }
}
