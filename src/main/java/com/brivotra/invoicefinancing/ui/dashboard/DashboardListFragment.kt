/*
 * Shows the dashboard as a RecyclerView driven by DashboardAdapter, loading data either from the
 * stored UserData.dashboardData or from the server through getDashboard. The base refreshable
 * fragment drives loading: onResume calls getDataFirstTime, pull-to-refresh calls
 * getDataFromServer, and the server call itself starts in executeTask. The server success path and
 * the database path both read the same stored dashboard, hand it to the adapter and stop the
 * refresh indicator. Clicks from the list come back here: a start-menu touch goes to the host
 * activity, and a bank account tap opens that account's transaction list.
 */
package com.brivotra.invoicefinancing.ui.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.getDashboard
import com.brivotra.invoicefinancing.api.services.DashboardServiceListener
import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.bankTransaction.list.BankTransactionsListActivity
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldRefreshableFragment
import com.brivotra.invoicefinancing.ui.dashboard.startMenu.OnStartMenuItemClickListener
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.OnStartMenuClickListener
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.OnBankAccountClickListener

class DashboardListFragment : OldRefreshableFragment(), OnStartMenuClickListener, OnBankAccountClickListener {

    private var recyclerView: RecyclerView? = null
    private var adapter: DashboardAdapter? = null
    private var onStartMenuItemClickListener: OnStartMenuItemClickListener? = null

    companion object {
        private const val IS_NETWORK_ACTIVATE = "networkActivate"
    }

    /**
     * Each callback first checks activity, so a reply that arrives after the fragment has detached
     * touches no views. The success callback carries no data, so the fresh dashboard is read from
     * UserData.dashboardData.
     */
    val listener = object : DashboardServiceListener {
        override fun onGetDashboardSuccess() {
            if (activity == null) return

            val dashboardData= UserData.dashboardData

            adapter?.updateData(dashboardData)
            // Setting the adapter again makes the RecyclerView drop its current rows and bind
            // every item anew from the updated data.
            recyclerView?.adapter = adapter
            stopRefresh()
        }

        override fun onGetDashboardFailed() {
            if (activity == null) return

            stopRefresh()
        }

        override fun noInternetConnection() {
            if (activity == null) return

            stopRefresh()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_recycler_list, container, false)
        recyclerView = view.findViewById(R.id.recyclerView_listview)
        initSwipeRefreshLayout(view)
        initNoConnectedView(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        // The adapter is built here rather than in onCreateView so requireActivity is valid. The
        // fragment is passed as both the start-menu listener and the bank account listener.
        adapter = DashboardAdapter(activity, this, this)
        recyclerView?.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(activity)
            adapter = this@DashboardListFragment.adapter
        }
    }

    /**
     * The host must implement OnStartMenuItemClickListener, and the fragment throws at attach time
     * if it does not, so onTouchStartMenu never needs a type check.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnStartMenuItemClickListener) {
            onStartMenuItemClickListener = context
        } else {
            throw RuntimeException("$context must implement OnStartMenuItemClickListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        onStartMenuItemClickListener = null
    }

    /**
     * Runs on every resume, not only the first, so returning to the dashboard checks the sync
     * state again.
     */
    override fun onResume() {
        super.onResume()
        getDataFirstTime()
    }

    /**
     * SavedInstanceState management
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(IS_NETWORK_ACTIVATE, isNetworkActive)
        super.onSaveInstanceState(outState)
    }

    override fun onTouchStartMenu() {
        // Always forwards an invoice. It does nothing once the host has detached.
        onStartMenuItemClickListener?.onStartMenuItemClick(DocumentType.INVOICE)
    }

    /**
     * The account goes into the intent under the key "bankAccount", which
     * BankTransactionsListActivity must read with the same key.
     */
    override fun onBankAccountClick(bankAccount: BankAccount) {
        val intent = Intent(activity, BankTransactionsListActivity::class.java)
        intent.putExtra("bankAccount", bankAccount)
        startActivity(intent)
    }

    /**
     * OldRefreshableFragment methods
     */
    override fun onRefreshRequested() { getDataFromServer() }
    /**
     * Of these base-class hooks, only onRefreshRequested and executeTask do any work; the rest are
     * left empty.
     */
    override fun initAsyncTask() { /* Do nothing */ }
    override fun resetList() { /* Do nothing */ }
    override fun updateCurrentList() { /* Do nothing */ }
    /**
     * Results come back asynchronously through listener, which updates the list and stops the
     * refresh.
     */
    override fun executeTask() { getDashboard(listener) }
    override fun cancelTask() { /* Do nothing */ }

    override fun getDataFirstTime() {
        // Passes the result of SyncData.isLastSyncDateDashboardExceeded() to the base class's
        // one-argument getDataFirstTime.
        getDataFirstTime(SyncData.isLastSyncDateDashboardExceeded())
    }

    override fun getDataFromDatabase() {
        // Same steps as the success callback but without the activity check, so this path assumes
        // the fragment is still attached.
        val dashboardData = UserData.dashboardData
        adapter?.updateData(dashboardData)
        recyclerView?.adapter = adapter
        stopRefresh()
    }

}
