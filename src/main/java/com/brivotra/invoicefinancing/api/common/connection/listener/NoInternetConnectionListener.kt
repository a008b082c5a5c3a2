/*
 * Single-method callback signalling no internet connection, the non-suspending counterpart of
 * SuspendNoInternetConnectionListener.
 */
package com.brivotra.invoicefinancing.api.common.connection.listener

interface NoInternetConnectionListener {
    fun noInternetConnection()
}
