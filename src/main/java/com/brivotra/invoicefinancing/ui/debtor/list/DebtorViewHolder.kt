/*
 * Binds one Debtor to a list row, showing its name and a status as either an icon or a spinner.
 * The constructor looks up the three views once. bind then picks one of four states in a fixed
 * order: errors first, then not pending, then pending and idle versus pending and loading.
 */
package com.brivotra.invoicefinancing.ui.debtor.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Debtor

class DebtorViewHolder(view: View, private var context: Context) {

    private val debtorName: TextView
    private val debtorCloud: ImageView
    private val progressDebtor: ProgressBar

    init {
        debtorName = view.findViewById(R.id.debtorName)
        debtorCloud = view.findViewById(R.id.debtorCloud)
        progressDebtor = view.findViewById(R.id.progressDebtor)
    }

    fun bind(debtor: Debtor) {
        debtorName.text = debtor.name
        // Errors come first, so a debtor with errors and isMustBeSent true still shows the orange
        // warning.
        if (debtor.hasErrors()) {
            debtorCloud.visibility = View.VISIBLE
            debtorCloud.setImageResource(R.drawable.ic_warning)
            debtorCloud.setColorFilter(ContextCompat.getColor(context, R.color.orange))
        } else if (!debtor.isMustBeSent) {
            // Nothing to send, so the icon is hidden; INVISIBLE keeps its space in the layout.
            debtorCloud.visibility = View.INVISIBLE
        } else {
            // The spinner is tinted gray in both pending cases, before the code chooses which of
            // the two views to show.
            progressDebtor.indeterminateDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, R.color.gray), BlendModeCompat.SRC_IN)
            // Pending but not loading shows the gray cloud-off icon and removes the spinner from
            // the layout; loading does the reverse.
            if (!debtor.isLoading) {
                debtorCloud.visibility = View.VISIBLE
                progressDebtor.visibility = View.GONE
                debtorCloud.setImageResource(R.drawable.ic_cloud_off)
                debtorCloud.setColorFilter(ContextCompat.getColor(context, R.color.gray))
            } else {
                debtorCloud.visibility = View.GONE
                progressDebtor.visibility = View.VISIBLE
                progressDebtor.animate()
            }
        }
    }
}
