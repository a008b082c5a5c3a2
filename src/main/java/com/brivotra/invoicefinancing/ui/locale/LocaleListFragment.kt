/*
 * Lists the locale objects of one type, fetched through LocaleService, and returns the tapped one
 * to the hosting activity as its result. The type and country code live in the arguments.
 * onCreateView builds the list, creates the service and starts the first load. LocaleListActivity
 * sends searches through searchQueryText, which shows the progress bar until localeListener
 * delivers the list and hides it again. Each request passes back the original list the service
 * last returned.
 */
package com.brivotra.invoicefinancing.ui.locale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.LocaleService
import com.brivotra.invoicefinancing.api.services.LocaleServiceListener
import com.brivotra.invoicefinancing.model.locale.LocaleObject
import com.brivotra.invoicefinancing.model.locale.LocaleType
import com.brivotra.invoicefinancing.model.locale.Locality

class LocaleListFragment : Fragment(), AdapterView.OnItemClickListener
{
	// Read from the arguments, so the copy the fragment manager recreates has them too.
	private val countryCode: String? by lazy { requireArguments().getString(ARG_COUNTRY_CODE) }

	private val localeType: LocaleType by lazy { LocaleType.values()[requireArguments().getInt(ARG_LOCALE_TYPE)] }

	private var adapter: LocaleAdapter? = null

	private var localeService: LocaleService? = null

	// Stored from each service answer and handed back with the next query.
	private var localeListOriginal: List<LocaleObject>? = null

	private var progressBar: ProgressBar? = null

	private val localeListener = object : LocaleServiceListener { override fun onFetchLocaleObjects(localeList: List<LocaleObject>?, localeListOriginal: List<LocaleObject>?) {
		// An answer that arrives after detachment is ignored, and the progress bar stays as it
		// was.
		if (activity == null) return

		this@LocaleListFragment.localeListOriginal = localeListOriginal

		adapter?.onLocaleData(localeList)

		// Hides the bar that searchQueryText shows; on the first load the bar keeps whatever
		// visibility the layout gives it.
		progressBar?.visibility = View.GONE
	} }

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_locale_list, container, false)

		val listView = view.findViewById<ListView>(R.id.listview)

		progressBar = view.findViewById(R.id.progress_bar_list)

		adapter = LocaleAdapter(requireContext(), R.layout.row_simple_list)

		listView.adapter = adapter
		listView.onItemClickListener = this

		// Created here, so searchQueryText has no effect before onCreateView runs.
		localeService = LocaleService(requireContext(), localeListener)

		getLocaleData()

		return view
	}

	// -- HELPER METHODS ---------------------------------------------------------------------------
	//
	private fun getLocaleData(queryText: String? = null) {
		localeService?.getLocales(localeType, countryCode, localeListOriginal, queryText)
	}

	// ---------------------------------------------------------------------------------------------
	//
	override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

		val locale = adapter?.getItem(position)

		val intent = Intent()

		intent.putExtra(ARG_LOCALE_TYPE, localeType.ordinal)

		// The result carries the type ordinal, the code and a display name under the keys from
		// LocaleArgs.
		intent.putExtra(ARG_CODE, locale?.code)

		// A locality is named by its city; every other type uses its localized text.
		val displayName: String? = if (locale is Locality) locale.city
		else locale?.localized

		intent.putExtra(ARG_DISPLAY_NAME, displayName)

		// The result is set before finish so the launching activity receives RESULT_OK with these
		// extras.
		requireActivity().setResult(Activity.RESULT_OK, intent)

		requireActivity().finish()
	}

	// ---------------------------------------------------------------------------------------------
	//
	fun searchQueryText(queryText: String?) {

		progressBar?.visibility = View.VISIBLE

		getLocaleData(queryText)
	}

	// ---------------------------------------------------------------------------------------------
	//
	companion object {
		fun newInstance(countryCode: String?, localeType: LocaleType) : LocaleListFragment {

			val fragment = LocaleListFragment()
			val args = Bundle()
			args.putString(ARG_COUNTRY_CODE, countryCode)
			args.putInt(ARG_LOCALE_TYPE, localeType.ordinal)
			fragment.arguments = args

			return fragment
		}
	}
}
