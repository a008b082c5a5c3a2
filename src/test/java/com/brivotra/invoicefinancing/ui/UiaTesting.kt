package com.brivotra.invoicefinancing.ui

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import backend.Store
import com.brivotra.invoicefinancing.domain.model.auth.User
import com.brivotra.invoicefinancing.preferences.LocaleManager
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.ui.promoting.PromotingAction
import com.brivotra.invoicefinancing.ui.promoting.PromotingViewsData
import com.brivotra.invoicefinancing.ui.splashScreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Test side of the start and main-window screens: the backend replacement, whose subscription only
 * this test code makes active, and a session stored as sign-in leaves it.
 */
class UiaBackend : BackendServer() {
    @Volatile
    var active = false

    /** How many requests have met the subscription check. */
    @Volatile
    var checks = 0

    override fun subscriptionActive(): Boolean {
        checks++
        return active
    }

    /** Signs Ann in on the backend and stores the session (company token, user, language). */
    fun storeSession(): Store.Company {
        val user = store.signIn("ann@example.com", "secret")
        LoginData.token = user.companies[0].token
        LoginData.user = User(0, user.firstName, user.accessToken)
        LocaleManager.setLanguage(user.language)
        return user.companies[0]
    }

    /** Starts the app from its launcher with a stored session and an active subscription: the main screen. */
    fun startMain(promotion: Boolean = false): MainActivity {
        active = true
        storeSession()
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val intent = awaitStarted()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        if (!promotion) PromotingViewsData.flagPromotingAsViewed(PromotingAction.CreateAnInvoice.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}

/** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

/** The next activity the app starts. */
fun awaitStarted(): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    await { app.peekNextStartedActivity() != null }
    return app.nextStartedActivity
}
