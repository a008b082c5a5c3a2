package com.brivotra.invoicefinancing.ui.common.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.ui.common.fragments.composables.NetworkBroadcastReceiver
import com.brivotra.invoicefinancing.ui.common.fragments.composables.NoResultView
import com.brivotra.invoicefinancing.ui.common.fragments.composables.NotConnectedTextView
import com.brivotra.invoicefinancing.ui.common.fragments.composables.ProgressView
import com.brivotra.invoicefinancing.ui.common.fragments.composables.RecyclerListView
import com.brivotra.invoicefinancing.ui.common.fragments.composables.RefreshListener
import com.brivotra.invoicefinancing.ui.common.fragments.composables.SwipeRefreshView

/**
 * RefreshableFragment should be used when a screen needs to Use pull to refresh and no connection really appears
 * Extends from [BaseFragment]
 */
abstract class RefreshableFragment : BaseFragment() {

    /**
     * Set by a search so that the next offline getDataFromServer call reloads from the database
     * once. It is cleared as soon as it is used.
     */
    private var needResetList = false
    protected fun isNeedResetList() = needResetList
    protected fun setNeedResetList(needResetList: Boolean) { this.needResetList = needResetList }

    /**
     * Forwards pull-to-refresh gestures from SwipeRefreshView to this fragment's own
     * onRefreshRequested, so subclasses only override that.
     */
    private val listener = object : RefreshListener {
        override fun onRefreshRequested() {
            this@RefreshableFragment.onRefreshRequested()
        }
    }

    private var networkBroadcastReceiver: NetworkBroadcastReceiver? = null

    private var swipeRefreshView: SwipeRefreshView? = null
    fun getSwipeRefreshView() = swipeRefreshView

    private var progressView: ProgressView? = null

    private var noResultView: NoResultView? = null
    fun getNoResultView() = noResultView

    private var recyclerListView: RecyclerListView? = null
    fun getRecyclerListView() = recyclerListView

    var notConnectedTextView: NotConnectedTextView? = null
        private set

    /**
     * False until onCreate has created a receiver.
     */
    val isNetworkActive: Boolean
        get() = networkBroadcastReceiver?.isNetworkActive ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkBroadcastReceiver = NetworkBroadcastReceiver(this)
        progressView = ProgressView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume builds a new receiver with a fresh connectivity snapshot and registers it.
        // onPause unregisters the current one.
        networkBroadcastReceiver = NetworkBroadcastReceiver(this).apply {
            registerNetworkReceiver()
        }
    }

    override fun onPause() {
        super.onPause()
        // The task is cancelled before the receiver is unregistered, so no load keeps running
        // while the screen is paused.
        cancelTask()
        networkBroadcastReceiver?.unregisterNetworkReceiver()
    }

    protected fun initSwipeRefreshLayout(view: View) {
        swipeRefreshView = SwipeRefreshView(view, listener)
    }

    protected fun initNoConnectedView(view: View) {
        notConnectedTextView = NotConnectedTextView(view)
        // Sets the label from the last known state straight away instead of waiting for a
        // broadcast.
        notifyConnectionChangeState(networkBroadcastReceiver?.isNetworkActive ?: false)
    }

    /**
     * Init [NoResultView]
     */
    protected fun initNoResultView(view: View) {
        // Call initRecyclerView first. Otherwise the list here is null and only the empty-state
        // view is toggled.
        noResultView = NoResultView(view, recyclerListView)
    }

    protected fun initRecyclerView(view: View) {
        // Call initSwipeRefreshLayout first so the list can show and hide the refresh layout along
        // with itself.
        recyclerListView = RecyclerListView(view, this, swipeRefreshView)
    }

    protected fun initAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        recyclerListView?.initAdapter(adapter)
    }

    protected fun showProgressDialog(message: String? = null) {
        progressView?.showProgressDialog(message, supportFragmentManager)
    }

    fun hideProgressDialog() {
        progressView?.hideProgressDialog()
    }

    /**
     * Method used when we want to start refresh with a pull to refresh action
     */
    protected fun startRefresh() {
        // Does nothing if initSwipeRefreshLayout was never called.
        swipeRefreshView?.let {
            onRefreshRequested()
        }
    }

    /**
     * Called by the [NetworkBroadcastReceiver] when the connection status switch from:
     * - Connected to no connected
     * - No connected to Connected
     */
    open fun notifyConnectionChangeState(isNetworkActive: Boolean) {
        if (isNetworkActive) {
            notConnectedTextView?.hideNoConnectedView()
        } else {
            notConnectedTextView?.showNoConnectedView()
        }
    }

    /**
     * This method allow to stop refreshing the layout
     */
    fun stopRefreshing(showNoConnectedLabel: Boolean) {
        // May be called from a background task, so the UI changes are posted to the main thread.
        // They are skipped when the fragment has no activity.
        activity?.runOnUiThread {
            swipeRefreshView?.stopRefresh()
            if (showNoConnectedLabel) {
                notConnectedTextView?.showNoConnectedView()
            }
        }
    }

    /**
     * Order matters: the running task is cancelled before a new one is created and started.
     */
    protected fun restartTask() {
        cancelTask()
        initAsyncTask()
        executeTask()
    }

    /**
     * Call the API when connected and the time is exceeded, otherwise the database request
     */
    protected fun getDataFirstTime(isTimeExceeded: Boolean) {
        // The spinner shows on both paths. stopRefreshing or the offline branch of
        // getDataFromServer turns it off.
        swipeRefreshView?.showRefreshing()
        // Goes to the server only when online and the cached data has expired. Otherwise local
        // data is read.
        if (networkBroadcastReceiver?.isNetworkActive == true && isTimeExceeded) {
            getDataFromServer()
        } else {
            getDataFromDatabase()
        }
    }

    open fun showListView() {
        recyclerListView?.showListView()
    }

    /**
     * Restarts the task when connected; otherwise reloads from the database if a reset is pending
     * and stops refreshing
     */
    protected open fun getDataFromServer(): Unit? {
        return if (networkBroadcastReceiver?.isNetworkActive == true) {
            restartTask()
        } else {
            // Offline with a pending reset, such as a new search text: reload the database copy
            // once.
            if (needResetList) {
                needResetList = false
                getDataFromDatabase()
            }
            swipeRefreshView?.stopRefresh()
        }
    }

    /**
     * Database request, used when we are not connected
     */
    protected open fun getDataFromDatabase() {}

    protected open fun getDataFirstTime() {}

    /**
     * This allow to init the task used to make  API call or  Database request
     */
    protected abstract fun initAsyncTask()

    /**
     * This allow to  execute the task in the right moment. Depends on the screen
     */
    protected abstract fun executeTask()

    /**
     * This allow to Cancel a task, called when the screen is paused
     */
    protected abstract fun cancelTask()

    /**
     * This allow to get the updated  list in the screens witness there is list
     */
    protected abstract fun updateCurrentList()

    /**
     * This allow to reset the current list
     */
    protected abstract fun resetList()

    /**
     * Called when a refresh is requested
     */
    protected abstract fun onRefreshRequested()
}
