/*
 * Sends one document by email and by post together from a two-page pager, with mail at position 0
 * and post at position 1. Each page reports its validity through enableMenuBarButtons and
 * disableMenuBarButtons, and the send item turns on only when both flags are set. The post page
 * pushes its latest PostData through onPostLoad after each settings response. Mail data is pulled
 * from the MailFragment when the user taps send, and sendByPostAndMail then reports back through
 * postListener. READ_CONTACTS is requested at creation, and a grant is forwarded to the mail page.
 */
package com.brivotra.invoicefinancing.ui.send.postAndEmail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.SendPostMailServiceListener
import com.brivotra.invoicefinancing.api.services.sendByPostAndMail
import com.brivotra.invoicefinancing.extensions.onClickPositiveButton
import com.brivotra.invoicefinancing.extensions.onTabSelected
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.MailData
import com.brivotra.invoicefinancing.model.PostData
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.ProgressDialog
import com.brivotra.invoicefinancing.ui.send.mail.MailFragment
import com.brivotra.invoicefinancing.ui.send.post.PostFragment
import com.brivotra.invoicefinancing.ui.send.post.PostFragmentListener
import com.brivotra.invoicefinancing.util.KeyboardUtils
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable
import com.google.android.material.tabs.TabLayout

class PostAndEmailActivity : BaseActivity(), MenuBarButtonsActionable, PostFragmentListener {

    private var actionSend: MenuItem? = null
    private var viewPager: ViewPager? = null
    private var pagerAdapter: PostAndEmailPagerAdapter? = null
    /**
     * Null until the post page's first successful settings response; sending does nothing until
     * then.
     */
    private var postData: PostData? = null
    private var mailData: MailData? = null
    private var isPermissionGranted: Boolean = false
    private var isPostDataValid: Boolean = false
    private var isMailDataValid: Boolean = false

    private var documentId: Long = 0
    private var progressDialog: ProgressDialog? = null

    /**
     * Every outcome dismisses the shared progress dialog first. The success and missing-document
     * outcomes end the activity with a result carrying a documentId.
     */
    private val postListener = object : SendPostMailServiceListener {

        override fun onPostAndMailSent() {
            progressDialog?.dismissAllowingStateLoss()
            Toast.makeText(this@PostAndEmailActivity, R.string.message_send_mail_successful, Toast.LENGTH_SHORT).show()
            FirebaseEvent.invoiceSent(FirebaseEvent.getInstance().documentServerId)
            val intent = Intent()
            intent.putExtra("documentId", documentId)
            setResult(Activity.RESULT_OK, intent)
            // RESULT_OK carries this activity's documentId.
            finish()
        }

        override fun onPostAndMailSentFailed() {
            progressDialog?.dismissAllowingStateLoss()
            DialogMessage().setMessage(getString(R.string.unexpected_error))
                    .setNotCancelable()
                    .show(supportFragmentManager)
        }

        override fun onNumberInvalid(error: String) {
            progressDialog?.dismissAllowingStateLoss()
            // The number error is shown on the mail page, so the pager jumps back to position 0
            // and forwards the error there.
            viewPager?.currentItem = 0
            (pagerAdapter?.getItem(0) as MailFragment).setNumberError(error)
        }

        override fun onSaleDocumentNotFoundError(invoice: Invoice) {
            progressDialog?.dismissAllowingStateLoss()
            val intent = Intent()
            intent.putExtra("documentId", invoice.id)
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }

        override fun noInternetConnection() {
            progressDialog?.dismissAllowingStateLoss()
            showMustBeConnectedDialog()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_and_email)
        // The grant state is read on each creation. When the permission is missing, a request is
        // made and answered in onRequestPermissionsResult.
        isPermissionGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (!isPermissionGranted) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    100)
        }
        setActionBar()
        setToolbarTitle(getString(R.string.action_send))
        // The key for the id extra is "id", not "documentId" as in PostActivity. Missing extras
        // fall back to 0 or false.
        this.documentId = intent.getLongExtra(ARG_ID, 0)
        val isAttachments = intent.getBooleanExtra(ARG_IS_ATTACHMENTS, false)
        val attachmentsCount = intent.getIntExtra(ARG_ATTACHMENTS_COUNT, 0)
        val editNumbering = intent.getBooleanExtra(ARG_EDIT_NUMBERING, false)

        this.pagerAdapter = PostAndEmailPagerAdapter(
                this,
                supportFragmentManager,
                this.documentId,
                editNumbering,
                isAttachments,
                attachmentsCount)
        // One dialog instance is reused for every send attempt.
        progressDialog = ProgressDialog()
        viewPager = findViewById(R.id.post_and_email_pager)
        viewPager?.adapter = this.pagerAdapter
        // Selecting the post tab, at position 1, hides the soft keyboard.
        findViewById<TabLayout>(R.id.post_and_email_tabLayout).onTabSelected { tab ->
            if (tab.position == 1) {
                KeyboardUtils.hideKeyboard(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so a permission already held at creation also reaches the mail
        // page.
        val fragment = pagerAdapter?.getItem(0)
        if (fragment is MailFragment) {
            if (isPermissionGranted) {
                fragment.onPermissionReadContactGranted()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_post_and_email, menu)
        actionSend = menu.findItem(R.id.action_send)
        // The item starts disabled; only a later enableMenuBarButtons call with both flags set
        // turns it on.
        actionSend?.isEnabled = false
        actionSend?.icon?.alpha = ALPHA_DISABLE
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_send) {
            sendPostAndEmail()
            return true
        } else if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun sendPostAndEmail() {
        (pagerAdapter?.getItem(0) as? MailFragment)?.let {
            mailData = it.fetchMailData()
        }
        val postData = this.postData
        val mailData = this.mailData
        // Without both data sets, the tap does nothing and shows no message.
        if (postData != null && mailData != null) {
            progressDialog?.show(supportFragmentManager)
            sendByPostAndMail(documentId, postData, mailData, postListener)
        }
    }

    /**
     * Each page's flag is cleared when that page disables sending, so both must be valid again
     * before the item turns on.
     */
    override fun enableMenuBarButtons(fragment: Fragment) {
        if (fragment is MailFragment) {
            isMailDataValid = true
        }
        if (fragment is PostFragment) {
            isPostDataValid = true
        }
        // Example: if mail reports valid first, the flags are true and false, so the item stays
        // off. Once the post page finds that stamps cover the cost, both are true and the item
        // turns on.
        if (isMailDataValid && isPostDataValid) {
            actionSend?.icon?.alpha = ALPHA_ENABLE
            actionSend?.isEnabled = true
        }
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        if (fragment is MailFragment) {
            isMailDataValid = false
        }
        if (fragment is PostFragment) {
            isPostDataValid = false
        }
        // Any single page turning invalid disables the item at once.
        actionSend?.isEnabled = false
        actionSend?.icon?.alpha = ALPHA_DISABLE
    }

    private fun showMustBeConnectedDialog() {
        DialogMessage().setMessage(getString(R.string.must_be_connected_for_action))
                .setIsNegativeButtonVisible(false)
                .onClickPositiveButton {
                    // Confirming the no-connection message closes this activity.
                    this.finish()
                }.show(supportFragmentManager)
    }

    override fun onPostLoad(postData: PostData?) {
        // Called by PostFragment after each settings response; the latest data replaces the
        // earlier copy.
        this.postData = postData
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Matched on the first permission name rather than on request code 100.
        when (permissions.firstOrNull()) {
            Manifest.permission.READ_CONTACTS -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, load the contacts
                    isPermissionGranted = true

                    val fragment = pagerAdapter?.getItem(0)
                    // Forwarded at once rather than waiting for the next onResume.
                    if (fragment is MailFragment) {
                        if (isPermissionGranted) {
                            fragment.onPermissionReadContactGranted()
                        }
                    }

                }
            }
        }
    }

    companion object {
        const val ARG_ID = "id"
        const val ARG_IS_ATTACHMENTS = "isAttachments"
        const val ARG_ATTACHMENTS_COUNT = "attachmentsCount"
        const val ARG_EDIT_NUMBERING = "editNumbering"
        private const val ALPHA_ENABLE = 255
        /**
         * ALPHA_DISABLE dims the icon to 75 out of 255.
         */
        private const val ALPHA_DISABLE = 75
    }
}
