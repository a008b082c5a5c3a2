/*
 * Callbacks for sendAccountIban: success, failure, and the inherited no-internet-connection
 * callback.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface PostAccountIbanListener: NoInternetConnectionListener {
    fun onPostAccountIbanSuccess()
    fun onPostAccountIbanFailure()
}
