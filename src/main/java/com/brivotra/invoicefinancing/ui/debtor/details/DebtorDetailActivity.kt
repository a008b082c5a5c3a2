/*
 * Hosts the debtor detail screen: it reads the debtorId extra, places a detail fragment for that
 * id and offers an edit action. The fragment calls back to set the toolbar title and to show or
 * hide the edit item. Those flags are stored, and invalidateOptionsMenu makes onPrepareOptionsMenu
 * apply them. Editing goes through DebtorEditorActivity, and on RESULT_OK the fragment is rebuilt
 * with the id that comes back.
 */
package com.brivotra.invoicefinancing.ui.debtor.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.debtor.editor.DebtorEditorActivity
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

class DebtorDetailActivity : BaseActivity(), MenuBarButtonsActionable, OnDebtorChangeListener {

    /**
     * Both flags start false, so the edit item stays hidden and disabled until the fragment
     * enables it.
     */
    private var isEditEnable = false
    private var isEditVisible = false
    private var mDebtorId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail)
        setActionBar()

        // If the extra is missing, the id defaults to 0.
        mDebtorId = intent.getLongExtra("debtorId", 0)
        updateFragment(mDebtorId)
    }

    /**
     * Runs again after each invalidateOptionsMenu call, applying the current flags.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        prepareEditItem(menu.findItem(R.id.action_edit_debtor))
        return super.onPrepareOptionsMenu(menu)
    }

    private fun prepareEditItem(editItem: MenuItem) {
        editItem.isVisible = isEditVisible
        editItem.isEnabled = isEditEnable
        updateItem(editItem)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_debtor_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_edit_debtor -> {
                val intent = Intent(this, DebtorEditorActivity::class.java)
                intent.putExtra("debtorId", mDebtorId)
                startActivityForResult(intent, REQUEST_DEBTOR_EDITION)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_DEBTOR_EDITION && resultCode == Activity.RESULT_OK)
            // If no result intent comes back, the id falls back to 0, the same as a missing extra.
            updateFragment(data?.getLongExtra("debtorId", 0) ?: 0)
    }

    /**
     * Using replace keeps a single detail fragment in the container. The listener is set before
     * the commit, and the commit does not throw if the state was already saved.
     */
    private fun updateFragment(debtorId: Long) {
        val fragment = DebtorDetailFragment.newInstance(debtorId)
        fragment.debtorDetailListener = this
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

    override fun updateTitle(title: String) {
        setToolbarTitle(title)
    }

    /**
     * Both flags change together, and the change is seen only once the menu is prepared again.
     */
    override fun enableMenuBarButtons(fragment: Fragment) {
        isEditVisible = true
        isEditEnable = true
        invalidateOptionsMenu()
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        isEditVisible = false
        isEditEnable = false
        invalidateOptionsMenu()
    }
}
