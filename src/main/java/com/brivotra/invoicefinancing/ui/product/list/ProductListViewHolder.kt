/*
 * Fills one product row. The reference gets a hash prefix, or a placeholder title when absent. The
 * unit price is formatted in the given currency. The description is the main localized one, or a
 * placeholder. For products flagged to be sent, the row shows the image or a spinner, depending on
 * the loading flag. The String.capitalize extension at the end upper-cases only a leading
 * lowercase letter, using the device's default locale.
 */
package com.brivotra.invoicefinancing.ui.product.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatUnitPrice
import com.brivotra.invoicefinancing.model.business.Product
import com.brivotra.invoicefinancing.model.locale.Currency
import java.util.Locale

class ProductListViewHolder(
    private val view: View,
    private val currency: Currency

) {

    private val rowProductReference: TextView = view.findViewById(R.id.rowProductReference)
    private val rowProductUnitPrice: TextView = view.findViewById(R.id.rowProductUnitPrice)
    private val productDescription: TextView = view.findViewById(R.id.rowProductDescription)
    private val rowProductImage: ImageView = view.findViewById(R.id.rowProductImage)
    private val progressBar: ProgressBar = view.findViewById(R.id.rowProductProgress)

    fun bind(product: Product) {

        // A null or empty reference falls back to the reference title in smaller text, 12 instead
        // of 14.
        if (product.reference != null && product.reference!!.isNotEmpty()) {
            rowProductReference.text = view.context.getString(R.string.hash_number, product.reference)
            rowProductReference.textSize = 14f
        } else {
            rowProductReference.text = view.context.getString(R.string.reference_title)
            rowProductReference.textSize = 12f
        }

        rowProductUnitPrice.text = product.unitPrice.formatUnitPrice(currency)
        product.mainLocalizedDescription?.let {
            productDescription.text = it.description.capitalize()
        } ?: run {
            productDescription.text = view.context.getString(R.string.description_title).capitalize()
        }

        // For products not flagged to be sent, the spinner is hidden but keeps its space, and the
        // image's visibility is left unchanged.
        if (product.isMustBeSent) {
            //show progress while the product is loading, the image otherwise
            if (!product.isLoading) {
                rowProductImage.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            } else {
                rowProductImage.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                progressBar.animate()
            }
        } else {
            progressBar.visibility = View.INVISIBLE
        }
    }
}

/**
 * Example: "unit price" becomes "Unit price", while "9 kg" comes back unchanged because its first
 * character is not lowercase.
 */
fun String.capitalize(): String {
    return this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
