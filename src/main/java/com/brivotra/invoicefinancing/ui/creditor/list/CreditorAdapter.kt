/*
 * Supplies a creditor list to a list view and inflates one row per creditor, leaving the row
 * fields to CreditorViewHolder. The list lives in a private field. setCreditors and resetList
 * replace that field and then call notifyDataSetChanged, so getCount and getItem read the new list
 * instead of the one handed to the ArrayAdapter base class.
 */
package com.brivotra.invoicefinancing.ui.creditor.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Creditor

class CreditorAdapter(
  context: Context,
  private val layoutId: Int,
  private var creditors: List<Creditor> = emptyList()
) : ArrayAdapter<Creditor>(context, layoutId, creditors) {

  override fun getCount(): Int = creditors.size

  override fun getItem(position: Int): Creditor = creditors[position]

  /**
   * The row id is the creditor's own id, which the fragment's click handler passes on as the "id"
   * extra.
   */
  override fun getItemId(position: Int): Long = getItem(position).id

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val rowView: View
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // Positions past the end of the list get the loading row. getCount equals the list size, so
    // this branch runs only when a caller asks for such a position.
    if (position < creditors.size) {
      rowView = inflater.inflate(layoutId, parent, false)
      val creditorViewHolder = CreditorViewHolder(rowView, context)
      creditorViewHolder.bind(creditors[position])
    } else {
      rowView = inflater.inflate(R.layout.row_loading, parent, false)
    }
    return rowView
  }

  fun resetList() {
    creditors = ArrayList()
    notifyDataSetChanged()
  }

  fun setCreditors(creditorList: List<Creditor>) {
    creditors = creditorList
    notifyDataSetChanged()
  }
}
