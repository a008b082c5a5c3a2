/*
 * Marker popup showing the sales, expenses and margin of a dashboard result in the user's
 * currency. The chart's own refreshContent call leaves the views untouched, so the text changes
 * only when the caller passes a DashboardResult to the overload. Horizontal placement is kept
 * within the screen width less 96 px, and the popup drops below the point when it is too near the
 * top.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.chartmarker

import android.content.Context
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.dashboard.DashboardResult
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.UserData
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class MarkerViewResult(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val currency: Currency = UserData.currency
    private val mParentWidth = resources.displayMetrics.widthPixels - 96
    private val markerSales: TextView = findViewById(R.id.markerSales)
    private val markerExpenses: TextView = findViewById(R.id.markerExpenses)
    private val markerMargin: TextView = findViewById(R.id.markerMargin)


    /**
     * Left empty, so the texts shown are those set by the last refreshContent(DashboardResult)
     * call.
     */
    override fun refreshContent(e: Entry, highlight: Highlight) {}

    /**
     * On a 1080 px screen mParentWidth is 984; with width 200 and x 900 the sum 1100 is not below
     * 984, so the offset is -100 + (984 - 1100) = -216, ending the marker at 884.
     */
    override fun getXOffset(xPosition: Float): Int {
        // Shift the marker left when it would overflow the available width
        return if (width + xPosition < mParentWidth) {
            -(width / 2)
        } else (-(width / 2) + (mParentWidth - (xPosition + width))).toInt()
    }

    override fun getYOffset(yPosition: Float): Int {
        return if (yPosition <= height) -20 else -(height + 20)
    }

    fun refreshContent(dashboardResult: DashboardResult){
        markerSales.text = dashboardResult.salesAmount.formatAmount(currency)
        markerExpenses.text = dashboardResult.expensesAmount.formatAmount(currency)
        markerMargin.text = dashboardResult.marginAmount.formatAmount(currency)
    }
}
