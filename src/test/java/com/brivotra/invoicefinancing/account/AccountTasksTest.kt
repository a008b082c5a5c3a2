/*
 * Checks under Robolectric that isSyncTasksSynced turns false once the database holds an invoice
 * waiting to be sent. It then checks that logoutTask clears the stored token and deletes the app
 * database file.
 */
package com.brivotra.invoicefinancing.account

import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.LoginData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountTasksTest {

    @Test
    fun anUnsentInvoiceHoldsSyncAndLogoutClearsSessionAndDatabase() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Holds only for an empty database, so the test relies on no earlier data file.
        assertTrue(isSyncTasksSynced())
        // Runs on Dispatchers.IO because Room refuses queries on the main thread.
        withContext(Dispatchers.IO) { AppDatabase.getInstance().insert(Invoice().apply { currency = Currency("EUR"); setMustBeSent(true) }) }
        assertFalse(isSyncTasksSynced())

        LoginData.token = "company-token"
        logoutTask(context)

        assertNull(LoginData.token)
        assertFalse(context.getDatabasePath(AppDatabase.DATABASE_NAME).exists())
    }
}
