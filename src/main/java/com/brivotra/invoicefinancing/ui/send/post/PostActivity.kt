/*
 * Shows a single PostFragment in a toolbar layout for sending one document by post, and passes it
 * the document id, attachment and numbering options from the launching intent. The fragment
 * reports whether sending is allowed through the MenuBarButtonsActionable calls, which dim or
 * enable the send item. Tapping the send item asks the fragment to send. The menu can be built
 * after the fragment has already reported, so onCreateOptionsMenu asks the fragment to check its
 * validity again.
 */
package com.brivotra.invoicefinancing.ui.send.post

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

/**
 * Activity to send an Invoice by Post
 */
class PostActivity : BaseActivity(), MenuBarButtonsActionable {

    /**
     * Held so the fragment's enable and disable calls can reach it; it is null until the menu is
     * inflated, so calls made earlier do nothing.
     */
    private var mActionSend: MenuItem? = null

    private var mFragment: PostFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)

        setActionBar()
        setToolbarTitle(getString(R.string.title_post))
        setFragment()
    }


    /**
     * Runs on every onCreate; after recreation the fragment the system restored is kept.
     */
    private fun setFragment() {
        val restored = supportFragmentManager.findFragmentById(R.id.container) as? PostFragment
        if (restored != null) {
            mFragment = restored
            return
        }
        // Missing extras fall back to 0 or false. Numbering is always visible here, because the
        // last argument is true and ARG_IS_NUMBERING_VISIBLE is not read from the intent.
        val documentId = intent.getLongExtra(ARG_DOCUMENT_ID, 0)
        val isAttachments = intent.getBooleanExtra(ARG_IS_ATTACHMENTS, false)
        val attachmentsCount = intent.getIntExtra(ARG_ATTACHMENTS_COUNT, 0)
        val editNumbering = intent.getBooleanExtra(ARG_EDIT_NUMERING, false)
        mFragment = PostFragment().newInstance(documentId, isAttachments, attachmentsCount, editNumbering, true)
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, mFragment!!)
                .commitAllowingStateLoss()
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_post, menu)
        mActionSend = menu.findItem(R.id.action_send)
        // Replays the fragment's current stamp check now that the send item exists.
        mFragment?.checkPostValidity()
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }

            R.id.action_done -> {
                // Returns RESULT_OK with an empty intent, unlike the fragment's own finish paths,
                // which put documentId in the result.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }

            R.id.action_send -> {
                mFragment?.sendPostData()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun enableMenuBarButtons(fragment: Fragment) {
        // enable actionSend button
        mActionSend?.let {
            it.isEnabled = true
            // Full alpha; disabling uses 130 so the icon looks dimmed.
            it.icon?.alpha = 255
        }
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        // disable actionSend button
        mActionSend?.let {
            it.isEnabled = false
            it.icon?.alpha = 130
        }
    }

    companion object {

        const val ARG_DOCUMENT_ID = "documentId"
        const val ARG_IS_ATTACHMENTS = "isAttachments"
        const val ARG_ATTACHMENTS_COUNT = "attachmentsCount"
        const val ARG_EDIT_NUMERING = "editNumering"
        const val ARG_IS_NUMBERING_VISIBLE = "isNumberingVisible"
    }
}
