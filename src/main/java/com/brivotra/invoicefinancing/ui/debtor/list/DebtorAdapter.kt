/*
 * Backs a list view with a mutable list of Debtor, replacing the whole list through setDebtors or
 * resetList and patching single rows by id. indexOf finds a row by id. updateDebtorState and
 * updateDebtorErrorState set the flags on the passed debtor, store it at that index and refresh
 * the view, and they do nothing for an unknown id. Each row is inflated fresh and filled through
 * DebtorViewHolder.
 */
package com.brivotra.invoicefinancing.ui.debtor.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Debtor

/**
 * debtors is reassigned by setDebtors and resetList, and getCount, getItem and getView all read
 * this field.
 */
class DebtorAdapter(context: Context, private val layoutId: Int, private var debtors: MutableList<Debtor>) : ArrayAdapter<Debtor>(context, layoutId, debtors) {

    override fun getCount(): Int {
        return debtors.size
    }

    override fun getItem(position: Int): Debtor {
        return debtors[position]
    }

    /**
     * The row id is the debtor's own id.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = null

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Positions past the end of the list get the loading row layout instead of a debtor row.
        if (position < debtors.size) {
            view = inflater.inflate(layoutId, parent, false)
            val viewHolder = DebtorViewHolder(view, context)
            viewHolder.bind(debtors[position])
        } else {
            view = inflater.inflate(R.layout.row_loading, parent, false)
        }

        return view!!
    }

    fun resetList() {
        debtors = ArrayList()
        super.notifyDataSetChanged()
    }

    fun updateDebtorState(debtor: Debtor, isLoading: Boolean) {

        val index = indexOf(debtor.id)
        if (index > -1) {
            debtor.isLoading = isLoading
            // isMustBeSent follows isLoading, so passing false clears both and the row then hides
            // its status icon.
            debtor.isMustBeSent = isLoading
            debtors[index] = debtor
            notifyDataSetChanged()
        }
    }

    fun updateDebtorErrorState(debtor: Debtor) {

        val index = indexOf(debtor.id)
        if (index > -1) {
            // Only the loading flag is cleared; isMustBeSent keeps its value, so the row can still
            // show the error or offline icon.
            debtor.isLoading = false
            debtors[index] = debtor
            notifyDataSetChanged()
        }
    }

    /**
     * Returns -1 when no debtor has the id; the scan covers every row, so with duplicate ids the
     * last match wins.
     */
    fun indexOf(debtorId: Long): Int {
        var index = -1
        for (i in debtors.indices) {
            if (debtors[i].id == debtorId) {
                index = i
            }
        }
        return index
    }

    fun setDebtors(debtors: List<Debtor>) {
        // Copying into a new ArrayList lets the adapter change its list without touching the
        // caller's list.
        this.debtors = ArrayList(debtors)
        notifyDataSetChanged()
    }

    fun remove(position: Int) {
        debtors.removeAt(position)
    }

}
