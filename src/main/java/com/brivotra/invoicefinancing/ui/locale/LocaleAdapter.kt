/*
 * Turns a list of LocaleObject values into single-text rows that show each object's localized
 * text. It keeps its own list, which onLocaleData swaps in whole, and getCount and getItem read
 * that list rather than ArrayAdapter's.
 */
package com.brivotra.invoicefinancing.ui.locale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.locale.LocaleObject

class LocaleAdapter(
	private val mContext: Context,
	private val resource: Int,
	private var localeList: List<LocaleObject> = emptyList()) :
	ArrayAdapter<LocaleObject>(mContext, resource, localeList) {

	override fun getCount(): Int {
		return localeList.size
	}

	override fun getItem(position: Int): LocaleObject {
		return localeList[position]
	}

	override fun getView(position: Int, convertView: View?, parent: ViewGroup) : View {
		val view: View = convertView ?: LayoutInflater.from(mContext).inflate(resource, parent, false)

		// The row layout passed as resource must contain tv_simple_list; a reused row only gets
		// its text replaced.
		view.findViewById<TextView>(R.id.tv_simple_list).text = getItem(position).localized

		return view
	}

	fun onLocaleData(localeList: List<LocaleObject>?) {

		// A null result clears the list, so the ListView shows no rows.
		this.localeList = localeList ?: emptyList()

		notifyDataSetChanged()
	}

}
