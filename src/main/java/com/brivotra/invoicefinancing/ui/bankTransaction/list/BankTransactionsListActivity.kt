/*
 * Hosts BankTransactionsListFragment for the bank account passed in the launching intent and
 * relays toolbar and connectivity events to it. onCreate must run first, because the fragment
 * reference used by the later callbacks is created there. The filter and search menu actions hand
 * the fragment's current filter to FilterActivity or SearchActivity under "filter_data". A
 * successful filter result comes back through onActivityResult into the fragment's applyFilter.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.list

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.BankAccount
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.filter.FilterActivity
import com.brivotra.invoicefinancing.ui.filter.SearchActivity

class BankTransactionsListActivity : BaseActivity() {

	private var mFragment: BankTransactionsListFragment? = null
	private var bankAccount: BankAccount? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_detail)
		setActionBar()
		setToolbarTitle(getString(R.string.payments_title))

		// May be null if the extra is absent, and the fragment then builds no adapter.
		bankAccount = intent.getParcelableExtra(ARG_BANK_ACCOUNT)

		mFragment = BankTransactionsListFragment.newInstance(bankAccount)

		val fm = supportFragmentManager
		val ft = fm.beginTransaction()
		// commitAllowingStateLoss lets the replace go through even after state has been saved, at
		// the cost that it may be lost on restore.
		ft.replace(R.id.container, mFragment!!)
			.commitAllowingStateLoss()
	}

	override fun onNetworkConnectionChanged(isNetworkActive: Boolean) {
		super.onNetworkConnectionChanged(isNetworkActive)

		mFragment?.notifyConnectionChangeState(isNetworkActive)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_search_and_filter, menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val componentName: ComponentName
		when (item.itemId) {
			android.R.id.home -> {
				finish()
				return true
			}
			R.id.action_filter -> {
				componentName = ComponentName(this, FilterActivity::class.java)
				val intent = Intent().setComponent(componentName)

				intent.putExtra("filter_data", mFragment?.filter)

				// REQUEST_FILTER is the only one whose result onActivityResult applies. The REQUEST_SEARCH
				// below is not matched there.
				startActivityForResult(intent, REQUEST_FILTER)

				return true
			}
			R.id.action_search -> {
				componentName = ComponentName(this, SearchActivity::class.java)
				val intent = Intent().setComponent(componentName)

				intent.putExtra("filter_data", mFragment?.filter)
				// Unlike the filter action, search also receives the account.
				intent.putExtra(ARG_BANK_ACCOUNT, bankAccount)

				startActivityForResult(intent, REQUEST_SEARCH)
				// Swaps the default transition for the fade animations when the search screen
				// opens.
				overridePendingTransition(R.anim.fadeout, R.anim.fadein)

				return true
			}
			else -> return super.onOptionsItemSelected(item)
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
			// Read under the same key it was sent with. Missing data or a missing extra yields
			// null, which is passed on to applyFilter as is.
			val filter = data?.getParcelableExtra<Filter>("filter_data")

			mFragment?.apply {
				applyFilter(filter)
			}
		}
	}

	companion object {
		const val ARG_BANK_ACCOUNT = "bankAccount"
	}
}
