/*
 * Hosts one invoice detail fragment and drives the toolbar from what that fragment reports. The
 * launching intent's local id or server id decides which fragment factory is used, and every later
 * reload replaces the fragment in the container. The fragment calls back through the listener
 * object, which only stores actions and edit flags and then invalidates the menu.
 * onPrepareOptionsMenu then rebuilds the edit item and the overflow entries from that state.
 * Results from child screens reload the fragment, and the companion holds the delete confirmation
 * and delete flow, which report their outcome through Deletable.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTaskListener
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.ProgressDialog
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener
import com.brivotra.invoicefinancing.ui.invoice.detail.actions.CircleActionView
import com.brivotra.invoicefinancing.ui.invoice.detail.actions.OnInvoiceChangedListener
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

class InvoiceDetailActivity : BaseActivity(), MenuBarButtonsActionable {

    /**
     * Local id of the shown invoice, where 0 means none was passed. It is the fallback id when a
     * reload finds no invoice in the fragment.
     */
    private var invoiceId: Long = 0

    /**
     * Replaced on every updateFragment. It can be null because newInstance's result is only
     * committed through let.
     */
    @JvmField
    var mFragment: InvoiceDetailFragment? = null
    /**
     * isEditVisible is set by the fragment's listener and isEditEnable by the
     * MenuBarButtonsActionable calls. Both are read only in prepareEditItem.
     */
    private var isEditVisible = false
    private var isEditEnable = true
    /**
     * Action codes reported by the fragment. Each code is used as a menu item id and also to route
     * clicks back to the fragment.
     */
    private var actions: List<Int> = ArrayList()
    /**
     * No callback here touches the menu directly. Each one stores state and invalidates, so
     * onPrepareOptionsMenu redraws everything from these fields.
     */
    private val invoiceChangedListener: OnInvoiceChangedListener = object : OnInvoiceChangedListener {
        override fun showActionsMenuItem(actions: List<Int>) {
            this@InvoiceDetailActivity.actions = actions
            invalidateOptionsMenu()
        }

        override fun updateTitle(title: String) {
            setToolbarTitle(title)
        }

        override fun showEditButton() {
            isEditVisible = true
            invalidateOptionsMenu()
        }

        override fun hideEditButton() {
            isEditVisible = false
            invalidateOptionsMenu()
        }

        // Connection changes need no toolbar change here.
        override fun onConnectionChanged(isNetworkActive: Boolean) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        setActionBar()
        invoiceId = intent.getLongExtra(INVOICE_ID, 0)
        val invoiceServerId = intent.getStringExtra(INVOICE_SERVER_ID)

        // A nonzero local id wins. Otherwise the server id path is taken even when that extra is
        // absent, because getStringExtra then yields null.
        when {
            invoiceId != 0L -> updateFragment(invoiceId)
            else -> {
                mFragment = InvoiceDetailFragment.newInstance(invoiceServerId, invoiceChangedListener).also { fragment ->
                    fragment?.let {
                        // commitAllowingStateLoss lets the swap run even after state has been
                        // saved, at the risk of losing it on restore.
                        supportFragmentManager.beginTransaction()
                                .replace(R.id.container, it)
                                .commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Storing the id first makes later fallback reloads use the newest invoice. The whole detail
     * view is rebuilt rather than refreshed.
     */
    private fun updateFragment(invoiceId: Long) {
        this.invoiceId = invoiceId
        mFragment = InvoiceDetailFragment.newInstance(invoiceId, invoiceChangedListener).also { fragment ->
            fragment?.let {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.container, it)
                        .commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_invoice_detail, menu)
        return true
    }

    /**
     * Only the home item returns true directly. The edit and action branches fall through to
     * super, and an action code equal to the home or edit id would be caught by those earlier
     * branches.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                closeActivity()
                return true
            }
            R.id.action_edit_invoice -> {
                editInvoice()
            }
            in actions -> mFragment?.actionsLayout?.actionClicked(menuItem.itemId)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    private fun editInvoice() {
        // The event takes the server id already held by the FirebaseEvent singleton.
        FirebaseEvent.editCurrentInvoice(FirebaseEvent.getInstance().documentServerId)
        mFragment?.startInvoiceEdition()
    }

    /**
     * The invoice id goes back with RESULT_CANCELED only when the fragment has an invoice;
     * otherwise the activity finishes with no result set.
     */
    private fun closeActivity() {
        FirebaseEvent.getInstance().clear()
        val invoice = mFragment?.invoice
        if (invoice != null) {
            val intent = Intent().apply {
                putExtra(INVOICE_ID, invoice.id)
            }
            setResult(Activity.RESULT_CANCELED, intent)
        }
        finish()
    }

    /**
     * Back finishes directly, skipping the event clear and the result that the home button sets.
     */
    override fun onBackPressed() {
        finish()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code reads the id from its own extra key: "id", "invoiceId" or
        // "documentId". Codes 206 and 601 reload the invoice currently shown.
        when (requestCode) {
            REQUEST_INVOICE_EDITION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // When no data comes back the id is 0, and the fragment is then built from id
                    // 0.
                    val invoiceId = data?.getLongExtra("id", 0) ?: 0L
                    updateFragment(invoiceId)
                }
            }
            REQUEST_IN_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    val invoiceId = data?.getLongExtra("invoiceId", 0) ?: 0L
                    updateFragment(invoiceId)
                }
            }
            // These results carry no id, so the current invoice is reloaded, falling back to the
            // stored field.
            REQUEST_PAYMENT_INSTRUCTION, REQUEST_DEBTOR_EDITION -> {
                if (resultCode == Activity.RESULT_OK) {
                    updateFragment(mFragment?.invoice?.id ?: invoiceId)
                }
            }
            REQUEST_POST, REQUEST_MAIL, REQUEST_POST_AND_EMAIL -> {
                // Both OK and cancelled reload, but only when data was returned.
                if ((resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) && data != null) {
                    val invoiceId = data.getLongExtra("documentId", 0)
                    updateFragment(invoiceId)
                }
            }
            REQUEST_ATTACHMENT -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only the "INVOICE_NOT_EXIST" value is acted on. Any other value, or none, is
                    // ignored.
                    when (data.getStringExtra("error")) {
                        "INVOICE_NOT_EXIST" -> mFragment?.onDocumentNotFoundError()
                    }
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val editItem: MenuItem = menu.findItem(R.id.action_edit_invoice)
        prepareEditItem(editItem)
        // The actions beyond the four buttons go to the overflow, each under its action code and
        // with the title its button would have.
        menu.removeGroup(R.id.group_more_actions)
        actions.forEach { action ->
            val title = CircleActionView(this).apply { updateAction(action) }.findViewById<TextView>(R.id.actionTitle).text
            menu.add(R.id.group_more_actions, action, Menu.NONE, title)
        }
        // Removing the group first keeps repeated invalidations from adding duplicate entries.
        return super.onPrepareOptionsMenu(menu)
    }

    private fun prepareEditItem(editItem: MenuItem) {
        editItem.run {
            isVisible = isEditVisible
            isEnabled = isEditEnable
            updateItem(this@run)
        }
    }

    /* Implementation of MenuBarButtonsActionable */
    override fun enableMenuBarButtons(fragment: Fragment) {
        // The fragment argument is ignored, so any fragment can toggle the edit item.
        isEditEnable = true
        invalidateOptionsMenu()
    }

    override fun disableMenuBarButtons(fragment: Fragment) {
        isEditEnable = false
        invalidateOptionsMenu()
    }

    companion object {

        /**
         * "id" is the same key this activity reads from an edition result and writes in
         * closeActivity.
         */
        const val INVOICE_ID = "id"
        const val INVOICE_SERVER_ID = "serverId"

        /**
         * context must be an AppCompatActivity, or the casts throw ClassCastException. The delete
         * event is logged before the dialog opens, so it is logged even if the user answers no.
         */
        @JvmStatic
        fun showDeleteInvoiceDialog(context: Context, invoice: Invoice?, deletable: Deletable?) {
            FirebaseEvent.deleteCurrentInvoice(FirebaseEvent.getInstance().documentServerId)

            DialogMessage()
                    .setTitle(context.getString(R.string.delete_title))
                    .setMessage(context.getString(R.string.delete_confirmation_message))
                    .setIsPositiveButtonVisible(true)
                    .setIsNegativeButtonVisible(true)
                    .setPositiveButtonText(context.getString(R.string.yes))
                    .setNegativeButtonText(context.getString(R.string.no))
                    .setListener(object : OnDialogMessageButtonClickListener {
                        // The progress dialog is shown before the delete starts, and every outcome
                        // of deleteInvoice dismisses it.
                        override fun onClickPositiveButton() {
                            ProgressDialog().apply {
                                show((context as AppCompatActivity).supportFragmentManager)
                            }.also { progressDialog ->
                                deleteInvoice(progressDialog, invoice, deletable)
                            }
                        }

                        override fun onClickNegativeButton() {}
                    }).show((context as AppCompatActivity).supportFragmentManager)
        }

        /**
         * The callback receives the dbInvoice result of AsyncDBInvoice. The listener is registered
         * before updateInvoicesTask starts, so its callbacks are in place when the task reports.
         */
        internal fun deleteInvoice(progressDialog: ProgressDialog, invoice: Invoice?, deletable: Deletable?) {
            AsyncDBInvoice(invoice, false) { dbInvoice ->
                if (dbInvoice != null) {
                    SyncBackgroundTask.setSyncBackgroundTaskListener(object : SyncBackgroundTaskListener {
                        override fun onDeleteInvoiceSuccess(invoice: Invoice) {
                            progressDialog.dismissAllowingStateLoss()
                            deletable?.onDocumentDeleted()
                        }

                        override fun onDeleteInvoiceFail(invoice: Invoice, reasonFailure: String?) {
                            progressDialog.dismissAllowingStateLoss()
                            deletable?.onDocumentConflict(reasonFailure)
                        }

                        // Having no connection ends the same way as a success: the dialog is
                        // dismissed and onDocumentDeleted is called.
                        override fun noInternetConnection() {
                            progressDialog.dismissAllowingStateLoss()
                            deletable?.onDocumentDeleted()
                        }
                    })

                    SyncBackgroundTask.updateInvoicesTask(dbInvoice)
                } else {
                    // With no dbInvoice no sync is started, and the caller is still told the
                    // document was deleted.
                    progressDialog.dismissAllowingStateLoss()
                    deletable?.onDocumentDeleted()
                }
            }.execute()
        }
    }
}
