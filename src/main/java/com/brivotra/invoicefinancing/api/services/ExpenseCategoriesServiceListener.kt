/*
 * Adds success and failure callbacks for fetching expense categories to the no-connection listener
 * it extends.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.common.connection.listener.NoInternetConnectionListener

interface ExpenseCategoriesServiceListener : NoInternetConnectionListener {
    fun onGetExpenseCategoriesSuccess()
    fun onGetExpenseCategoriesFailure()
}
