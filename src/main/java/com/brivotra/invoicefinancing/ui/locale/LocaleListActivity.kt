/*
 * Full-screen picker that hosts a LocaleListFragment for one locale type and feeds it search text
 * from the toolbar's SearchView. The type and optional country code come from the launching
 * intent, or from the saved state after recreation. Typing is debounced through a Timer: each
 * change cancels the pending search and schedules a new one 300 ms later. Submitting, closing the
 * search or clearing the text searches at once. Collapsing the search view or pressing home
 * finishes the activity; the fragment sets the result.
 */
package com.brivotra.invoicefinancing.ui.locale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.locale.LocaleType
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import java.util.Timer
import java.util.TimerTask

class LocaleListActivity : BaseActivity(), SearchView.OnCloseListener, SearchView.OnQueryTextListener
{
	private var localType : LocaleType = LocaleType.COUNTRY

	private var countryCode: String? = null
	private var mFragment: LocaleListFragment? = null

	// Replaced on every text change, because a cancelled Timer cannot schedule new tasks.
	private var timer = Timer()

	override fun onCreate(savedInstanceState: Bundle?) {

		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_toolbar)

		if (savedInstanceState != null) {
			// The default 0 picks the first LocaleType constant when the key is absent.
			localType = LocaleType.values()[savedInstanceState.getInt(ARG_LOCALE_TYPE, 0)]

			countryCode = savedInstanceState.getString(ARG_COUNTRY_CODE)
		} else {
			localType = LocaleType.values()[intent.getIntExtra(ARG_LOCALE_TYPE, 0)]

			countryCode = intent.getStringExtra(ARG_COUNTRY_CODE)
		}

		val title = when(localType) {
			LocaleType.COUNTRY -> getString(R.string.countries)
			LocaleType.LANGUAGE -> getString(R.string.language)
			LocaleType.LOCALITY -> getString(R.string.post_code_city)
			LocaleType.CURRENCY -> getString(R.string.currency)
		}

		setActionBar()
		setToolbarTitle(title)

		// A fresh fragment replaces the container on every onCreate, including after recreation,
		// so mFragment always refers to the fragment on screen.
		mFragment = LocaleListFragment.newInstance(countryCode, localType)

		supportFragmentManager
			.beginTransaction()
			.replace(R.id.container, mFragment!!)
			.commit()

	}

	override fun onSaveInstanceState(outState: Bundle) {

		outState.putInt(ARG_LOCALE_TYPE, localType.ordinal)

		outState.putString(ARG_COUNTRY_CODE, countryCode)

		super.onSaveInstanceState(outState)
	}

	override fun onDestroy() {

		// Stops any pending debounced search so it cannot post to the UI after destroy.
		timer.cancel()

		super.onDestroy()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {

		menuInflater.inflate(R.menu.menu_searchable, menu)

		val searchItem = menu.findItem(R.id.action_search)

		val searchActionView = searchItem.actionView

		(searchActionView as SearchView).also {
			it.maxWidth = Int.MAX_VALUE

			// Only the locality list gets the post-code hint; the other types keep the default
			// hint.
			if (localType == LocaleType.LOCALITY) it.queryHint = getString(R.string.search_hint_post_code)

			it.setOnCloseListener(this)
			it.setOnQueryTextListener(this)
		}

		// Opens the search field as soon as the menu is built; the expand listener is attached
		// afterwards, so its false return does not block this first expansion.
		searchItem.expandActionView()

		searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {

			override fun onMenuItemActionExpand(item: MenuItem): Boolean {
				return false
			}

			// Returning false keeps the view from collapsing and the activity closes instead, so
			// backing out of search leaves the screen.
			override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
				this@LocaleListActivity.finish()
				return false
			}
		})

		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		return if (item.itemId == android.R.id.home) {

			finish()

			true
		} else {

			super.onOptionsItemSelected(item)
		}
	}

	override fun onClose(): Boolean {

		mFragment?.searchQueryText("")

		return false
	}

	override fun onQueryTextSubmit(query: String): Boolean {

		mFragment?.searchQueryText(query)

		return false
	}

	override fun onQueryTextChange(newText: String): Boolean {

		// If "a" and then "b" are typed quickly, the "a" task is cancelled when "b" arrives, and
		// only "ab" is searched, 300 ms after the last change.
		timer.cancel()

		timer = Timer()
		val doSearch = object : TimerTask() {
			override fun run() {
				// TimerTask runs on the timer's own thread, so the search is posted back to the UI
				// thread.
				runOnUiThread { mFragment?.searchQueryText(newText) }
			}
		}

		// Empty text is searched at once, and because the timer was just cancelled, no older query
		// can fire after it.
		if (newText.isNotEmpty())
			timer.schedule(doSearch, 300)
		else
			mFragment?.searchQueryText(newText)

		return false
	}

	companion object {

		const val REQUEST_LOCAL_LIST = 999

		fun createCountryIntent(context: Context): Intent {

			return createIntent(context, LocaleType.COUNTRY, null)
		}

		fun createLanguageIntent(context: Context): Intent {

			return createIntent(context, LocaleType.LANGUAGE, null)
		}

		fun createLocalityIntent(context: Context, countryCode: String?): Intent {

			return createIntent(context, LocaleType.LOCALITY, countryCode)
		}

		fun createCurrencyIntent(context: Context): Intent {

			return createIntent(context, LocaleType.CURRENCY, null)
		}

		// -----------------------------------------------------------------------------------------
		//
		private fun createIntent(context: Context, localeType: LocaleType, countryCode: String?): Intent {

			val intent = Intent(context, LocaleListActivity::class.java)

			intent.putExtra(ARG_LOCALE_TYPE, localeType.ordinal)

			// Left out when null; onCreate then reads a null code from getStringExtra.
			countryCode?.let { intent.putExtra(ARG_COUNTRY_CODE, countryCode) }

			return intent
		}
	}
}
