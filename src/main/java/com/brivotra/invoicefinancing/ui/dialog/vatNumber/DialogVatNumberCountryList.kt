/*
 * Shows a cancelable list of VAT-number countries and reports the tapped one, and also turns a raw
 * VAT string into a country entry. A caller creates the dialog, attaches an
 * OnVatNumberCountryListener through listener(), then shows it. onCreateDialog fills a
 * VatNumberCountryAdapter from getGeneratedVatNumberSelections(). The companion functions work
 * without a dialog: convertVatNumber splits a string into a code and a remainder, and asks
 * searchVatNumberCountryWithCountryCode for the matching entry. Each call to
 * getGeneratedVatNumberSelections builds new objects, so entries returned or changed here are not
 * shared with the list the dialog shows.
 */
package com.brivotra.invoicefinancing.ui.dialog.vatNumber

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.vat.VatNumberCountry
import java.util.Collections

class DialogVatNumberCountryList : DialogFragment() {

    /**
     * Created in onCreateDialog and read by the click handler to map a row position back to its
     * entry.
     */
    private lateinit var adapter: VatNumberCountryAdapter
    /**
     * Receives the tapped entry; while it is null, taps do nothing and the dialog stays open.
     */
    private var listener: OnVatNumberCountryListener? = null

    companion object {

        @JvmStatic
        fun convertVatNumber(number: String?): VatNumberCountry {
            // Null or empty input skips parsing and returns the fallback entry with its vatNumber
            // left as constructed.
            if (!number.isNullOrEmpty()) {
                // Up to the first two characters are taken as the country code. For example,
                // "FR123" gives code "FR" and remainder "123".
                val countryCode = number.take(2)
                // A one-character input leaves an empty remainder here, and that single character
                // is looked up as the code.
                var vatNumber = number.substring(countryCode.length)
                // An unknown code still yields an entry, because the lookup falls back to the
                // first country.
                val vatNumberCountry = searchVatNumberCountryWithCountryCode(countryCode)
                // remove country prefix if any
                if (vatNumberCountry.prefix.isNotEmpty()) {
                    // Drops as many leading characters as the prefix is long, without comparing
                    // them; with a one-character prefix, remainder "X123" becomes "123".
                    vatNumber = vatNumber.drop(vatNumberCountry.prefix.length)
                }
                // The entry is a fresh object from getGeneratedVatNumberSelections, so setting
                // vatNumber changes only this result.
                vatNumberCountry.vatNumber = vatNumber
                return vatNumberCountry
            }
            return searchVatNumberCountryWithCountryCode(null)
        }

        @JvmStatic
        fun searchVatNumberCountryWithCountryCode(countryCode: String?): VatNumberCountry {
            // Matching is exact and case-sensitive against countryCode, so "fr" finds nothing.
            if (countryCode != null) {
                getGeneratedVatNumberSelections().firstOrNull { it.countryCode == countryCode }
                    ?.let {
                        return it
                    }
            }

            // Fallback for null or unmatched codes: the first entry after sorting by country name,
            // built by a second, separate call.
            return getGeneratedVatNumberSelections()[0]
        }
    }

    /**
     * Returns this so a caller can chain creation, listener and show in one expression.
     */
    fun listener(listener: OnVatNumberCountryListener): DialogVatNumberCountryList {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view: View = View.inflate(activity, R.layout.dialog_simple_list, null)
        // Null if the fragment has no activity, which makes the assertion at the end throw.
        val dialog = activity?.let { activity ->
            AlertDialog.Builder(activity, R.style.AppTheme_NoActionBarDialog).setView(view)
                .setCancelable(true).create()
        }

        view.findViewById<TextView>(R.id.dialog_simple_list_title).text =
            getString(R.string.vat_number_country_format)
        // A new list sorted by country name, so rows appear in that order.
        val items = getGeneratedVatNumberSelections()

        val listView = view.findViewById<ListView>(R.id.lv_dialog_simple_list)
        adapter = VatNumberCountryAdapter(
            requireContext(), R.layout.row_simple_list, items
        )
        listView.adapter = adapter
        // Position i indexes the same list the adapter holds, so it maps straight to an entry.
        listView.setOnItemClickListener { _: AdapterView<*>, _: View, i: Int, _: Long ->
            listener?.let { listener ->
                listener.onVatNumberCountryItemClick(adapter.getItem(i))
                // Dismisses only after a listener has been notified.
                dismiss()
            }
        }
        // Requires an attached activity.
        return dialog!!
    }
}

/**
 * EU countries available for VAT numbers, sorted by country name.
 */
fun getGeneratedVatNumberSelections(): List<VatNumberCountry> {
    // Each call constructs a new list of new entries, so callers may change what they get.
    val list = ArrayList<VatNumberCountry>()
    list.add(VatNumberCountry("AT", "AT", 8, 8, false, "U"))
    list.add(VatNumberCountry("BE", "BE", 9, 9, false, "0", true, false, true))
    list.add(VatNumberCountry("BG", "BG", 10, 9, false, ""))
    list.add(VatNumberCountry("HR", "HR", 11, 11, false, ""))
    list.add(VatNumberCountry("CY", "CY", 9, 9, true, ""))
    list.add(VatNumberCountry("CZ", "CZ", 10, 8, false, ""))
    list.add(VatNumberCountry("DK", "DK", 8, 8, false, ""))
    list.add(VatNumberCountry("EE", "EE", 9, 9, false, ""))
    list.add(VatNumberCountry("FI", "FI", 8, 8, false, ""))
    list.add(VatNumberCountry("FR", "FR", 11, 11, true, "", false, true, true))
    list.add(VatNumberCountry("DE", "DE", 9, 9, false, ""))
    list.add(VatNumberCountry("GR", "EL", 9, 9, false, ""))
    list.add(VatNumberCountry("HU", "HU", 8, 8, false, ""))
    list.add(VatNumberCountry("IE", "IE", 9, 8, true, ""))
    list.add(VatNumberCountry("IT", "IT", 11, 11, false, ""))
    list.add(VatNumberCountry("LV", "LV", 11, 11, false, ""))
    list.add(VatNumberCountry("LT", "LT", 12, 9, false, ""))
    list.add(VatNumberCountry("LU", "LU", 8, 8, false, ""))
    list.add(VatNumberCountry("MT", "MT", 8, 8, false, ""))
    list.add(VatNumberCountry("NL", "NL", 12, 12, false, ""))
    list.add(VatNumberCountry("PL", "PL", 10, 10, false, ""))
    list.add(VatNumberCountry("PT", "PT", 9, 9, false, ""))
    list.add(VatNumberCountry("RO", "RO", 10, 2, false, ""))
    list.add(VatNumberCountry("SK", "SK", 10, 10, false, ""))
    list.add(VatNumberCountry("SI", "SI", 8, 8, false, ""))
    list.add(VatNumberCountry("ES", "ES", 9, 9, true, "", false, true, true))
    list.add(VatNumberCountry("SE", "SE", 12, 12, false, ""))
    // Sorting runs after all adds, so the order written above decides neither the display order
    // nor which entry is the fallback.
    Collections.sort(list, CountryNameComparator())
    return list
}
