package com.brivotra.invoicefinancing.account

import android.content.Context
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.extensions.clearCookies
import com.brivotra.invoicefinancing.preferences.cleanAccountPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * True when no local debtor or invoice change is still waiting to be sent to the server, so
 * logging out loses nothing.
 */
suspend fun isSyncTasksSynced(): Boolean = withContext(Dispatchers.IO) {
    val database = AppDatabase.getInstance()
    database.debtorDao().allDebtorsToPost.isEmpty()
            && database.debtorDao().allDebtorsToPut.isEmpty()
            && database.debtorDao().allDebtorsToDelete.isEmpty()
            && database.invoiceDao().allInvoicesToPost.isEmpty()
            && database.invoiceDao().allInvoicesToPut.isEmpty()
            && database.invoiceDao().allInvoicesToDelete.isEmpty()
}

/**
 * Ends the session: the stored login, account and settings, the local database and the sign-in
 * page's cookies are all removed.
 */
suspend fun logoutTask(context: Context) {
    withContext(Dispatchers.IO) {
        cleanAccountPreferences()
        AppDatabase.deleteDatabase()
    }
    context.clearCookies()
}
