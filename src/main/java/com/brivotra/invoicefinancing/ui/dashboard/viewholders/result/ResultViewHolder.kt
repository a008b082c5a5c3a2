/*
 * Draws a dashboard chart of monthly results on one left y-axis: each month gets two grouped bars,
 * one for sales and one for expenses, plus a point on a curved margin line. The constructor styles
 * the chart and axes once and registers the selection listener. Each bind stores the results,
 * builds fresh bar and line data, sets the axis ranges and redraws. The x-axis formatter and the
 * selection listener both read the stored results, so they only work once bind has run.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.result

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardResult
import com.brivotra.invoicefinancing.model.dashboard.DashboardResults
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.chartmarker.MarkerViewResult
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.AxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ResultViewHolder(view: View, private val context: Context) :
    RecyclerView.ViewHolder(view) {

    /**
     * Read once when the holder is created, not on each bind, and passed to the y-axis formatter.
     */
    private val currency: Currency = UserData.currency
    private val combinedChart: CombinedChart = view.findViewById(R.id.combined_chart)
    /**
     * Set by bind. It is the list that axis labels and marker content are looked up in by index.
     */
    private lateinit var dashboardResults: DashboardResults

    private val axisValueFormatter = object : AxisValueFormatter {
        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            // Turns an x value in [0, size) into a month label by truncating it to an index. For
            // example, 1.5 becomes index 1. Values outside that range fall back to the raw number.
            return if (value >= 0 && value < dashboardResults.resultList.size) {
                dashboardResults.resultList[value.toInt()].monthShortString
            } else {
                value.toString()
            }
        }

        override fun getDecimalDigits(): Int {
            return 0
        }
    }

    private val onChartValueSelectedListener = object : OnChartValueSelectedListener {
        override fun onNothingSelected() {
        }

        // The line entries were built one per result in list order, so an entry's index in the
        // line data set is also its position in resultList.
        override fun onValueSelected(e: Entry, h: Highlight) {
            val lineDataSet = combinedChart.lineData.getDataSetByIndex(0) as ILineDataSet
            val position = lineDataSet.getEntryIndex(e)
            // The cast relies on initChart having installed a MarkerViewResult.
            val marker = combinedChart.markerView as MarkerViewResult
            marker.refreshContent(dashboardResults.resultList[position])
        }
    }

    /**
     * Styles the chart and axes once per holder. Later binds only replace data and axis ranges.
     */
    init {
        initChart()
        initYAxis()
        initXAxis()

        combinedChart.setOnChartValueSelectedListener(onChartValueSelectedListener)
    }

    /**
     * One-time chart styling. The marker view set here must stay a MarkerViewResult, because the
     * selection listener casts it back to that type.
     */
    private fun initChart() {
        // disable the grid background
        combinedChart.setDrawGridBackground(false)
        // disable the drawing of bar shadows
        combinedChart.setDrawBarShadow(false)
        // scaling is done on x- and y-axis at the same time
        combinedChart.setPinchZoom(true)
        // highlight single bars only
        combinedChart.isHighlightFullBarEnabled = false
        // disable description text
        combinedChart.setDescription("")
        // disable of double click
        combinedChart.isDoubleTapToZoomEnabled = false
        // draw bars behind lines
        combinedChart.drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
        // hide legend view
        combinedChart.legend.isEnabled = false
        // marker view
        combinedChart.markerView = MarkerViewResult(combinedChart.context, R.layout.marker_view_result)

        // remove y axis right
        combinedChart.axisRight.isEnabled = false
    }

    private fun initXAxis() {
        combinedChart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            axisLineColor = ContextCompat.getColor(context, R.color.very_light_gray)
            // Starting at 0 lines up with the first bar group, which groupBars places from x = 0.
            setAxisMinValue(0f)
            // A granularity of 1 gives one label step per month, and each step is one group wide.
            granularity = 1f
            setCenterAxisLabels(true)
            textColor = ContextCompat.getColor(context, R.color.gray)
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)

            valueFormatter = axisValueFormatter
        }
    }

    /**
     * The minimum of 0 is only a default. Bind lowers it when the data goes negative and resets it
     * otherwise.
     */
    private fun initYAxis() {
        combinedChart.axisLeft.apply {
            setDrawGridLines(true)
            setDrawZeroLine(true)
            setDrawAxisLine(false)
            gridColor = ContextCompat.getColor(context, R.color.very_light_gray)
            zeroLineColor = ContextCompat.getColor(context, R.color.gray)
            setAxisMinValue(0f)
            textColor = ContextCompat.getColor(context, R.color.gray)
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)

            // set the symbol of currency
            valueFormatter = YAxisValueFormatter(currency)
        }
    }

    /**
     * Builds new chart data from resultsData on every call, so a recycled holder shows no leftover
     * entries.
     */
    fun bind(resultsData: DashboardResults) {
        dashboardResults = resultsData
        val data = CombinedData()
        data.setData(getBarData(resultsData.resultList))
        data.setData(getLineData(resultsData.resultList))
        // Extends the axis half a unit past the largest x in the combined data, so the last
        // month's group is not cut off at the edge.
        combinedChart.xAxis.setAxisMaxValue(data.xMax + 0.5f)

        // if values lower than 0, set min y of grid, to show line marker
        if (data.yMin < 0) {
            // Leaves 10% headroom below the lowest value. For example, a yMin of -200 gives an
            // axis minimum of -200 + (-20) = -220.
            combinedChart.axisLeft.setAxisMinValue(data.yMin + data.yMin / 10)
        } else {
            // An explicit reset is needed because a recycled holder would otherwise keep the
            // lowered minimum from a previous bind.
            combinedChart.axisLeft.setAxisMinValue(0f)
        }

        combinedChart.data = data
        combinedChart.invalidate()
        combinedChart.animateX(500)
        combinedChart.animateY(700)
    }

    /**
     * Places each margin point at index + 0.5, the centre of that month's bar group. For example,
     * results 0, 1 and 2 become points at x = 0.5, 1.5 and 2.5.
     */
    private fun getLineData(resultList: List<DashboardResult>): LineData {
        val pointValues = resultList.mapIndexed { index, result ->
            Entry(index.toFloat() + 0.5f, result.marginAmount.toFloat())
        }

        val lineDataSet = LineDataSet(pointValues, context.getString(R.string.title_margin)).apply {
            color = ContextCompat.getColor(context, R.color.dark_gray)
            lineWidth = 2.5f

            setDrawValues(false)
            setDrawCircles(true)
            setCircleColor(ContextCompat.getColor(context, R.color.dark_gray))
            circleRadius = 1f
            mode = LineDataSet.Mode.CUBIC_BEZIER
            highLightColor = ContextCompat.getColor(context, R.color.gray)
            highlightLineWidth = 1f

            axisDependency = YAxis.AxisDependency.LEFT
        }

        return LineData(lineDataSet)
    }

    /**
     * Entries are created at x = 0 because groupBars rewrites every x position afterwards.
     */
    private fun getBarData(dashboardResults: List<DashboardResult>): BarData {
        val entriesIncome = ArrayList<BarEntry>()
        val entriesExpenses = ArrayList<BarEntry>()

        dashboardResults.forEach {
            entriesIncome.add(BarEntry(0f, it.salesAmount.toFloat()))
            entriesExpenses.add(BarEntry(0f, it.expensesAmount.toFloat()))
        }

        val incomeDataSet = BarDataSet(entriesIncome, context.getString(R.string.title_sales)).apply {
            color = ContextCompat.getColor(context, R.color.primary)
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
            // Bar highlights are off, so selections come only from the line data set, which is the
            // set the listener maps back to the result list.
            isHighlightEnabled = false
        }

        val expensesDataSet = BarDataSet(entriesExpenses, context.getString(R.string.title_expenses)).apply {
            color = ContextCompat.getColor(context, R.color.red)
            setDrawValues(false)
            axisDependency = YAxis.AxisDependency.LEFT
            isHighlightEnabled = false
        }

        val data = BarData(incomeDataSet, expensesDataSet)
        // With two sets, bars 0.36 wide, bar space 0.04 and group space 0.2, each group is (0.36 +
        // 0.04) × 2 + 0.2 = 1.0 wide. Group i therefore spans [i, i + 1], matching the line points
        // at i + 0.5 and the one-step granularity.
        data.barWidth = 0.36f
        // bars are repositioned side by side per group
        data.groupBars(0f, 0.2f, 0.04f)
        return data
    }

}
