package com.brivotra.invoicefinancing.ui

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.promoting.PromotingAction
import com.brivotra.invoicefinancing.ui.promoting.PromotingViewsData
import com.brivotra.invoicefinancing.ui.splashScreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The backend replacement with a subscription that test code switches on, counting the checks made. */
class SwitchableSubscription : BackendServer() {
    @Volatile
    var active = false

    @Volatile
    var checks = 0

    override fun subscriptionActive(): Boolean {
        checks++
        return active
    }
}

/** Starts the app from its launcher with a stored session (subscription active): the main screen it opens. */
fun Backend.startMain(promotion: Boolean = false): MainActivity {
    storeSession()
    Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
    val intent = awaitStarted()
    assertEquals(MainActivity::class.java.name, intent.component?.className)
    if (!promotion) PromotingViewsData.flagPromotingAsViewed(PromotingAction.CreateAnInvoice.name)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/**
 * Runs the main looper and its clock (the splash waits a second, the screens post work with a
 * delay) until the condition holds, for at most 10 s.
 */
fun await(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition still false after 10 s")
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
