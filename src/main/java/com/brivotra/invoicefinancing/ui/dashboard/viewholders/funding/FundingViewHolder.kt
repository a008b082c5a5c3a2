/*
 * Binds a dashboard funding item to a list row, showing the available and used funding totals,
 * each followed by the user's currency symbol, which is read once when the holder is created.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.funding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardFunding
import com.brivotra.invoicefinancing.preferences.UserData

class FundingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val availableTotal: TextView = view.findViewById(R.id.tv_available_funding_total)
    private val useTotal: TextView = view.findViewById(R.id.tv_use_funding_total)
    private val currency = UserData.currency

    fun bind(dashboardFunding: DashboardFunding) {
        // Amounts arrive already formatted, e.g. "12 500" and "€" give "12 500 €".
        availableTotal.text = String.format("%s %s", dashboardFunding.formattedSumAvailable, currency.symbol)
        useTotal.text = String.format("%s %s", dashboardFunding.formattedSumUsed, currency.symbol)
    }
}
