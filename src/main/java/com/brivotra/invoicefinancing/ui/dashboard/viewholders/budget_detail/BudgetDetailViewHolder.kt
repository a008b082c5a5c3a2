/*
 * Binds one dashboard budget into a RecyclerView row. The row has three fixed sections (sales,
 * expenses and margin) and a container of expense lines below them. Each section shows a title, a
 * formatted target and a current amount drawn as a horizontal bar split by the detail's ratio.
 * bind fills the sections, then stores the expense line list and its size, which drawBudgetLines
 * uses to rebuild the container. Parent lines that have children become clickable, and onClick
 * toggles one line and rebuilds the container, so bind must run before any row can be clicked.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.budget_detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.extensions.formatAmount
import com.brivotra.invoicefinancing.model.dashboard.DashboardBudget
import com.brivotra.invoicefinancing.model.dashboard.DashboardBudgetDetail
import com.brivotra.invoicefinancing.model.dashboard.DashboardBudgetLine
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.UserData

class BudgetDetailViewHolder(view: View, private val mContext: Context) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Set only in bind and read by drawBudgetLines and onClick. Because it is lateinit, reading it
     * before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var dashboardBudgetLineArrayList: List<DashboardBudgetLine>
    /**
     * Copied from the list size in bind and used as the loop bound in drawBudgetLines.
     */
    private var listCount = 0

    /**
     * Each section inflates the same child IDs, so the lookups below search within their own
     * section to reach that section's TextViews.
     */
    private val viewSales: LinearLayout = view.findViewById(R.id.view_title_sales)

    private val salesTitle: TextView = viewSales.findViewById(R.id.tv_budget_section_title)
    private val salesCurrentPrice: TextView = viewSales.findViewById(R.id.tv_budget_current_price)
    private val salesCurrentPriceInverse: TextView = viewSales.findViewById(R.id.tv_budget_current_price_inverse)
    private val salesTargetPrice: TextView = viewSales.findViewById(R.id.tv_budget_target)

    private val viewExpenses: LinearLayout = view.findViewById(R.id.view_title_expense)

    private val expenseTitle: TextView = viewExpenses.findViewById(R.id.tv_budget_section_title)
    private val expenseCurrentPrice: TextView = viewExpenses.findViewById(R.id.tv_budget_current_price)
    private val expenseCurrentPriceInverse: TextView = viewExpenses.findViewById(R.id.tv_budget_current_price_inverse)
    private val expenseTargetPrice: TextView = viewExpenses.findViewById(R.id.tv_budget_target)

    private val viewMargin: LinearLayout = view.findViewById(R.id.view_title_margin)

    private val marginTitle: TextView = viewMargin.findViewById(R.id.tv_budget_section_title)
    private val marginCurrentPrice: TextView = viewMargin.findViewById(R.id.tv_budget_current_price)
    private val marginCurrentPriceInverse: TextView = viewMargin.findViewById(R.id.tv_budget_current_price_inverse)
    private val marginTargetPrice: TextView = viewMargin.findViewById(R.id.tv_budget_target)

    /**
     * Read once when the holder is built, so every amount this holder formats uses that currency.
     */
    private val currency: Currency = UserData.currency

    private val expenseContainer: LinearLayout = view.findViewById(R.id.ll_expense_container)

    /**
     * Only the sales section shows its total label. Expenses uses GONE, which frees the label's
     * space, while margin uses INVISIBLE, which keeps the space empty.
     */
    init {
        viewSales.findViewById<View>(R.id.tv_budget_section_total).visibility = View.VISIBLE
        viewExpenses.findViewById<View>(R.id.tv_budget_section_total).visibility = View.GONE
        viewMargin.findViewById<View>(R.id.tv_budget_section_total).visibility = View.INVISIBLE
    }

    /**
     * The three sections are bound first. The line list must be assigned before drawBudgetLines
     * runs, because that method reads it together with listCount.
     */
    fun bind(dashboardBudget: DashboardBudget) {
        bindSales(dashboardBudget)
        bindExpenses(dashboardBudget)
        bindMargin(dashboardBudget)
        // Only the expense detail's lines are drawn as rows; sales and margin get a summary
        // section only.
        dashboardBudgetLineArrayList = dashboardBudget.getBudgetDetailExpenses().linesList
        listCount = dashboardBudgetLineArrayList.size
        drawBudgetLines()
    }

    private fun bindMargin(dashboardBudget: DashboardBudget) {
        marginTitle.text = mContext.getString(R.string.title_margin)
        val margin = dashboardBudget.getBudgetDetailMargin()
        val targetMargin = formatAmount(margin.totalTarget)
        marginTargetPrice.text = targetMargin
        val currentMargin = formatAmount(margin.amount)
        bindPrice(margin.ratio, currentMargin, margin, marginCurrentPrice, marginCurrentPriceInverse)

    }

    private fun bindExpenses(dashboardBudget: DashboardBudget) {
        expenseTitle.text = mContext.getString(R.string.title_expenses)
        val expenses = dashboardBudget.getBudgetDetailExpenses()
        val targetExpenses = formatAmount(expenses.totalTarget)
        expenseTargetPrice.text = targetExpenses
        val currentExpenses = formatAmount(expenses.amount)
        bindPrice(expenses.ratio, currentExpenses, expenses, expenseCurrentPrice, expenseCurrentPriceInverse)
    }

    private fun bindSales(dashboardBudget: DashboardBudget) {
        salesTitle.text = mContext.getString(R.string.title_sales)
        val sales = dashboardBudget.getBudgetDetailSales()
        val targetSales = formatAmount(sales.totalTarget)
        salesTargetPrice.text = targetSales
        val currentSales = formatAmount(sales.amount)
        bindPrice(sales.ratio, currentSales, sales, salesCurrentPrice, salesCurrentPriceInverse)
    }

    /**
     * Places the formatted amount in one of two weighted views that together form a bar. For
     * example, ratio 0.3 leaves currentPrice empty but coloured at weight 0.3 and shows the amount
     * in currentPriceInverse at weight 0.7. Ratio 0.8 shows the amount inside currentPrice and
     * hides the inverse text.
     */
    private fun bindPrice(ratio: Double, price: String, dashboardBudgetDetail: DashboardBudgetDetail, currentPrice: TextView, currentPriceInverse: TextView) {

        // At 0.5 or more the filled part is judged wide enough to hold the amount text; below
        // that, the text moves to the remaining part.
        if (ratio >= 0.5) {
            currentPrice.text = price
            currentPriceInverse.text = ""
            currentPrice.visibility = View.VISIBLE
            currentPriceInverse.visibility = View.INVISIBLE
        } else {
            currentPrice.text = ""
            currentPriceInverse.text = price
            currentPrice.visibility = View.VISIBLE
            currentPriceInverse.visibility = View.VISIBLE
        }

        // With ratio 0.0 the filled part is removed, and neither its background nor the weights
        // are touched, so only the inverse text remains.
        if (ratio == 0.0) {
            currentPrice.visibility = View.GONE
        } else {
            // Budgetized details get the primary background and the others get the red one.
            if (dashboardBudgetDetail.isBudgetized) {
                currentPrice.setBackgroundResource(R.drawable.rounded_primary_background)
            } else {
                currentPrice.setBackgroundResource(R.drawable.rounded_red_background)
            }

            // With ratio 1.0 the inverse part is removed, so the filled part takes the full width.
            if (ratio == 1.0) {
                currentPriceInverse.visibility = View.GONE
            }

            // With a width of 0, each view's width comes from its weight, so ratio 0.75 gives
            // weights 0.75 and 0.25.
            val params1 = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ratio.toFloat()
            )

            val params2 = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (1 - ratio).toFloat()
            )
            currentPrice.layoutParams = params1

            currentPriceInverse.layoutParams = params2
        }
    }

    /**
     * Rebuilds the container from scratch on each call, so every toggle re-inflates every row.
     * Each parent row gets its list index, and an expanded parent is followed directly by one
     * child row per entry in its lineChildList.
     */
    private fun drawBudgetLines() {
        expenseContainer.removeAllViews()
        for (position in 0 until listCount) {
            // Get the current Item
            val dashboardBudgetLine = dashboardBudgetLineArrayList[position]
            expenseContainer.addView(this.getParentBudgetLineView(dashboardBudgetLine, position))

            if (dashboardBudgetLine.isExpanded) {
                for (dashboardBudgetLineChild in dashboardBudgetLine.lineChildList) {
                    expenseContainer.addView(this.getChildBudgetLineView(dashboardBudgetLineChild))
                }
            }
        }
    }

    /**
     * Builds a top-level expense row using the same bar rules as bindPrice. It also shows an
     * expand arrow and wires the click handler when the line has children.
     */
    private fun getParentBudgetLineView(dashboardBudgetLineExpense: DashboardBudgetLine, position: Int): View {
        // The string "layout_inflater" is the name of the platform's layout inflater service.
        // Inflating with a null root means the row's XML root layout params are not applied.
        val layoutInflater = this@BudgetDetailViewHolder.mContext.getSystemService("layout_inflater") as LayoutInflater
        val view = layoutInflater.inflate(R.layout.row_budget_detail, null)
        // onClick reads this tag as an Int index into dashboardBudgetLineArrayList, so it must
        // stay the row's list position.
        view.tag = position
        val expandCollapseIcon = view.findViewById<View>(R.id.img_expand_collapse) as ImageView

        // The arrow points down when the line is expanded and right when it is collapsed. Lines
        // without children get an INVISIBLE icon, which keeps its space so the titles line up with
        // the other rows.
        if (dashboardBudgetLineExpense.lineChildList.size != 0) {
            expandCollapseIcon.visibility = View.VISIBLE
            if (dashboardBudgetLineExpense.isExpanded) {
                expandCollapseIcon.setImageResource(R.drawable.ic_arrow_down)
            } else {
                expandCollapseIcon.setImageResource(R.drawable.ic_arrow_right)
            }
            view.setBackgroundResource(android.R.color.transparent)
        } else {
            expandCollapseIcon.visibility = View.INVISIBLE
            view.setBackgroundResource(R.color.white)
        }

        val title = view.findViewById<TextView>(R.id.tv_budget_detail_category_title)
        val currentPrice = view.findViewById<TextView>(R.id.tv_budget_detail_current_price)
        val currentPriceInverse = view.findViewById<TextView>(R.id.tv_budget_detail_current_price_inverse)
        val targetPrice = view.findViewById<TextView>(R.id.tv_budget_detail_target)

        title.text = dashboardBudgetLineExpense.titleCategory
        val targetAmount = formatAmount(dashboardBudgetLineExpense.target)

        targetPrice.text = targetAmount

        val budgetAmount = formatAmount(dashboardBudgetLineExpense.amount)
        val ratio = dashboardBudgetLineExpense.ratio

        // Same threshold as bindPrice, except that the low-ratio branch leaves currentPrice's
        // visibility as the layout set it.
        if (ratio >= 0.5) {
            currentPrice.text = budgetAmount
            currentPriceInverse.text = ""
            currentPrice.visibility = View.VISIBLE
            currentPriceInverse.visibility = View.INVISIBLE
        } else {
            currentPrice.text = ""
            currentPriceInverse.text = budgetAmount
            currentPriceInverse.visibility = View.VISIBLE
        }

        if (ratio == 0.0) {
            currentPrice.visibility = View.GONE
        } else {
            if (dashboardBudgetLineExpense.isBudgetized) {
                currentPrice.setBackgroundResource(R.drawable.rounded_primary_background)
            } else {
                currentPrice.setBackgroundResource(R.drawable.rounded_red_background)
            }

            if (ratio == 1.0) {
                currentPriceInverse.visibility = View.GONE
            }

            val params1 = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ratio.toFloat()
            )

            val params2 = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (1 - ratio).toFloat()
            )
            currentPrice.layoutParams = params1

            currentPriceInverse.layoutParams = params2
        }

        // Only lines with children react to clicks. For them, the selector background replaces the
        // transparent one set above. Childless rows keep white and get no listener.
        if (dashboardBudgetLineExpense.lineChildList.size > 0) {
            view.setOnClickListener(this)
            view.background = ContextCompat.getDrawable(mContext, R.drawable.button_white_selector)
        } else {
            view.setOnClickListener(null)
        }

        return view
    }

    /**
     * Builds a sub-row for one child of an expanded parent, using the same ratio and background
     * rules. It gets no tag, no arrow and no click handler, so child rows cannot be toggled.
     */
    private fun getChildBudgetLineView(dashboardBudgetLineExpense: DashboardBudgetLine): View {

        val layoutInflater = this@BudgetDetailViewHolder.mContext.getSystemService("layout_inflater") as LayoutInflater
        val convertView = layoutInflater.inflate(R.layout.row_budget_detail_child, null)
        val title = convertView.findViewById<TextView>(R.id.tv_budget_detail_category_title)
        val currentPrice = convertView.findViewById<TextView>(R.id.tv_budget_detail_current_price)
        val currentPriceInverse = convertView.findViewById<TextView>(R.id.tv_budget_detail_current_price_inverse)
        val targetPrice = convertView.findViewById<TextView>(R.id.tv_budget_detail_target)
        title.text = dashboardBudgetLineExpense.titleCategory
        val targetAmount = formatAmount(dashboardBudgetLineExpense.target)
        targetPrice.text = targetAmount
        val budgetAmount = formatAmount(dashboardBudgetLineExpense.amount)
        val ratio = dashboardBudgetLineExpense.ratio

        if (ratio >= 0.5) {
            currentPrice.text = budgetAmount
            currentPriceInverse.text = ""
            currentPrice.visibility = View.VISIBLE
            currentPriceInverse.visibility = View.INVISIBLE
        } else {
            currentPrice.text = ""
            currentPriceInverse.text = budgetAmount
            currentPriceInverse.visibility = View.VISIBLE
        }
        if (ratio == 0.0) {
            currentPrice.visibility = View.GONE
        } else {
            if (dashboardBudgetLineExpense.isBudgetized) {
                currentPrice.setBackgroundResource(R.drawable.rounded_primary_background)
            } else {
                currentPrice.setBackgroundResource(R.drawable.rounded_red_background)
            }

            if (ratio == 1.0) {
                currentPriceInverse.visibility = View.GONE
            }

            val params1 = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    ratio.toFloat()
            )

            val params2 = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    (1 - ratio).toFloat()
            )
            currentPrice.layoutParams = params1

            currentPriceInverse.layoutParams = params2
        }

        return convertView
    }

    /**
     * Delegates to the Double extension with the currency captured at construction, so all rows
     * and sections format amounts the same way.
     */
    private fun formatAmount(amount: Double): String {
        return amount.formatAmount(currency)
    }

    /**
     * Only parent rows that have children carry this listener, so the tag is always a valid index
     * set by getParentBudgetLineView.
     */
    override fun onClick(v: View) {
        // The parent row's tag holds its position in the list
        val tag = v.tag as Int
        val line = this.dashboardBudgetLineArrayList[tag]
        // Asks the line to take the opposite of its current isExpanded value. The container is
        // then fully redrawn so that child rows appear or disappear and the arrow icon updates.
        line.setExpandedStatus(!this.dashboardBudgetLineArrayList[tag].isExpanded)
        this.drawBudgetLines()
    }

}
