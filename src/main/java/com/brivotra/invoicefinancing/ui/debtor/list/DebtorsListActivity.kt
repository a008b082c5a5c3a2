/*
 * Shows the debtor list in a fragment and returns the chosen debtor to the caller. A pick from the
 * fragment arrives in onDebtorSelected, which sets RESULT_OK with the DEBTOR_ID extra and
 * finishes. The search screen opened from the menu can also end this activity by returning
 * RESULT_OK, and so can a debtor edition result; in both cases their data is passed straight back.
 * selectionMode is set in onCreate before the fragment is built, since setFragment and the search
 * intent both read it.
 */
package com.brivotra.invoicefinancing.ui.debtor.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.filter.SearchActivity

class DebtorsListActivity : BaseActivity(), OnDebtorSelectionListener {

    /**
     * Set in onCreate before any use and passed unchanged to both the list fragment and the search
     * screen.
     */
    private var selectionMode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        // Must be set before setFragment, which hands the value to the fragment constructor.
        selectionMode = 1
        setActionBar()
        setToolbarTitle(getString(R.string.debtor_title))
        setFragment()
    }

    private fun setFragment() {
        // The activity passes itself as the selection listener, so the fragment's picks reach
        // onDebtorSelected.
        val newFragment = DebtorsListFragment(selectionMode, this)
        supportFragmentManager.beginTransaction().replace(R.id.container, newFragment).commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        } else if (id == R.id.action_search) {
            val intent = Intent(this, SearchActivity::class.java)
            // These extras tell SearchActivity to search debtors and which selection mode to use.
            intent.putExtra("is_debtor_data", true)
            intent.putExtra("selection_mode", selectionMode)
            // REQUEST_SEARCH is one of the request codes accepted in onActivityResult.
            startActivityForResult(intent, REQUEST_SEARCH)
            overridePendingTransition(R.anim.fadeout, R.anim.fadein)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDebtorSelected(id: Long, serverId: String) {

        val returnIntent = Intent()
        // Only the local id is returned; serverId is not put in the result.
        returnIntent.putExtra(DEBTOR_ID, id)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // An OK result from REQUEST_DEBTOR_EDITION or REQUEST_SEARCH is forwarded unchanged to this activity's caller.
        // Any other result leaves the list open.
        if ((requestCode == REQUEST_DEBTOR_EDITION || requestCode == REQUEST_SEARCH) && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    companion object {
        /**
         * Extra key used both for this activity's result and for the debtor id that
         * DebtorEditorActivity reads.
         */
        const val DEBTOR_ID = "debtorId"
    }
}
