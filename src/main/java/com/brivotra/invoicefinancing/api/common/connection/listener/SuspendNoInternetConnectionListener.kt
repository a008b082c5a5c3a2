package com.brivotra.invoicefinancing.api.common.connection.listener

interface SuspendNoInternetConnectionListener {
    /**
     * This method is used when there is no internet connection
     */
    suspend fun noInternetConnection()
}
