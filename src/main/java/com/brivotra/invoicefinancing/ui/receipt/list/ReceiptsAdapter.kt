/*
 * Adapts a list of receipts for a ListView through ArrayAdapter. Its own list, not the
 * superclass's, drives the count, the items and the views. Callers either replace the whole list
 * or append to it without duplicates, and each does so with a single refresh of the data set.
 */
package com.brivotra.invoicefinancing.ui.receipt.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt

class ReceiptsAdapter(
    context: Context,
    private val layoutId: Int,
    data: MutableList<SummaryReceipt>
) : ArrayAdapter<SummaryReceipt>(context, layoutId, data) {

    /**
     * The count and item methods read from this reference. After a set or reset, it no longer
     * points to the list that was handed to the superclass.
     */
    private var receipts: MutableList<SummaryReceipt> = data

    override fun getCount(): Int {
        return receipts.size
    }

    override fun getItem(position: Int): SummaryReceipt {
        return receipts[position]
    }

    /**
     * The row id is the receipt's own id, and the click handler passes it on to the detail screen.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    /**
     * A fresh row is inflated and bound on every call. convertView is ignored, so no row is ever
     * recycled.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater =
            context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(layoutId, parent, false)
        val viewHolder = ReceiptViewHolder(view, context)
        viewHolder.bind(receipts[position])
        return view
    }

    fun resetList() {
        // No notify call is made here. The empty list shows only after the next add or set, which
        // does notify.
        receipts = arrayListOf()
    }

    fun addReceipts(receiptList: List<SummaryReceipt>) {
        receiptList.forEach {
            // Duplicates are detected with contains, which uses the receipts' equals. Each
            // incoming item is checked against every row already held, so appending the same page
            // twice adds nothing.
            if (!receipts.contains(it)) {
                receipts.add(it)
            }
        }
        notifyDataSetChanged()
    }

    fun setReceipts(receipts: List<SummaryReceipt>) {
        // The input is copied into a new mutable list, so a later add never touches the caller's
        // list.
        this.receipts = receipts.toMutableList()
        notifyDataSetChanged()
    }

}
