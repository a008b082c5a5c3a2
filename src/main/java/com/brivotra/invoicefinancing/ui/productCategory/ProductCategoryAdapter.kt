/*
 * Feeds ProductCategory rows to a list, keeping its own nullable list that overrides the
 * ArrayAdapter storage for count, item and id. A null entry stands for a None choice, which
 * resetList puts first whenever it is given data. Each getView call inflates a fresh row, ignoring
 * convertView, and hands binding to ProductCategoryViewHolder together with the edit listener.
 */
package com.brivotra.invoicefinancing.ui.productCategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.ProductCategory

class ProductCategoryAdapter(context: Context,
                          private var editListener: OnEditProductCategoryClickListener?,
                          private val resource: Int,
                          productCategories: List<ProductCategory>
) : ArrayAdapter<ProductCategory>(context, resource, productCategories), View.OnClickListener {

    /**
     * Backs getCount, getItem and getItemId; these overrides never read the list passed to the
     * ArrayAdapter superclass.
     */
    private var productCategories: List<ProductCategory?>

    init {
        this.productCategories = productCategories
    }

    override fun getCount() = productCategories.size

    override fun getItem(position: Int) = productCategories[position]

    /**
     * The None row has no category, so its id is 0.
     */
    override fun getItemId(position: Int) = getItem(position)?.id ?: 0L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Positions at or past count get a loading row instead of a category row.
        return if (position < count) {
            val view = inflater.inflate(resource, parent, false)
            ProductCategoryViewHolder(editListener, getItem(position), view).bindView()
            view
        } else {
            inflater.inflate(R.layout.row_loading, parent, false)
        }
    }

    /**
     * Example: [A, B] becomes [null, A, B] with count 3. An empty list becomes [null] with count
     * 1. Null becomes an empty list with count 0.
     */
    fun resetList(productCategories: List<ProductCategory>? = null) {
        this.productCategories = mutableListOf<ProductCategory?>().apply {
            productCategories?.let {
                addAll(it)
                add(0, null) // Add "None" choice
            }
        }

        notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        // Expects the clicked view's tag to hold a ProductCategory; the cast throws otherwise.
        editListener?.onEditProductCategoryClick(v.tag as ProductCategory)
    }
}
