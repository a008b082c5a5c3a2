/*
 * Fills one receipt row with a category icon and a status-specific layout. The icon comes from the
 * receipt's expense category, or a grey fallback when it has none. The row's text and status
 * button then follow exactly one branch: OK or refundable, processing, or rejected.
 */
package com.brivotra.invoicefinancing.ui.receipt.list

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt

class ReceiptViewHolder(view: View, private var context: Context) {

    private val lblSupplier: TextView = view.findViewById(R.id.lblSupplier)
    private val lblDate: TextView = view.findViewById(R.id.lblDate)
    private val lblPrice: TextView = view.findViewById(R.id.lblPrice)
    private val imgCategory: ImageView = view.findViewById(R.id.imgCategory)
    private val imgStatus: ImageButton = view.findViewById(R.id.imgStatus)

    fun bind(receipt: SummaryReceipt) {
        // When there is a category, its thumbnail icon and its background colour tint the image.
        // With no category, the "others" drawable is tinted grey.
        receipt.expenseCategory?.let {
            imgCategory.setImageResource(
                it.getThumbnail(context).iconRes
            )
            imgCategory.setColorFilter(it.backgroundColor.colorRes)
        } ?: run {
            imgCategory.setImageResource(R.drawable.others)
            imgCategory.setColorFilter(ContextCompat.getColor(context, R.color.gray))
        }
        // OK and refundable receipts look the same: supplier, date and price are shown, and there
        // is no status button. If the supplier is null, the text is "-".
        if (receipt.isStatusOk || receipt.isStatusRefundable) {
            lblSupplier.text = receipt.supplier ?: "-"
            lblDate.text = receipt.dateFormatted
            lblPrice.text = receipt.priceWithCurrency
            imgStatus.visibility = View.GONE
            lblPrice.visibility = View.VISIBLE

        } else if (receipt.isStatusProcessing) {

            // While the receipt is processing, the supplier label shows the status text, the price
            // is hidden, and the pending icon appears instead.
            lblSupplier.text = context.getString(R.string.status_processing)
            lblDate.text = receipt.dateFormatted
            imgStatus.setImageResource(R.drawable.ic_pending)
            imgStatus.visibility = View.VISIBLE
            // Tapping the status icon repeats the status text as a short toast, because the icon
            // has no label of its own.
            imgStatus.setOnClickListener {
                Toast.makeText(
                    context,
                    context.getString(R.string.status_processing),
                    Toast.LENGTH_SHORT
                ).show()
            }
            lblPrice.visibility = View.GONE

        } else if (receipt.isStatusRejected) {

            lblSupplier.text = context.getString(R.string.status_rejected)
            // A rejected row uses red for both the label and the warning icon. The label's colour
            // is never set back in the other branches.
            lblSupplier.setTextColor(ContextCompat.getColor(context, R.color.red))
            lblDate.text = receipt.dateFormatted
            imgStatus.setImageResource(R.drawable.ic_warning)
            imgStatus.setColorFilter(ContextCompat.getColor(context, R.color.red))
            imgStatus.visibility = View.VISIBLE
            imgStatus.setOnClickListener {
                Toast.makeText(
                    context,
                    context.getString(R.string.status_rejected),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // If a receipt matches none of the four statuses, nothing below the icon is changed,
            // so the layout's defaults stay in place.
            lblPrice.visibility = View.GONE

        }
    }
}
