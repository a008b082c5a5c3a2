/*
 * Shows the debtor list, filling it from the local database and, when online, refreshing it from
 * the server through fetchDebtors. A server fetch does not hand rows to the fragment: on success
 * it re-reads the database and then starts a debtor sync through SyncBackgroundTask. While the
 * fragment is in the foreground, sync progress arrives through the SyncBackgroundTaskListener
 * callbacks and updates single rows. A row tap either reports a pick to the selection listener or
 * opens the debtor detail screen. The add button checks whether another debtor may be created
 * before it opens the editor.
 */
package com.brivotra.invoicefinancing.ui.debtor.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.DebtorListServiceListener
import com.brivotra.invoicefinancing.api.services.fetchDebtors
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTaskListener
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.dao.room.task.debtor.listener.AsyncDBDebtorCanListener
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldSearchableFragment
import com.brivotra.invoicefinancing.ui.debtor.details.DebtorDetailActivity
import com.brivotra.invoicefinancing.ui.debtor.editor.DebtorEditorActivity
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

/**
 * A selectionMode of 1 makes taps pick a debtor for debtorSelectorListener, and any other value
 * opens the detail screen; if the listener is null, a pick in mode 1 does nothing.
 */
class DebtorsListFragment(private var selectionMode: Int = 0, private val debtorSelectorListener: OnDebtorSelectionListener? = null) : OldSearchableFragment(), SyncBackgroundTaskListener {

    /**
     * Stays null until onViewCreated, so every use goes through ?. and onResume skips its reload
     * while it is null.
     */
    private var adapter: DebtorAdapter? = null
    private lateinit var fabButton: FloatingActionButton

    /**
     * Each callback returns early once the fragment has no activity, because each one goes on to
     * touch views.
     */
    val listener = object : DebtorListServiceListener {
        override fun onGetDebtorsSuccess() {
            if (activity == null)
                return
            getDataFromDatabase()

            SyncBackgroundTask.updateDebtorsTask(null)
        }

        override fun onGetDebtorsFailure() {
            if (activity == null)
                return
            stopRefresh()
        }

        override fun noInternetConnection() {
            if (activity == null)
                return
            stopRefreshing(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_list, container, false)
        initSwipeRefreshLayout(rootView)
        initListView(rootView)
        initNoConnectedView(rootView)
        initNoResultView(rootView)
        setFab(rootView)
        return rootView
    }

    private fun setFab(rootView: View) {
        fabButton = rootView.findViewById(R.id.btn_add)
        val fabListener = View.OnClickListener {
            // AsyncDBDebtor reports whether one more debtor is allowed; if it is not, a limit
            // dialog is shown instead of the editor.
            AsyncDBDebtor(object : AsyncDBDebtorCanListener {
                override fun canCreateNewDebtor() {
                    FirebaseEvent.createNewDebtorFromDebtorSelection(FirebaseEvent.getInstance().documentServerId)
                    val intent = Intent(activity, DebtorEditorActivity::class.java)
                    // Started from the host activity, so the result reaches the activity's
                    // onActivityResult with REQUEST_DEBTOR_EDITION, not this fragment.
                    activity?.startActivityForResult(intent, BaseActivity.REQUEST_DEBTOR_EDITION)
                }

                override fun cannotCreateNewDebtor() {
                    val dialogMessage = DialogMessage()
                            .setTitle(getString(R.string.debtor_limit_reached))
                            .setMessage(getString(R.string.debtor_limit_reached_message))
                    dialogMessage.show(supportFragmentManager)
                }
            }).execute()
        }
        fabButton.run {
            hide()
            setOnClickListener(fabListener)
        }
        // The button is shown again after a short delay
        runBlocking {
            delay(300)
            fabButton.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getDataFirstTime()
        adapter = DebtorAdapter(requireActivity(), R.layout.row_debtor, ArrayList())
        setAdapter(adapter)
        setSearchLocally(true)
    }

    override fun onResume() {
        super.onResume()
        SyncBackgroundTask.setSyncBackgroundTaskListener(this)
        if (adapter != null) {
            // Reloads from the database each time the fragment resumes, so changes made in the
            // editor or detail screens are shown on return.
            updateCurrentList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered from start and resume and cleared on pause, so background sync events reach this
        // fragment only while it is visible.
        SyncBackgroundTask.setSyncBackgroundTaskListener(this)
    }

    override fun onPause() {
        super.onPause()
        SyncBackgroundTask.setSyncBackgroundTaskListener(null)
    }

    /**
     * Sync callbacks change the adapter, so they run on the UI thread through the activity, and
     * they are dropped if the fragment is detached.
     */
    override fun onPostDebtorsFinished() {
        activity?.runOnUiThread { updateCurrentList() }
    }

    override fun onPostDebtorSending(debtor: Debtor) {
        // true marks the row as being sent; success clears the mark with false, and failure
        // switches the row to its error state.
        activity?.runOnUiThread { adapter?.updateDebtorState(debtor, true) }
    }

    override fun onPostDebtorSuccess(debtor: Debtor) {
        activity?.runOnUiThread { adapter?.updateDebtorState(debtor, false) }
    }

    override fun onPostDebtorFail(debtor: Debtor) {
        activity?.runOnUiThread { adapter?.updateDebtorErrorState(debtor) }
    }

    override fun noInternetConnection() {
        stopRefreshing(true)
    }

    /**
     * Online, a refresh sets isNeedResetList and fetches from the server. Offline, the database is
     * reloaded only if that flag was set, and the spinner then stops. For example, an online pull
     * followed by an offline pull reloads once and clears the flag, so later offline pulls only
     * stop the spinner.
     */
    override fun onRefreshRequested() {
        when {
            isNetworkActive() -> {
                isNeedResetList = true
                getDataFromServer()
            }
            else -> {
                if (isNeedResetList) {
                    isNeedResetList = false
                    getDataFromDatabase()
                }
                stopRefresh()
            }
        }
    }

    /**
     * Goes to the server only when online and SyncData.isLastSyncDateDebtorExceeded is true; in
     * every other case the list comes from the database without a spinner.
     */
    override fun getDataFirstTime() {
        when {
            isNetworkActive() -> {
                if (SyncData.isLastSyncDateDebtorExceeded) {
                    showRefreshing()
                    getDataFromServer()
                } else {
                    getDataFromDatabase()
                }
            }
            else -> {
                getDataFromDatabase()
            }
        }
    }


    override fun getDataFromDatabase() {
        // Queries with the current search text. An empty result shows the no-result view only
        // while search mode is on, and outside search an empty list is still shown.
        val asyncFetchDebtors = AsyncDBDebtor(getSearchText()) { debtors ->
            adapter?.setDebtors(debtors)
            stopRefresh()
            when {
                isModeSearchOn() && debtors.isEmpty() -> showNoResultView()
                else -> showListView()
            }
        }
        asyncFetchDebtors.execute()
    }

    override fun initAsyncTask() {}

    /**
     * Starts the server fetch, and its outcome comes back through listener.
     */
    override fun executeTask() {
        fetchDebtors(listener)
    }

    override fun cancelTask() {}

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (selectionMode == 1) {
            val debtor: Debtor? = adapter?.getItem(position)
            if (debtor != null) {
                // A debtor at its limit cannot be picked; the same limit dialog used by the add
                // button is shown instead.
                if (debtor.isDebtorLimitReached) {
                    val dialogMessage = DialogMessage()
                            .setTitle(getString(R.string.debtor_limit_reached))
                            .setMessage(getString(R.string.debtor_limit_reached_message))
                    dialogMessage.show(supportFragmentManager)
                } else {
                    debtorSelectorListener?.onDebtorSelected(debtor.id, debtor.debtorId)
                }
            }
        } else {
            val intent = Intent(activity, DebtorDetailActivity::class.java)
            // The detail screen receives the adapter's id for the row under "debtorId", or null
            // when there is no adapter.
            intent.putExtra("debtorId", adapter?.getItemId(position) as Serializable?)
            startActivity(intent)
        }
    }

    override fun updateCurrentList() {
        getDataFromDatabase()
    }

    override fun resetList() {
        adapter?.resetList()
    }

    override fun notifyConnectionChangeState(isNetworkActive: Boolean) {
        super.notifyConnectionChangeState(isNetworkActive)
        // When connectivity is present, a debtor sync is started; its progress comes back through
        // the sync callbacks only while this fragment is registered.
        if (isNetworkActive()) {
            SyncBackgroundTask.updateDebtorsTask(null)
        }
    }
}
