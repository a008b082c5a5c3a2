/*
 * Adds the sign-in fragment to its container on first creation only.
 */
package com.brivotra.invoicefinancing.ui.auth.login

import android.os.Bundle
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Hosts WebLoginFragment, the OAuth sign-in web page.
 */
class WebLoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)

        // On restore, the fragment manager brings the old fragment back, so adding again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, WebLoginFragment()).commit()
        }
    }
}
