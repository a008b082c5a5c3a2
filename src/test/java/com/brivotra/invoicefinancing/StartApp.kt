package com.brivotra.invoicefinancing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivotra.invoicefinancing.testing.Backend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app the way its launcher does (README: "Start the app"), not part of the test suite:
 * the backend replacement on loopback, then the manifest's launcher activity under Robolectric,
 * following the activities it starts, and prints the screen it lands on with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @get:Rule
    val backend = Backend()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            intent = null
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                intent = shadowOf(app).nextStartedActivity
                if (intent != null) break
                Thread.sleep(20)
            }
        }
        println("Screen: ${activity!!.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
