/*
 * Binds one invoice summary to a list row: number, formatted date, debtor, status badge and total,
 * plus an indicator chosen from the invoice's sync state. Errors on the invoice or its debtor show
 * an orange warning icon. Otherwise, an invoice not awaiting sending shows no indicator, and one
 * awaiting sending shows a gray cloud-off icon or, while loading, a progress bar. Taps report the
 * invoice id to the listener.
 */
package com.brivotra.invoicefinancing.ui.document.list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.toDayMonthYearSeparateBySlashString
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice

/**
 * With a null listener, taps do nothing.
 */
class DocumentViewHolder(private val view: View, private val listener: DocumentViewHolderClickListener?) : RecyclerView.ViewHolder(view) {

    private val tvNumber: TextView = view.findViewById(R.id.tv_invoice_number)
    private val tvDate: TextView = view.findViewById(R.id.tv_invoice_date)
    private val tvFullNameDebtor: TextView = view.findViewById(R.id.tv_invoice_debtor_fullname)
    private val tvStatus: TextView = view.findViewById(R.id.tv_invoice_status)
    private val tvTotal: TextView = view.findViewById(R.id.tv_invoice_total)
    private val imgCloudOff: ImageView = view.findViewById(R.id.img_invoice_cloud_off)
    private val progressBarOnProgress: ProgressBar = view.findViewById(R.id.progress_invoice_on_progress)

    /**
     * Colors are resolved once per holder rather than on every bind.
     */
    private val orangeColor: Int = ContextCompat.getColor(view.context, R.color.orange)
    private val primaryColor: Int = ContextCompat.getColor(view.context, R.color.primary)
    private val gray: Int = ContextCompat.getColor(view.context, R.color.gray)
    /**
     * Captured from the layout before any bind, so each bind can undo the orange text a recycled
     * row may carry.
     */
    private val debtorDefaultColors = tvFullNameDebtor.textColors

    fun bind(invoice: SummaryInvoice) {
        // Set on every bind because a holder is reused for different invoices, and the lambda
        // captures the current id.
        view.setOnClickListener { listener?.documentClicked(invoice.id) }
        tvNumber.text = invoice.number
        tvDate.text = invoice.date.toDayMonthYearSeparateBySlashString()
        tvFullNameDebtor.text = invoice.debtorName
        tvFullNameDebtor.setTextColor(debtorDefaultColors)
        // Status turns the raw status and resources into the label and the badge drawable.
        val status = Status(invoice.status, view.context.resources)
        tvStatus.text = status.getStatusNameUpperCase()
        tvStatus.background = status.getDrawableAllCorner()
        tvTotal.text = invoice.formatTotalAmount()

        // Errors are checked first, so they win over the sending state. A null debtor counts as
        // having no debtor errors.
        if (invoice.hasErrors() || invoice.debtor?.hasErrors() == true) {
            imgCloudOff.visibility = View.VISIBLE
            imgCloudOff.setImageResource(R.drawable.ic_warning)
            imgCloudOff.setColorFilter(orangeColor)
            progressBarOnProgress.visibility = View.GONE

            // Only a missing debtor name is replaced, by the placeholder text in orange.
            if (invoice.debtorName == null) {
                tvFullNameDebtor.setText(R.string.no_debtor_selected)
                tvFullNameDebtor.setTextColor(orangeColor)
            }
        } else if (!invoice.isMustBeSent) {
            // Each branch sets both views' visibility, so a recycled row keeps no stale indicator.
            imgCloudOff.visibility = View.GONE
            progressBarOnProgress.visibility = View.GONE
        } else {
            // The progress tint is applied on each bind of an invoice that must be sent.
            progressBarOnProgress.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(primaryColor, BlendModeCompat.SRC_IN)

            if (!invoice.isLoading) {
                imgCloudOff.visibility = View.VISIBLE
                imgCloudOff.setImageResource(R.drawable.ic_cloud_off)
                imgCloudOff.setColorFilter(gray)
                progressBarOnProgress.visibility = View.GONE
            } else {
                imgCloudOff.visibility = View.GONE
                progressBarOnProgress.visibility = View.VISIBLE
                progressBarOnProgress.animate()
            }
        }
    }

}
