/*
 * Shows one bank account's transactions in a paged list, built on OldLazyLoadingFragment's
 * refresh, paging and empty-view handling. The account comes from the fragment arguments. Once the
 * view exists, an adapter is built for it and the saved transaction filter is loaded from the
 * database; only then does executeTask request the first page from the server. Server replies come
 * back through listener, which replaces or extends the adapter's rows depending on isNeedResetList
 * and decides which view to show. Search mode is held in the companion object, so every instance
 * of this fragment shares one flag.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.BankTransactionsListener
import com.brivotra.invoicefinancing.api.services.fetchBankTransactions
import com.brivotra.invoicefinancing.dao.room.task.filter.AsyncDBFilter
import com.brivotra.invoicefinancing.dao.room.task.filter.listener.AsyncDBGetFilterListener
import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.model.BankTransaction
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.bankTransaction.detail.BankTransactionDetailActivity
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldLazyLoadingFragment

class BankTransactionsListFragment : OldLazyLoadingFragment() {

	var bankAccount: BankAccount? = null
	private var mAdapter: BankTransactionAdapter? = null

	companion object {
		private var isModeSearchOn = false
		/**
		 * Page size, checked against each reply's length in onGetBankTransactions.
		 */
		const val LIMIT = 15
		const val ARG_BANK_ACCOUNT = "bankAccount"

		@JvmStatic
		fun newInstance(bankAccount: BankAccount?): BankTransactionsListFragment =
			BankTransactionsListFragment().apply {
				arguments = Bundle().apply {
					putParcelable(ARG_BANK_ACCOUNT, bankAccount)
				}
			}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		if (arguments != null) {
			bankAccount = requireArguments().getParcelable(ARG_BANK_ACCOUNT)
		}

		val view = inflater.inflate(R.layout.fragment_list, container, false)

		initSwipeRefreshLayout(view)
		initListView(view)
		initNoConnectedView(view)
		initNoResultView(view)

		initFooter()

		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With no account there is no adapter, so the list stays empty and every later mAdapter
		// call does nothing.
		mAdapter = bankAccount?.let {
			BankTransactionAdapter(
				requireContext(),
				R.layout.row_bank_transaction,
				it,
				mutableListOf()
			)
		}

		mAdapter?.setIsSearchModeOn(isModeSearchOn)

		listView?.adapter = mAdapter

		// Position 0 is the account header unless search mode is on
		listView?.setOnItemClickListener { _, _, position, _ ->
			if (position > 0 || isModeSearchOn) {
				stopRefresh()
				// Outside search mode getItem(position) already skips the header, so the extra
				// carries the tapped transaction.
				requireActivity().startActivity(
					Intent(activity, BankTransactionDetailActivity::class.java).apply {
						putExtra("transactionObject", mAdapter?.getItem(position))
						putExtra("currency", UserData.currency.code)
					}
				)
			}
		}

		// Stores the loaded filter on the base fragment before fetching, so the first request
		// already uses it.
		val getFilterObserver = AsyncDBGetFilterListener {
			filter = it
			executeTask()
		}
		// The first fetch runs from this callback, after the filter task completes.
		AsyncDBFilter(DocumentType.TRANSACTION, getFilterObserver).execute()
	}

	override fun onStart() {
		super.onStart()

		// Shows the refresh indicator only for an empty list in search mode while online.
		if (mAdapter?.isEmptyList() == true && isNetworkActive && isModeSearchOn) {
			showRefreshLayout()
		}
	}

	override fun onResume() {

		// Search mode is reset only when this fragment is hosted by BankTransactionsListActivity,
		// and this happens before super.onResume runs; the redraw brings the header row back.
		if (requireActivity().javaClass == BankTransactionsListActivity::class.java) {
			isModeSearchOn = false
			mAdapter?.setIsSearchModeOn(isModeSearchOn)
			mAdapter?.notifyDataSetChanged()
			isNeedLoadMore = true
		}

		super.onResume()
	}

	val listener: BankTransactionsListener = object : BankTransactionsListener {
		override fun onGetBankTransactions(bankTransactions: List<BankTransaction>) {
			// Replies can arrive after the fragment is detached, when activity is null, and are
			// then dropped.
			if (activity == null) {
				return
			}

			// A refresh or a new filter replaces the rows; a next page extends them.
			if (isNeedResetList) {
				mAdapter?.resetList()
				isNeedResetList = false
			}

			requireActivity().runOnUiThread {
				// Rows are added on the UI thread because adding them redraws the list.
				mAdapter?.addBankTransactions(bankTransactions)
			}

			stopRefresh()
			// Outside search mode an empty result changes no view, since the header row still
			// shows.
			if (mAdapter?.isEmptyList() == true) {
				if (isModeSearchOn) {
					showNoResultView()
				}
			} else {
				showListView()
			}

			// A full page of 15 passes 15 and a shorter page such as 9 passes 0, together with the
			// total number of rows loaded so far.
			checkNeedLoadMore(if (bankTransactions.size >= LIMIT) bankTransactions.size else 0, mAdapter?.bankTransactionsCount ?: 0)
		}

		override fun onGetBankTransactionsFailure() {
			if (activity == null) {
				return
			}

			stopRefresh()
			// Failure and a lost connection both end the refresh and redraw the rows already held,
			// without changing them.
			mAdapter?.notifyDataSetChanged()
		}

		override fun noInternetConnection() {
			if (activity == null) {
				return
			}

			stopRefresh()
			mAdapter?.notifyDataSetChanged()
		}
	}

	override fun resetList() {
		// Empties the adapter's list in place and redraws it.
		mAdapter?.clear()
	}

	override fun updateCurrentList() {

	}

	override fun initAsyncTask() {

	}

	override fun cancelTask() {

	}

	override fun executeTask() {
		// With no account or no bank id, no request is made. The offset is 0 on a reset and
		// otherwise the number of rows loaded, so after 15 rows the next page starts at 15.
		bankAccount?.bankId?.let { bankId ->
			fetchBankTransactions(
				bankId,
				if (isNeedResetList) 0 else mAdapter?.bankTransactionsCount ?: 0,
				searchText,
				filter,
				listener
			)
		}
	}

	/**
	 * Pull-to-refresh and a new filter reload the first page from the server.
	 */
	override fun onRefreshRequested() {
		super.onRefreshRequested()
		// When offline, the spinner is stopped at once instead of fetching.
		if (isNetworkActive) getDataFromServer() else stopRefresh()
	}

	override fun getDataFromDatabase(offset: Int) {

	}

	override fun getDataFirstTime() {

	}

	override fun addDataFromDataBase() {

	}
}
