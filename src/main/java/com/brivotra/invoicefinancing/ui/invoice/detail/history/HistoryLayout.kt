/*
 * Fills a timeline with one inflated row per history entry of an invoice, or shows a no-history
 * text instead. Each call to bind clears the old rows first, so the same layout can be bound again
 * as the invoice changes. Each row shows the entry's status icon, its date and its title. The
 * title is the localized text when there is one, and the string resource otherwise.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.History
import com.brivotra.invoicefinancing.model.business.Invoice

class HistoryLayout(private val rootView: View, private val container: ViewGroup?) {

    private var timelineLayout: View = rootView.findViewById(R.id.timeline_layout)
    private var timelineContainer: LinearLayout = rootView.findViewById(R.id.timeline_container)
    private var noHistory: TextView = rootView.findViewById(R.id.tv_invoice_no_historic)

    fun bind(invoice: Invoice) {
        // Without this, binding again would add the rows a second time.
        timelineContainer.removeAllViews()
        // An empty list shows the no-history text. A null list makes the size check false, so the
        // timeline is shown with no rows.
        if (invoice.historyList?.size == 0) {
            timelineLayout.visibility = View.GONE
            noHistory.visibility = View.VISIBLE
        } else {
            timelineLayout.visibility = View.VISIBLE
            noHistory.visibility = View.GONE
            invoice.historyList?.forEach { timelineContainer.addView(createHistoryRow(it)) }
        }
    }

    /**
     * This creates the row itself
     */
    private fun createHistoryRow(history: History): View {
        // Passing the container gives the row its layout params, and attachToRoot false leaves
        // adding it to bind.
        val rowView = LayoutInflater.from(rootView.context).inflate(R.layout.row_history, container, false)

        val title = rowView.findViewById<TextView>(R.id.tv_history_title)
        val image = rowView.findViewById<ImageView>(R.id.img_history_status)
        val historyIndex = history.historicStringResource
        val historyDrawable = history.historyDrawableResource

        image.setImageResource(historyDrawable)

        // Localized text takes precedence, and the string resource id is used only when it is
        // null.
        if (history.getLocalizedText() != null) {
            title.text = history.getLocalizedText()
        } else {
            title.setText(historyIndex)
        }

        rowView.findViewById<TextView>(R.id.tv_history_date).text = history.formattedDate()

        return rowView
    }
}
