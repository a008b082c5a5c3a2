/*
 * Backs a product list view: each row is inflated and then filled by ProductListViewHolder in the
 * user's currency. Count and items come from the adapter's own products field rather than
 * ArrayAdapter's storage, so setProducts and resetList can swap in a new list. addProducts appends
 * rows, clearing first when isRefreshing is set. updateProductState flips one product's loading
 * flag and redraws.
 */
package com.brivotra.invoicefinancing.ui.product.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.preferences.UserData

class ProductAdapter(
    context: Context,
    private val mResource: Int,
    private var products: MutableList<Product> = mutableListOf()
) : ArrayAdapter<Product>(context, mResource, products) {

    private var isRefreshing: Boolean = false

    /**
     * Reads the field and not ArrayAdapter's list, because after setProducts or resetList,
     * ArrayAdapter still holds the list passed to its constructor.
     */
    override fun getCount(): Int {
        return products.size
    }

    override fun getItem(position: Int): Product {
        return products[position]
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View
        // Positions at or past the list size get a loading row, which only happens if a caller
        // asks for a position beyond getCount.
        if (position < products.size) {
            view = inflater.inflate(mResource, parent, false)
            val product = products[position]
            val currency = UserData.currency
            val viewHolder = ProductListViewHolder(view, currency)
            viewHolder.bind(product)
        } else {
            view = inflater.inflate(R.layout.row_loading, parent, false)
        }
        return view
    }

    fun addProducts(productList: List<Product>) {
        if (isRefreshing) {
            resetList()
        }
        products.addAll(productList)
        notifyDataSetChanged()
    }

    fun resetList() {
        products = mutableListOf()
        isRefreshing = false
        notifyDataSetChanged()
    }

    fun setProducts(productList: List<Product>) {
        products = productList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Scans the whole list and keeps the last match, so with duplicate ids the later row wins;
     * returns -1 when no row matches.
     */
    private fun indexOf(productId: Long): Int {
        var i = 0
        val len = products.size
        var index = -1
        while (i < len) {
            if (products[i].id == productId) {
                index = i
            }
            i++
        }
        return index
    }

    /**
     * Error just means the loading flag is cleared, so the row goes back to showing its image.
     */
    fun updateProductErrorState(productId: Long) {
        updateProductState(productId, false)
    }

    fun updateProductState(productId: Long, isLoading: Boolean) {
        val index = indexOf(productId)
        // Unknown ids are ignored, with no redraw.
        if (index > -1) {
            val product = products[index]
            product.isLoading = isLoading
            notifyDataSetChanged()
        }
    }

}
