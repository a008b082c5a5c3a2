/*
 * Shows one receipt, loaded from the database by the id in the launch intent. On first creation it
 * looks the receipt up asynchronously, then sets the toolbar title from the supplier and places a
 * ReceiptDetailFragment carrying the receipt into the container. While started, it registers
 * itself as AsyncTaskManager's main receiver and clears that registration in onStop; its listener
 * callbacks do nothing. The home action finishes the activity.
 */
package com.brivotra.invoicefinancing.ui.receipt.detail

import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.manager.AsyncTaskManager
import com.brivotra.invoicefinancing.api.common.manager.AsyncTaskManagerListener
import com.brivotra.invoicefinancing.dao.room.task.receipt.AsyncDBReceipt
import com.brivotra.invoicefinancing.model.business.Receipt
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

/**
 * Receipt detail Activity.
 * display the details of a receipt
 */
class ReceiptDetailActivity : BaseActivity(), AsyncTaskManagerListener {

    /**
     * Callers put the receipt's Long id under this key, and onCreate reads it back.
     */
    companion object {
        //values
        const val RECEIPT_ID = "id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()
        // A missing extra yields 0L, and that value is still passed to the lookup.
        val receiptId = intent.getLongExtra(RECEIPT_ID, 0L)

        // On recreation the fragment manager restores the fragment from its saved arguments, so
        // the database lookup runs only on first creation.
        if (savedInstanceState == null) {
            getReceipt(receiptId)
        }
    }

    /**
     * Retrieve the receipt from database
     * @param[receiptId] the receipt Id
     */
    private fun getReceipt(receiptId: Long) {
        AsyncDBReceipt(receiptId) { receipt ->
            //title
            val toolbarTitle = when {
                // A null supplier shows the generic receipts label. After that check,
                // isNullOrEmpty can only be true for an empty string, which shows the processing
                // text. For example, "" gives status_processing and "Shop" gives "Shop".
                receipt.supplier == null -> resources.getString(R.string.row_receipts)
                receipt.supplier.isNullOrEmpty() -> getString(R.string.status_processing)
                else -> receipt.supplier
            }
            setToolbarTitle(toolbarTitle)
            initFragment(receipt)
        }.execute()
    }

    /**
     * init the fragment with the receipt information
     * @param[receipt] receipt to display the details
     */
    private fun initFragment(receipt: Receipt) {
        val fragment = ReceiptDetailFragment(receipt)
        // commitAllowingStateLoss lets the replace go through even if the receipt arrives after
        // the activity saved its state; commit() would throw there.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and passing null in onStop keeps this activity the receiver only
        // while it is started.
        AsyncTaskManager.registerMainReceiver(this)
    }

    override fun onStop() {
        super.onStop()
        AsyncTaskManager.registerMainReceiver(null)
    }

    override fun onAsyncTasksDoingBackground(lastAsyncTask: AsyncTask<*, *, *>) {}

    override fun onAsyncTasksAllUnregister() {}


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true with nothing inflated shows an options menu that has no items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar Up arrow simply closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
