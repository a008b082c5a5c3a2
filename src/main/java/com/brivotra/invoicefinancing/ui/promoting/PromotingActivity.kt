package com.brivotra.invoicefinancing.ui.promoting

import android.os.Bundle
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Hosts the promotion carousel. PromotingFragment sets the result (the chosen action) and finishes.
 */
class PromotingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_host)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, PromotingFragment()).commit()
        }
    }
}
