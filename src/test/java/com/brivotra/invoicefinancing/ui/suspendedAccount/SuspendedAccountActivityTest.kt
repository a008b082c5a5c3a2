/*
 * Robolectric tests of the suspended-account screen, reached as in the app. Before each test a
 * session is stored, the splash runs, and the screen is built from the intent the splash started,
 * while the subscription is still inactive. One test activates the subscription and cycles the
 * screen through stop and restart, expecting it to open the main screen; the other logs out.
 */
package com.brivotra.invoicefinancing.ui.suspendedAccount

import android.os.Looper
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
import com.brivotra.invoicefinancing.ui.splashScreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SuspendedAccountActivityTest {

    private val server = SwitchableSubscription()

    @get:Rule
    val backend = Backend(server)
    /**
     * The controller, not the activity, so a test can drive lifecycle steps.
     */
    private lateinit var screen: ActivityController<SuspendedAccountActivity>

    /** The app's start with a stored session and an expired subscription leads here. */
    @Before
    fun openFromTheStart() {
        backend.storeSession()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        screen = Robolectric.buildActivity(SuspendedAccountActivity::class.java, awaitStarted()).setup()
    }

    @Test
    fun itFetchesTheAccountEachTimeItIsShownAndLeavesOnceActive() {
        val activity = screen.get()
        assertEquals("Suspended", activity.findViewById<TextView>(R.id.tv_account_title).text)
        // Shown: the splash's fetch and this screen's own one both answer expired, and it stays.
        await { server.checks >= 2 }
        // Drains pending main-thread work so the screen's reaction to both answers has run before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        server.active = true
        // A full stop and restart, which makes the screen fetch the account again, now as active.
        screen.pause().stop().restart().start().resume()
        assertEquals(MainActivity::class.java.name, awaitStarted().component?.className)
        assertTrue(activity.isFinishing)
        // Moving on clears the expired flag.
        assertFalse(LoginData.isExpiredAccount)
    }

    @Test
    fun itsLogOutButtonLogsOutToTheLaunchScreen() {
        screen.get().findViewById<Button>(R.id.btn_suspended_account_logout).performClick()
        assertEquals(LaunchActivity::class.java.name, awaitStarted().component?.className)
        assertNull(LoginData.token)
    }
}
