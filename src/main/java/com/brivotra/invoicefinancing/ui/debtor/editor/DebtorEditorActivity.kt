/*
 * Hosts a debtor editor fragment under a toolbar and ties the toolbar's back and save actions to
 * it. onCreate checks the contacts permission and picks the title from the DEBTOR_ID extra. It
 * then either reuses a fragment that the fragment manager restored or creates a new one, handing
 * the permission state to it in both cases. The fragment reports whether the debtor is valid
 * through enableMenuBarButtons and disableMenuBarButtons, which flip isSaveEnable and rebuild the
 * menu, and onPrepareOptionsMenu then copies that flag onto the save item. Analytics events are
 * logged when editing starts, when it is cancelled, when saving becomes possible and when save is
 * tapped.
 */
package com.brivotra.invoicefinancing.ui.debtor.editor

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.debtor.list.DebtorsListActivity.Companion.DEBTOR_ID
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

class DebtorEditorActivity : BaseActivity(), MenuBarButtonsActionable {

    /**
     * Enabled state of the save item, changed only by enableMenuBarButtons and
     * disableMenuBarButtons and read in prepareEditItem; it starts false, so save stays disabled
     * until the fragment reports a valid debtor.
     */
    private var isSaveEnable = false
    /**
     * The fragment now in the container, kept so menu, permission and network callbacks can reach
     * it; it stays null until onCreate assigns it.
     */
    private  var fragment: DebtorEditorFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()

        FirebaseEvent.beginDebtorCreation(FirebaseEvent.getInstance().documentServerId)
        // Checked before the fragment is created or restored so it can be given the current state;
        // if the request dialog is shown, the answer arrives later in onRequestPermissionsResult.
        val permissionGranted = permissions()
        // 0 when the extra is absent, which selects the new-debtor title; an extra of 42 instead
        // shows the update title and passes 42 to the fragment.
        val debtorId = intent.getLongExtra(DEBTOR_ID, 0)

        val title = getString(if (debtorId == 0L) R.string.new_debtor_title else R.string.update_title)
        setToolbarTitle(title)

        // After a configuration change the fragment manager recreates the fragment itself, so
        // reusing it avoids adding a second one to the container; only the permission flag is
        // refreshed.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.container) as? DebtorEditorFragment
        if (restoredFragment != null) {
            restoredFragment.isPermissionGranted = permissionGranted
            fragment = restoredFragment
        } else {
            setFragment(debtorId, permissionGranted)
        }
    }

    private fun setFragment(debtorId: Long, permissionGranted: Boolean) {
        val newFragment = DebtorEditorFragment.newInstance(debtorId)
        newFragment.isPermissionGranted = permissionGranted
        fragment = newFragment
        // commitAllowingStateLoss lets the transaction run even after state has been saved,
        // accepting that it may not survive a restore.
        supportFragmentManager.beginTransaction().replace(R.id.container, newFragment).commitAllowingStateLoss()
    }

    private fun permissions(): Boolean {
        // True only when READ_CONTACTS is already granted; otherwise it requests it with request
        // code 100 and reports false for now.
        val permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (!permissionGranted) {
            ActivityCompat
                    .requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 100)
        }
        return permissionGranted
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_debtor_edition, menu)
        // The validity is checked again each time the menu is built, which may call back into
        // enableMenuBarButtons or disableMenuBarButtons.
        fragment?.checkDebtorValidity()
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        // Runs after every invalidateOptionsMenu, so the save item's enabled state always follows
        // isSaveEnable.
        val action_save_item: MenuItem = menu.findItem(R.id.action_debtor_done)
        prepareEditItem(action_save_item)
        return super.onPrepareOptionsMenu(menu)
    }

    private fun prepareEditItem(editItem: MenuItem) {
        editItem.isEnabled = isSaveEnable
        updateItem(editItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up button leaves without saving and logs the cancellation.
        if (id == android.R.id.home) {
            FirebaseEvent.cancelDebtorCreation(FirebaseEvent.getInstance().documentServerId)
            finish()
            return true
        } else if (id == R.id.action_debtor_done) {
            FirebaseEvent.saveNewDebtor(FirebaseEvent.getInstance().documentServerId)
            // Saving is left to the fragment; the activity does not finish here.
            fragment?.saveDebtor()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry is read, since the one request this activity makes asks for
        // READ_CONTACTS alone; a denial leaves the fragment's flag unchanged.
        if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.READ_CONTACTS) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fragment?.isPermissionGranted = true
            }
        }
    }

    override fun enableMenuBarButtons(fragment: Fragment) {
        // Only a change rebuilds the menu: onCreateOptionsMenu checks the validity again, so an
        // unconditional rebuild would repeat forever.
        if (isSaveEnable) return
        FirebaseEvent.newDebtorCanBeSaved(FirebaseEvent.getInstance().documentServerId)
        isSaveEnable = true
        invalidateOptionsMenu()
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        // As in enableMenuBarButtons, only a true-to-false change rebuilds the menu.
        if (!isSaveEnable) return
        isSaveEnable = false
        invalidateOptionsMenu()
    }

    override fun onNetworkConnectionChanged(isNetworkActive: Boolean) {
        // Network changes are passed on to the fragment if one is set.
        fragment?.onNetworkConnexionChanged(isNetworkActive)
    }
}
