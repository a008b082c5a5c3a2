/*
 * Shows the creditor list, reading it from the local database. When the network is active and the
 * sync data says a refresh is due, it fetches from the server first. Expense categories are
 * fetched before creditors, and creditors are fetched whether the category request succeeds or
 * fails. A successful creditor fetch doesn't touch the adapter itself: it calls
 * getDataFromDatabase, which pushes the rows into the CreditorAdapter and chooses between the list
 * view and the no-result view. Refresh flags and view switching come from OldSearchableFragment.
 */
package com.brivotra.invoicefinancing.ui.creditor.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.manager.AsyncTaskManager
import com.brivotra.invoicefinancing.api.services.CreditorServiceListener
import com.brivotra.invoicefinancing.api.services.ExpenseCategoriesServiceListener
import com.brivotra.invoicefinancing.api.services.fetchCreditors
import com.brivotra.invoicefinancing.api.services.fetchExpenseCategories
import com.brivotra.invoicefinancing.dao.room.task.creditor.AsyncDBCreditor
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldSearchableFragment
import com.brivotra.invoicefinancing.ui.creditor.detail.CreditorDetailActivity

class CreditorsListFragment : OldSearchableFragment() {

  private var mAdapter: CreditorAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_list, container, false)
    initSwipeRefreshLayout(view)
    initListView(view)
    initNoConnectedView(view)
    initNoResultView(view)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // getDataFirstTime starts before mAdapter exists. Its rows reach the adapter only through
    // mAdapter?. in the database callback, so they are dropped if that callback runs before the
    // assignment below.
    getDataFirstTime()
    mAdapter = CreditorAdapter(requireContext(), R.layout.row_creditor, ArrayList())
    setAdapter(mAdapter)
    isSearchLocally = true
  }

  override fun onStop() {
    super.onStop()
    AsyncTaskManager.registerMainReceiver(null)
  }

  override fun cancelTask() {

  }

  override fun initAsyncTask() {

  }

  private fun getExpenseCategories() {
    fetchExpenseCategories(object : ExpenseCategoriesServiceListener {

      override fun onGetExpenseCategoriesSuccess() {
        // Every listener callback returns early when the fragment has no activity, so a response
        // that arrives after detaching touches no views.
        if (activity == null) return
        getDataFromServer()
      }

      // A failed category fetch still goes on to fetch creditors, so the creditor refresh happens
      // either way.
      override fun onGetExpenseCategoriesFailure() {
        if (activity == null) return
        getDataFromServer()
      }

      override fun noInternetConnection() {
        if (activity == null) return
        stopRefreshing(true)
      }
    })
  }

  override fun onRefreshRequested() {
    // Online, the list is marked for reset and categories and creditors are refetched. Offline,
    // only a pending reset leads to a database reload, and the flag is cleared so repeated pulls
    // while offline don't reload again.
    if (isNetworkActive) {
      isNeedResetList = true
      getExpenseCategories()
    } else {
      if (isNeedResetList) {
        isNeedResetList = false
        getDataFromDatabase()
      }
      stopRefresh()
    }
  }

  override fun getDataFirstTime() {
    val isLastSyncDateCreditorExceeded = SyncData.isLastSyncDateCreditorExceeded
    // For example, online with the creditor sync not due reads the database only. Online with the
    // creditor sync due but the category sync not due goes straight to getDataFromServer and skips
    // categories.
    if (isNetworkActive && isLastSyncDateCreditorExceeded) {
      showRefreshing()
      if (SyncData.isLastSyncDateExpenseCategoryExceeded) {
        getExpenseCategories()
      } else {
        getDataFromServer()
      }
    } else {
      getDataFromDatabase()
    }
  }

  override fun getDataFromDatabase() {
    AsyncDBCreditor(getSearchText()) { listOfCreditors ->
        mAdapter?.setCreditors(listOfCreditors)
        stopRefresh()
        // The no-result view appears only in search mode with an empty result. An empty list
        // outside search still shows the list view.
        if (isModeSearchOn && listOfCreditors.isEmpty()) {
          showNoResultView()
        } else {
          showListView()
        }
      }.execute()
  }

  private val creditorListener = object : CreditorServiceListener {

        override fun onGetCreditorsSuccess() {
          if (activity == null) return
          // The server response isn't read here. Fresh data reaches the screen only by reloading
          // it from the database.
          getDataFromDatabase()
        }

        override fun onGetCreditorsFailure() {
          if (activity == null) return
          // On failure only the refresh indicator stops, and the current list stays on screen.
          stopRefresh()
        }

        override fun noInternetConnection() {
          if (activity == null) return
          stopRefreshing(true)
        }
      }

  override fun executeTask() {
    fetchCreditors(creditorListener)
  }

  override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
    stopRefresh()
    val intent = Intent(activity, CreditorDetailActivity::class.java)
    // id comes from CreditorAdapter.getItemId, so it is the creditor's id.
    intent.putExtra("id", id)
    startActivity(intent)
  }

  override fun updateCurrentList() {
    getDataFromDatabase()
  }

  override fun resetList() {
    mAdapter?.resetList()
  }
}
