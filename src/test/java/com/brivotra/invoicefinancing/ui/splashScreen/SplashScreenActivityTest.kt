/*
 * Robolectric tests of where the splash screen sends the user. Without a stored session it opens
 * the launch screen, and with one it opens the suspended or main screen after the account fetch.
 * When the token is rejected it shows a reconnect dialog. The server is a SwitchableSubscription
 * given to the Backend rule, so flipping its active flag between two starts changes the fetch's
 * answer.
 */
package com.brivotra.invoicefinancing.ui.splashScreen

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.SwitchableSubscription
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.awaitStarted
import com.brivotra.invoicefinancing.ui.dialog.DialogReconnect
import com.brivotra.invoicefinancing.ui.suspendedAccount.SuspendedAccountActivity
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    private val server = SwitchableSubscription()

    @get:Rule
    val backend = Backend(server)

    /**
     * setup runs the splash through create, start and resume.
     */
    private fun startApp() = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

    @Test
    fun theLauncherShowsTheSplashAndWithoutSessionOpensTheLaunchScreen() {
        val app = RuntimeEnvironment.getApplication()
        // The package's launch intent, so the manifest's entry point is checked too.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launcher.component?.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
        val layout = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The root layout's second child holds the app name.
        assertEquals(splash.getString(R.string.app_name), (layout.getChildAt(1) as TextView).text)

        // Moves the main looper's clock 2 seconds on, so delayed work the splash posted runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(LaunchActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // Once only: the start-up language choice recreates the splash, and only the new one routes.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aStoredSessionGoesWhereTheFetchedAccountLeads() {
        backend.storeSession()
        startApp()
        assertEquals(SuspendedAccountActivity::class.java.name, awaitStarted().component?.className)

        // Same stored session; only the subscription answer changes for the second start.
        server.active = true
        startApp()
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
    }

    @Test
    fun anInvalidTokenAsksToReconnectWhichLogsOutToTheLaunchScreen() {
        backend.storeSession()
        // Replaces the stored token, so the fetch is made with one the backend rejects.
        LoginData.token = "revoked"
        val splash = startApp()
        var dialog: DialogReconnect? = null
        // also keeps the fragment found on the last poll, so dialog is set once the wait ends.
        await { splash.supportFragmentManager.findFragmentByTag("DialogReconnect").also { dialog = it as DialogReconnect? } != null }

        dialog!!.dialog!!.findViewById<Button>(R.id.btn_ok_warning).performClick()
        assertEquals(LaunchActivity::class.java.name, awaitStarted().component?.className)
        assertNull(LoginData.token)
    }
}
