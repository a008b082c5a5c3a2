/*
 * Formats left y-axis labels as currency amounts. Each float value is converted to Double and
 * passed to formatAmount with the currency given at construction, and the formatter reports zero
 * decimal digits.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.result

import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.locale.Currency
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.AxisValueFormatter

class YAxisValueFormatter(private val currency: Currency) : AxisValueFormatter {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return value.toDouble().formatAmount(currency)
    }

    override fun getDecimalDigits(): Int {
        return 0
    }

}
