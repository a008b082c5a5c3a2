/*
 * Feeds VatNumberCountry entries to a ListView, showing each entry's countryName in the
 * tv_simple_list view of the given row layout. Count and items come straight from the list passed
 * in.
 */
package com.brivotra.invoicefinancing.ui.dialog.vatNumber

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.vat.VatNumberCountry

class VatNumberCountryAdapter(
    context: Context,
    private val resource: Int,
    private val vatNumberCountryList: List<VatNumberCountry>
) : ArrayAdapter<VatNumberCountry>(context, resource, vatNumberCountryList) {

    override fun getCount() = vatNumberCountryList.size

    override fun getItem(position: Int) = vatNumberCountryList[position]

    /**
     * Every row reports id 0, so ids cannot tell rows apart; callers go by position.
     */
    override fun getItemId(position: Int) = 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vatCountry = getItem(position)
        // Recycled rows are reused and only their text is replaced; new rows are inflated without
        // being attached, since the ListView attaches them itself.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        view.findViewById<TextView>(R.id.tv_simple_list).text = vatCountry.countryName
        return view
    }
}
