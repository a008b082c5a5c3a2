package com.brivotra.invoicefinancing.ui.creditor.detail

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.dao.room.task.creditor.AsyncDBCreditor
import com.brivotra.invoicefinancing.dao.room.task.creditor.listener.AsyncGetCreditorListener
import com.brivotra.invoicefinancing.model.business.Creditor
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Implements method to display the creditor's details.<br></br>
 * Uses [CreditorDetailFragment]<br></br>
 */
class CreditorDetailActivity : BaseActivity(), AsyncGetCreditorListener {

    companion object {
        const val CREDITOR_ID = "id"
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail)
        setActionBar()
        // Loads only on first creation; when the activity is recreated with saved state, the
        // database is not queried again.
        if (savedInstanceState == null) {
            // Load the creditor from database in the background
            val id = intent.getLongExtra(CREDITOR_ID, 0)
            // A missing extra gives id 0. This activity is the listener and receives
            // creditorLoaded.
            val asyncLoadCreditor = AsyncDBCreditor(id, this)
            asyncLoadCreditor.execute()
        }
    }

    override
    fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_empty, menu)

        return true
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here; Home/Up closes the screen.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override
    fun creditorLoaded(creditor: Creditor) {
        // Set title bar
        var titleBar = getString(R.string.creditor_title)
        if (creditor.reference != null) {
            // A reference of 42 gives the creditor title followed by " #42"; a null reference
            // leaves the plain title.
            titleBar += " #" + creditor.reference
        }
        setToolbarTitle(titleBar)

        // Create the detail fragment and add it to the activity using a fragment transaction.
        val fragment = CreditorDetailFragment(creditor)
        // The load finishes in the background and may land after onSaveInstanceState, where a
        // plain commit() would throw IllegalStateException.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
    }

}
