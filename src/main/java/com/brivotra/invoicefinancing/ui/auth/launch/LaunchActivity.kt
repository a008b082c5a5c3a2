package com.brivotra.invoicefinancing.ui.auth.launch

import android.os.Bundle
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Start screen without a session: hosts LaunchFragment (log-in and language choice).
 */
class LaunchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)

        // After recreate() (a language change) the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, LaunchFragment()).commit()
        }
    }
}
