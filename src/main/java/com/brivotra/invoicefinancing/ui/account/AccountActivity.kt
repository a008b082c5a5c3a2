/*
 * Hosts AccountFragment in the container and keeps a reference to it so that connectivity changes
 * reported to the activity are passed on to the fragment.
 */
package com.brivotra.invoicefinancing.ui.account

import android.os.Bundle
import android.view.Menu
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

class AccountActivity : BaseActivity() {

    private var fragment: AccountFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customer)

        // Reuses the fragment the FragmentManager restored after recreation, so network notices
        // reach the instance on screen; a new fragment is created only when the container holds
        // none.
        fragment = (supportFragmentManager.findFragmentById(R.id.container) as? AccountFragment) ?: AccountFragment()
        // Only a first creation commits the transaction, because after recreation the manager has
        // already restored the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment!!)
                .commitAllowingStateLoss()
        }
    }

    override fun onNetworkConnectionChanged(isNetworkActive: Boolean) {
        // The safe call skips the notice if no fragment has been assigned.
        fragment?.notifyConnectionChangeState(isNetworkActive)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty, menu)
        // Returning true lets the inflated menu be displayed.
        return true
    }
}
