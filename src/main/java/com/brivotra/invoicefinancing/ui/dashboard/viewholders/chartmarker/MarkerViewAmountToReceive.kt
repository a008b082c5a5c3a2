/*
 * Shows a highlighted chart entry's y value as an amount in the user's currency, in a marker popup
 * centred on the point and placed below it near the top of the chart.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.chartmarker

import android.content.Context
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.UserData
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

class MarkerViewAmountToReceive(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val currency: Currency = UserData.currency

    private val amount: TextView = findViewById(R.id.amount)

    override fun refreshContent(entry: Entry, highlight: Highlight) {
        amount.text = entry.y.toDouble().formatAmount(currency)
    }

    override fun getXOffset(xPosition: Float): Int {
        // Center the marker horizontally on the entry
        return -(width / 2)
    }

    override fun getYOffset(yPosition: Float): Int {
        // With height 80, y 50 gives -20, so the popup hangs just over the point, while y 200
        // gives -100, ending it 20px above the point.
        return if (yPosition <= height) -20 else -(height + 20)
    }

}
