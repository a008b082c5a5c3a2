/*
 * Binds dashboard key figures to a list row holding three copies of the same number block, for
 * sales, expenses and margin. Views, colours, titles and the currency are resolved once per
 * holder, so bind only sets texts and colours. Each amount shows its preformatted text followed by
 * the currency symbol, while expenses and margin are coloured by their sign in opposite senses.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.key_numbers

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardKeyFigure
import com.brivotra.invoicefinancing.preferences.UserData

class KeyNumbersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each block reuses the same inner ids, so totals and titles are looked up inside their own
     * container rather than on the whole row.
     */
    private val viewSales: View = view.findViewById(R.id.view_main_number_sales)
    private val salesTotal: TextView = viewSales.findViewById(R.id.tv_main_number_total)
    private val tvSalesTitle: TextView = viewSales.findViewById(R.id.tv_main_number_title)

    private val viewExpenses: View = view.findViewById(R.id.view_main_number_expense)
    private val expensesTotal: TextView = viewExpenses.findViewById(R.id.tv_main_number_total)
    private val tvExpensesTitle: TextView = viewExpenses.findViewById(R.id.tv_main_number_title)

    private val viewMargin: View = view.findViewById(R.id.view_main_number_margin)
    private val marginTotal: TextView = viewMargin.findViewById(R.id.tv_main_number_total)
    private val tvMarginTitle: TextView = viewMargin.findViewById(R.id.tv_main_number_title)


    private val primaryColor: Int = ContextCompat.getColor(view.context, R.color.primary)
    private val redColor: Int = ContextCompat.getColor(view.context, R.color.red)
    private val darkGrayColor: Int = ContextCompat.getColor(view.context, R.color.dark_gray)

    private val currency = UserData.currency


    private val salesTitle: String = view.resources.getString(R.string.title_sales)
    private val expensesTitle: String = view.resources.getString(R.string.title_expenses)
    private val marginTitle: String = view.resources.getString(R.string.title_margin)

    fun bind(dashboardKeyFigure: DashboardKeyFigure) {

        salesTotal.text = String.format("%s %s", dashboardKeyFigure.formattedSaleAmount, currency.symbol)
        expensesTotal.text = String.format("%s %s", dashboardKeyFigure.formattedExpenseAmount, currency.symbol)
        // Positive expenses show red and negative ones the primary colour; zero stays dark gray.
        expensesTotal.setTextColor(when {
            dashboardKeyFigure.expensesAmount > 0 -> redColor
            dashboardKeyFigure.expensesAmount < 0 -> primaryColor
            else -> darkGrayColor
        })

        marginTotal.text = String.format("%s %s", dashboardKeyFigure.formattedMarginAmount, currency.symbol)
        // Reversed against expenses: a loss, e.g. -300, shows red, and a gain shows the primary
        // colour.
        marginTotal.setTextColor(when {
            dashboardKeyFigure.marginAmount < 0 -> redColor
            dashboardKeyFigure.marginAmount > 0 -> primaryColor
            else -> darkGrayColor
        })


        // Set on every bind, since the shared title ids alone don't tell the three blocks apart.
        tvSalesTitle.text = salesTitle
        tvExpensesTitle.text = expensesTitle
        tvMarginTitle.text = marginTitle
    }
}
