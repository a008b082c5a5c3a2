/*
 * Shows amounts still to be received as a five-bar chart, with one bar per ageing bucket from not
 * yet due to over 90 days. The constructor finds the chart and sets it up once, in this order:
 * general chart behaviour, then the left value axis, then the bottom category axis. After that,
 * bind only swaps in new data, so a recycled holder keeps its setup. The labels in mXValue, the
 * colours in barDataColors and the order of values in getBarData all match by index, so the three
 * must change together.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.to_receive

import android.content.Context
import android.content.res.Resources
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardAmountToReceive
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.chartmarker.MarkerViewAmountToReceive
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.result.YAxisValueFormatter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.AxisValueFormatter

class AmountToReceiveViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private val resources: Resources = view.resources
    private val currency = UserData.currency
    /**
     * Colours are given to the bars in bucket order, going by resource names from green for not
     * due through oranges to red for the oldest bucket.
     */
    private val barDataColors = intArrayOf(
            ContextCompat.getColor(context, R.color.green),
            ContextCompat.getColor(context, R.color.orange),
            ContextCompat.getColor(context, R.color.orange_3),
            ContextCompat.getColor(context, R.color.orange_4),
            ContextCompat.getColor(context, R.color.red))
    /**
     * Bucket labels for indexes 0 to 4, which the x-axis formatter looks up by position.
     */
    private val mXValue = listOf(resources.getString(R.string.not_due),
            resources.getString(R.string.between_0_to_30_d),
            resources.getString(R.string.between_30_to_60_d),
            resources.getString(R.string.between_60_to_90_d),
            resources.getString(R.string.sup_to_90_d))
    private val mBarChart: BarChart

    init {
        mBarChart = view.findViewById(R.id.chart_amount_to_receive)
        setupBarChart()
        setupLeftAxis()
        setupXAxis()
    }

    private fun setupXAxis() {
        mBarChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            axisLineColor = ContextCompat.getColor(context, R.color.light_gray)
            setAxisMinValue(0f)
            granularity = 1f
            // The axis starts at 0 and steps by 1, so labels are computed at 0, 1, 2 and so on.
            // Centring draws each label half a step later, for example at 1.5, under the bar for
            // that index.
            setCenterAxisLabels(true)
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            textColor = ContextCompat.getColor(context, R.color.gray)
            valueFormatter = object : AxisValueFormatter {
                // A value such as 2.0 becomes index 2 and gives the 30-to-60-day label. A value
                // outside 0 until 5, such as 5.0, prints as the raw number "5.0".
                override fun getFormattedValue(value: Float, axis: AxisBase): String =
                        if (value >= 0f && value < mXValue.size) mXValue[value.toInt()] else "$value"

                override fun getDecimalDigits(): Int = 0
            }
        }
    }

    private fun setupLeftAxis() {
        mBarChart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawZeroLine(true)
            setDrawAxisLine(false)
            gridColor = ContextCompat.getColor(context, R.color.light_gray)
            zeroLineColor = ContextCompat.getColor(context, R.color.gray)
            // Fixing the minimum at 0 makes every bar rise from a zero baseline, even when all
            // amounts are large.
            setAxisMinValue(0f)
            textColor = ContextCompat.getColor(context, R.color.gray)
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
            valueFormatter = YAxisValueFormatter(currency)
        }
    }

    private fun setupBarChart() {
        mBarChart.apply {
            setDrawGridBackground(false)
            setDrawBarShadow(false)
            setPinchZoom(true)
            setHighlightFullBarEnabled(false)
            setDescription("")
            isDoubleTapToZoomEnabled = false
            legend.isEnabled = false
            // Tapping a bar shows this marker layout.
            setMarkerView(MarkerViewAmountToReceive(this.context, R.layout.marker_view_amount_to_receive))
            axisRight.isEnabled = false
        }
    }

    /**
     * Each call replaces the data set, fits the x-range to the bars, redraws the chart and replays
     * the 700 ms rise.
     */
    fun bind(amountToReceiveData: DashboardAmountToReceive) {
        mBarChart.apply {
            data = getBarData(amountToReceiveData)
            setFitBars(true)
            invalidate()
            animateY(700)
        }
    }

    private fun getBarData(amountToReceiveData: DashboardAmountToReceive): BarData {
        // The values are listed in the same order as mXValue. Each one sits at x = i + 0.5: for
        // example, between30And60Days has index 2 and lands at 2.5. With a bar width of 0.8, that
        // bar spans 2.1 to 2.9 inside its slot.
        val barEntries = listOf(amountToReceiveData.notDue,
                amountToReceiveData.between0And30Days,
                amountToReceiveData.between30And60Days,
                amountToReceiveData.between60And90Days,
                amountToReceiveData.upTo90days)
                .mapIndexed { i, value -> BarEntry(i + .5f, value.toFloat()) }
        // The empty label is never shown, because the legend is disabled. Bar values are hidden
        // too, which leaves the marker to show amounts.
        val barDataSet = BarDataSet(barEntries, "").apply {
            setColors(*barDataColors)
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
        }
        return BarData(barDataSet).apply { barWidth = 0.8f }
    }
}
