/*
 * Hosts MailFragment under a toolbar and forwards the read-contacts permission result and the send
 * action to it. onCreate checks the permission, requesting it if needed, and then builds the
 * fragment from the intent extras. The fragment is told contacts are readable on every resume if
 * the permission was already held at creation, or when the request callback reports a grant. The
 * fragment in turn enables or disables the send menu item through MenuBarButtonsActionable.
 */
package com.brivotra.invoicefinancing.ui.send.mail

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

class MailActivity : BaseActivity(), MenuBarButtonsActionable {

    companion object {
        const val ARG_DOCUMENT_ID = "documentId"
        const val ARG_FINANCING_REQUEST = "financingRequest"
        const val ARG_EDIT_NUMERING = "editNumering"
    }

    /**
     * Holds only the result of the check made in onCreate; a later grant is handled directly in
     * onRequestPermissionsResult instead.
     */
    private var isPermissionGranted = false
    private var fragment: MailFragment? = null
    private var mActionSend: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(getString(R.string.option_mail))
        permissions()
        setFragment()
    }

    /**
     * Set the mail fragment
     */
    private fun setFragment() {
        // Missing extras fall back to 0L and false, and these defaults are passed on to the
        // fragment unchanged.
        val docId = intent.getLongExtra(ARG_DOCUMENT_ID, 0L)
        val financingRequest = intent.getBooleanExtra(ARG_FINANCING_REQUEST, false)
        val editNumbering = intent.getBooleanExtra(ARG_EDIT_NUMERING, false)
        fragment = MailFragment().newInstance(docId, financingRequest, editNumbering)
        // commitAllowingStateLoss lets the transaction go ahead even after state has been saved,
        // at the cost of losing it on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            fragment!!
        ).commitAllowingStateLoss()
    }

    /**
     * Request the read contact permission
     */
    private fun permissions() {
        isPermissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) ==
                PackageManager.PERMISSION_GRANTED
        if (!isPermissionGranted) ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.READ_CONTACTS), 100)
    }

    override fun onResume() {
        super.onResume()
        if (isPermissionGranted) fragment?.onPermissionReadContactGranted()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_mail, menu)
        // Kept so that the enable and disable calls can change the send item; until the menu is
        // created this is null and those calls do nothing.
        mActionSend = menu.findItem(R.id.action_send)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_send -> {
                fragment?.sendMailData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matches on the name of the first requested permission rather than on the request code
        // 100 used in permissions().
        if (permissions.firstOrNull() == Manifest.permission.READ_CONTACTS) { //search auto complete request
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fragment?.onPermissionReadContactGranted()
            }
        }
    }

    override fun enableMenuBarButtons(fragment: Fragment) {
        mActionSend?.let {
            it.isEnabled = true
            it.icon?.alpha = 255
        }
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        mActionSend?.let {
            it.isEnabled = false
            // An alpha of 130 out of 255 dims the icon to about half opacity to show that it is
            // disabled.
            it.icon?.alpha = 130
        }
    }
}
