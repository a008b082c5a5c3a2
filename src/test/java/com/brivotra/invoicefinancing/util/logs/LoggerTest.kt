/*
 * Checks that error and saved-entry logs are stored as rows of the Room logs database while debug
 * logs are not. The rows are read on a worker thread, and only those added during the test are
 * compared.
 */
package com.brivotra.invoicefinancing.util.logs

import android.os.Looper
import com.brivotra.invoicefinancing.util.logs.room.LogsDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LoggerTest {

    // Room reads off the main thread; the logs database is shared by every test of the run.
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    @Test
    fun errorsAreKeptInTheLogsDatabase() {
        val dao = LogsDatabase.getInstance().logErrorDao()
        // Rows left by earlier tests are skipped by drop(before) below.
        val before = background { dao.allLogErrors.size }

        Logger.e("https://localhost/v1/account", "EXPIRED_ACCOUNT")
        Logger.save("Debtor", "encoded", "bad data")
        Logger.d("Cache", "not kept")

        // AsyncDBLogError writes the rows off the main thread.
        val rows = background {
            // Polls up to 500 times, 10 ms apart, about 5 seconds in all, for both rows; if they
            // never come, the assertion fails on the shorter list.
            repeat(500) { if (dao.allLogErrors.size < before + 2) Thread.sleep(10) }
            dao.allLogErrors.drop(before)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://localhost/v1/account" to "EXPIRED_ACCOUNT", "Debtor" to "bad data"), rows.map { it.tag to it.message })
        // save's second argument lands in methodName.
        assertEquals("encoded", rows[1].methodName)
    }
}
