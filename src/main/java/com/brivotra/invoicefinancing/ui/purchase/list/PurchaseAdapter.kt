/*
 * Feeds a list view with purchase summaries held in the mutable `data` list. It inflates
 * layoutResource for each row and hands the row to PurchaseViewHolder. Count, item and id are read
 * from `data`, not from the list the superclass was given, so replacing `data` in resetList or
 * setPurchases changes what the list shows. addPurchases and setPurchases notify the view
 * themselves, while resetList, remove and add do not.
 */
package com.brivotra.invoicefinancing.ui.purchase.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase

class PurchaseAdapter(context: Context, private val layoutResource: Int, var data: MutableList<SummaryPurchase> = mutableListOf()) : ArrayAdapter<SummaryPurchase>(context, layoutResource, data) {

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): SummaryPurchase {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Positions at or beyond the count map to id 0 instead of throwing.
        return if (position < count) getItem(position).id else 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = layoutInflater.inflate(layoutResource, parent, false)
        val purchase = data[position]
        val resources = context.resources
        val purchaseViewHolder = PurchaseViewHolder(rowView, resources)
        purchaseViewHolder.bind(purchase)
        return rowView
    }

    fun resetList() {
        data = mutableListOf()
    }

    fun remove(position: Int) {
        data.removeAt(position)
    }

    fun add(position: Int, purchase: SummaryPurchase) {
        data.add(position, purchase)
    }

    fun addPurchases(purchasesList: List<SummaryPurchase>) {
        for (purchase in purchasesList) {
            // Duplicates are judged by SummaryPurchase equality, so an item already shown, or
            // repeated within purchasesList, is added only once.
            if (!data.contains(purchase)) {
                data.add(purchase)
            }
        }
        notifyDataSetChanged()
    }

    fun setPurchases(purchases: List<SummaryPurchase>) {
        data = purchases.toMutableList()
        notifyDataSetChanged()
    }
}
