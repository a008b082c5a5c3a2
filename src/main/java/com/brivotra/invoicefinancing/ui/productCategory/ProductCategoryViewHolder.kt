/*
 * Binds one category row. Its description, edit button, cloud-off icon and progress bar are looked
 * up once at construction, then bindView sets text and visibility from the category. A null
 * category is drawn as the None row, with only its text changed.
 */
package com.brivotra.invoicefinancing.ui.productCategory

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.ProductCategory

class ProductCategoryViewHolder(
        private val editListener: OnEditProductCategoryClickListener?,
        private val productCategory: ProductCategory?,
        view: View ) {

    private val tvDescription = view.findViewById<TextView>(R.id.tv_product_category_description)
    private val btnSettings = view.findViewById<ImageButton>(R.id.btn_product_category_edit)
    private val imgCloudOff = view.findViewById<ImageView>(R.id.img_product_category_cloud_off)
    private val progressBarOnProgress = view.findViewById<ProgressBar>(R.id.progress_product_category_on_progress)

    fun bindView() {
        if (productCategory != null) {
            // For a real category the edit button is hidden.
            btnSettings.visibility = View.GONE
            tvDescription.text = productCategory.description

            // Not pending: hides the cloud icon but keeps its space, and leaves the progress bar
            // as the layout sets it. Pending and idle: shows the icon. Pending and loading: swaps
            // the icon for the progress bar.
            if (!productCategory.isMustBeSent) {
                imgCloudOff.visibility = View.INVISIBLE

            } else {
                if (!productCategory.isLoading) {
                    imgCloudOff.visibility = View.VISIBLE
                    progressBarOnProgress.visibility = View.GONE

                } else {
                    imgCloudOff.visibility = View.GONE
                    progressBarOnProgress.visibility = View.VISIBLE
                    progressBarOnProgress.animate()
                }
            }

        } else {
            // The None row keeps the layout's default visibility for the button, icon and progress
            // bar. The adapter inflates a fresh view for every row, so no state carries over from
            // another category.
            tvDescription.setText(R.string.none_category)
        }
    }

    private fun onEditButtonClick(view: View) {
        // Same tag cast as the adapter's onClick: the view's tag must hold a ProductCategory.
        editListener?.onEditProductCategoryClick(view.tag as ProductCategory)
    }
}
