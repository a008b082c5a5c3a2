/*
 * Shows a dialog that lists countries, languages, localities or currencies, and reports the tapped
 * item through OnLocaleItemClickListener before closing. A companion factory stores the locale
 * type and an optional country code in the arguments. onCreateDialog builds the list, creates a
 * LocaleService and asks it for data straight away. The service answers through localeListener,
 * which pushes the list into the LocaleAdapter and keeps the original list for the next request.
 * Set the click listener with setOnLocaleItemClickListener before the user taps, or a tap only
 * dismisses the dialog.
 */
package com.brivotra.invoicefinancing.ui.locale

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.LocaleService
import com.brivotra.invoicefinancing.api.services.LocaleServiceListener
import com.brivotra.invoicefinancing.model.locale.Country
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.model.locale.Language
import com.brivotra.invoicefinancing.model.locale.LocaleObject
import com.brivotra.invoicefinancing.model.locale.LocaleType
import com.brivotra.invoicefinancing.model.locale.Locality

class DialogLocaleListFragment : DialogFragment(), AdapterView.OnItemClickListener
{
	// Read from the arguments, so the copy the fragment manager recreates has it too.
	private val localeType: LocaleType by lazy { LocaleType.values()[requireArguments().getInt(ARG_LOCALE_TYPE)] }

	private var adapter: LocaleAdapter? = null

	// Created in onCreateDialog, so getLocaleData does nothing before that.
	private var localeService: LocaleService? = null
	private var countryCode: String? = null
	// The second list the service hands back; it is passed into each later getLocales call
	// together with the query.
	private var localeListOriginal: List<LocaleObject>? = null
	private var onLocaleItemClickListener: OnLocaleItemClickListener? = null

	private val localeListener = object : LocaleServiceListener { override fun onFetchLocaleObjects(localeList: List<LocaleObject>?, localeListOriginal: List<LocaleObject>?) {
		// A result that arrives after the fragment has left its activity is dropped, so the
		// detached dialog's adapter is not touched.
		if (activity == null) return

		this@DialogLocaleListFragment.localeListOriginal = localeListOriginal

		adapter?.onLocaleData(localeList)
	} }

	fun setOnLocaleItemClickListener(onLocaleItemClickListener: OnLocaleItemClickListener?) {
		this.onLocaleItemClickListener = onLocaleItemClickListener
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Only newInstance sets the arguments, and it stores a null country code for every type
		// except a locality created with a code.
		arguments?.let {
			countryCode = it.getString(ARG_COUNTRY_CODE)
		}

		val view = View.inflate(activity, R.layout.dialog_simple_list, null)

		val tvTitle = view.findViewById<TextView>(R.id.dialog_simple_list_title)

		// Each locale type gets its own title string, the same mapping LocaleListActivity uses for
		// its toolbar.
		val title = when(localeType) {
			LocaleType.COUNTRY -> getString(R.string.countries)
			LocaleType.LANGUAGE -> getString(R.string.language)
			LocaleType.LOCALITY -> getString(R.string.post_code_city)
			LocaleType.CURRENCY -> getString(R.string.currency)
		}

		tvTitle.text = title

		val lvCountries = view.findViewById<ListView>(R.id.lv_dialog_simple_list)

		// The adapter starts empty; rows appear only when localeListener delivers data.
		adapter = LocaleAdapter(requireContext(), R.layout.row_simple_list)

		lvCountries.adapter = adapter
		lvCountries.onItemClickListener = this

		val builder = AlertDialog.Builder(activity, R.style.AppTheme_NoActionBarDialog)
		builder.setView(view)
			.setCancelable(true)

		localeService = LocaleService(requireContext(), localeListener)

		getLocaleData()

		return builder.create()
	}

	// -- HELPER METHODS ---------------------------------------------------------------------------
	//
	private fun getLocaleData(queryText: String? = null) {
		// Sends the stored original list back along with the query text; before the first answer
		// arrives that list is still null.
		localeService?.getLocales(localeType, countryCode, localeListOriginal, queryText)
	}

	// ---------------------------------------------------------------------------------------------
	//
	override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {

		val locale = adapter?.getItem(position)

		locale.let {
			// The cast in each branch relies on the service returning the subtype that matches
			// localeType, for example a Country object for COUNTRY; a mismatch throws
			// ClassCastException.
			when(localeType) {
				LocaleType.COUNTRY -> {
					onLocaleItemClickListener?.onCountrySelected(locale as Country)
				}
				LocaleType.LANGUAGE -> {
					onLocaleItemClickListener?.onLanguageSelected(locale as Language)
				}
				LocaleType.LOCALITY -> {
					onLocaleItemClickListener?.onLocalitySelected(locale as Locality)
				}
				LocaleType.CURRENCY -> {
					onLocaleItemClickListener?.onCurrencySelected(locale as Currency)
				}
			}
		}

		// The dialog closes on every tap, whether or not a listener was set.
		dismiss()
	}

	// ---------------------------------------------------------------------------------------------
	//
	companion object {
		fun countryInstance() : DialogLocaleListFragment {

			return newInstance(null, LocaleType.COUNTRY)
		}

		@JvmStatic
		fun languageInstance() : DialogLocaleListFragment {

			return newInstance(null, LocaleType.LANGUAGE)
		}

		/**
		 * Only the locality variant takes a country code; passing null stores a null code.
		 */
		fun localityInstance(countryCode: String?) : DialogLocaleListFragment {

			return newInstance(countryCode, LocaleType.LOCALITY)
		}

		@JvmStatic
		fun currencyInstance() : DialogLocaleListFragment {

			return newInstance(null, LocaleType.CURRENCY)
		}

		/**
		 * The country code and the locale type go into the arguments.
		 */
		private fun newInstance(countryCode: String?, localeType: LocaleType) : DialogLocaleListFragment {

			val fragment = DialogLocaleListFragment()

			val args = Bundle()
			args.putString(ARG_COUNTRY_CODE, countryCode)
			// The type is stored as its ordinal and read back through LocaleType.values(), so
			// reordering the enum changes which type a saved argument restores.
			args.putInt(ARG_LOCALE_TYPE, localeType.ordinal)
			fragment.arguments = args

			return fragment
		}
	}
}
