/*
 * Checks that picking Dutch on the launch screen recreates LaunchActivity in Dutch. The country
 * button opens the choice and the layout_nl row is tapped. The main looper is then advanced two
 * seconds so the recreation can run. The new instance is taken from BaseApp.currentActivity and
 * its button texts are checked.
 */
package com.brivotra.invoicefinancing.ui.auth

import android.os.Looper
import android.view.View
import android.widget.Button
import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.auth.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchLanguageTest {

    @Test
    fun theLanguageChosenOnTheLaunchScreenTranslatesIt() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // No language stored and an unsupported system language: the app starts in French.
        assertEquals("Se connecter", launch.findViewById<Button>(R.id.btnLogin).text)

        launch.findViewById<Button>(R.id.countryButton).performClick()
        launch.findViewById<View>(R.id.layout_nl).performClick()
        // Idling the main looper for two seconds runs the queued work, delayed messages within
        // that time included; before that the recreated activity does not exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The screen is recreated in Dutch.
        val recreated = (RuntimeEnvironment.getApplication() as BaseApp).currentActivity as LaunchActivity
        // A different instance proves the screen was recreated rather than its texts changed in
        // place.
        assertNotSame(launch, recreated)
        assertEquals("Inloggen", recreated.findViewById<Button>(R.id.btnLogin).text)
        assertEquals("NL", recreated.findViewById<Button>(R.id.countryButton).text)
    }
}
