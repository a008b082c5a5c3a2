/*
 * Hosts a FilterFragment that edits a Filter and hands the result back to the caller. The filter
 * is read from saved state on recreation, otherwise from the launching intent, both under
 * FILTER_DATA, and the fragment's filter is written back whenever state is saved. Apply marks the
 * filter as default and checks its two dates, then either shows a dialog or runs AsyncDBFilter and
 * returns the filter with RESULT_OK; the home button returns RESULT_CANCELED.
 */
package com.brivotra.invoicefinancing.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.task.filter.AsyncDBFilter
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage

class FilterActivity : BaseActivity() {
    //region VARIABLES
    private var fragment: FilterFragment? = null
    //endregion

    //region LIFE_CYCLE
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(resources.getString(R.string.filter_title))

        // Get filter (from bundle or intent)
        val filter: Filter? = if (savedInstanceState != null) {
            // Saved state takes priority, so edits made before a recreation are kept rather than
            // reloaded from the intent.
            savedInstanceState.getParcelable<Filter>(FILTER_DATA)
        } else {
            intent.getParcelableExtra<Filter>(FILTER_DATA)
        }

        // Create fragment
        fragment = FilterFragment.newInstance(filter)
        fragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.container, it).commitAllowingStateLoss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(FILTER_DATA, fragment?.filter)
        super.onSaveInstanceState(outState)
    }
    //endregion

    //region MENU BAR
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_filter, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                // Close activity and return NOK
                setResult(Activity.RESULT_CANCELED)
                finish()
                true
            }
            R.id.action_apply -> {
                // Mark the filter as default
                fragment?.filter?.isDefault = true
                // Check if dates are valid
                val startDateValid = fragment?.filter?.startDateValid() ?: false
                val endDateValid = fragment?.filter?.endDateValid() ?: false
                // Apply filters
                if (!startDateValid && endDateValid) {
                    // Show dialog message if either of the dates is wrong
                    showDialogMessage(getString(R.string.start_date_missing))
                } else if(startDateValid && !endDateValid) {
                    showDialogMessage(getString(R.string.end_date_missing))
                } else {
                    applyFilter()
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showDialogMessage(message: String) {
        DialogMessage()
            .setMessage(message)
            .show(supportFragmentManager)
    }

    private fun applyFilter() {
        // The result is set and the activity finished only inside the callback, after the database
        // task finishes, with the filter under FILTER_DATA.
        AsyncDBFilter(fragment?.filter) {
            // Apply filter and return OK
            val returnIntent = Intent()
            returnIntent.putExtra(FILTER_DATA, fragment?.filter)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }.execute()
    }
    //endregion
}
