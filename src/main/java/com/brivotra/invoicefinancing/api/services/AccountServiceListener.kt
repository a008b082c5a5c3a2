/*
 * Callbacks for an account fetch: success, failure with a message, invalid token or expired
 * account, plus NoInternetConnectionListener's own.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface AccountServiceListener : NoInternetConnectionListener {

    fun onGetAccountSuccess()

    fun onGetAccountFailed(message: String)

    fun onInvalidToken()

    fun expiredAccount()
}
