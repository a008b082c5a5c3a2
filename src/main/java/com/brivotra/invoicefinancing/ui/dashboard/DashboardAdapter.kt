/*
 * Renders the dashboard as a RecyclerView of cards. Each DashboardCard's cardType selects both the
 * holder to create and the subclass the card is cast to when binding. Because getItemViewType
 * returns the position, onCreateViewHolder can look up the card itself. Data arrives through
 * updateData. The adapter also serves as the start card's menu listener and forwards those touches
 * to the listener passed to its constructor.
 */
package com.brivotra.invoicefinancing.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardAmountToReceive
import com.brivotra.invoicefinancing.model.dashboard.DashboardBankAccounts
import com.brivotra.invoicefinancing.model.dashboard.DashboardBudget
import com.brivotra.invoicefinancing.model.dashboard.DashboardCard
import com.brivotra.invoicefinancing.model.dashboard.DashboardFunding
import com.brivotra.invoicefinancing.model.dashboard.DashboardKeyFigure
import com.brivotra.invoicefinancing.model.dashboard.DashboardResults
import com.brivotra.invoicefinancing.model.dashboard.DashboardTimeline
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.OnStartMenuClickListener
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.StartViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.BankAccountsViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.bank_accounts.OnBankAccountClickListener
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.budget_detail.BudgetDetailViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.funding.FundingViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.key_numbers.KeyNumbersViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.result.ResultViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.timeline.TimelineViewHolder
import com.brivotra.invoicefinancing.ui.dashboard.viewholders.to_receive.AmountToReceiveViewHolder

class DashboardAdapter(
        private val mContext: Context,
        private var onStartMenuListener: OnStartMenuClickListener?,
        private var onBankAccountClickListener: OnBankAccountClickListener?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnStartMenuClickListener {

    /**
     * updateData replaces this list without notifying RecyclerView, so the caller must trigger a
     * refresh after calling it.
     */
    private var dashboardData: List<DashboardCard> = listOf()

    /**
     * For example, with cards [START, FUNDING], viewType 1 reads dashboardData[1], finds FUNDING
     * and returns a FundingViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the item position (see getItemViewType)
        return when(dashboardData[viewType].cardType){
            // each cardType picks a holder; any other code falls back to the start
            // card.
            DashboardCard.START -> getItemViewStart(parent)
            // The bank account holder is the only one given the click listener, which may be null.
            // The result and budget holders also receive mContext.
            DashboardCard.BANK_ACCOUNT -> getItemViewBankAccount(parent)
            DashboardCard.FUNDING -> getItemViewFunding(parent)
            DashboardCard.MAIN_NUMBERS -> getItemViewMainNumber(parent)
            DashboardCard.RESULT -> getItemViewResult(parent)
            DashboardCard.BUDGET_DETAIL -> getItemViewBudgetDetail(parent)
            DashboardCard.TIMELINE -> getItemViewTimeline(parent)
            DashboardCard.AMOUNT_TO_RECEIVE -> getItemViewAmountToReceive(parent)
            else -> getItemViewStart(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // START and unknown card types are not bound, because the start card takes no data.
        when(dashboardData[position].cardType){
            // Each cast depends on the holder having been built for the same cardType at this
            // position. If the list is replaced so that a position's cardType changes while an
            // older holder for that view type is reused, the cast throws ClassCastException.
            DashboardCard.BANK_ACCOUNT -> (holder as BankAccountsViewHolder).updateBankAccountsList(getBankAccountsData(position))
            DashboardCard.FUNDING -> (holder as FundingViewHolder).bind(getFundingData(position))
            DashboardCard.MAIN_NUMBERS -> (holder as KeyNumbersViewHolder).bind(getKeyFigureData(position))
            DashboardCard.RESULT -> (holder as ResultViewHolder).bind(getResultsData(position))
            DashboardCard.BUDGET_DETAIL -> (holder as BudgetDetailViewHolder).bind(getBudgetData(position))
            DashboardCard.TIMELINE -> (holder as TimelineViewHolder).bind(getTimelineData(position))
            DashboardCard.AMOUNT_TO_RECEIVE -> (holder as AmountToReceiveViewHolder).bind(getAmountToReceiveData(position))
        }
    }

    override fun getItemCount(): Int {
        return dashboardData.size
    }

    private fun getItemViewStart(parent: ViewGroup): StartViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_start, parent, false)
        // The start holder receives this adapter as its OnStartMenuClickListener, so its menu
        // touches pass through onTouchStartMenu.
        return StartViewHolder(layout, this)
    }

    private fun getItemViewBankAccount(parent: ViewGroup): BankAccountsViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_bank_account, parent, false)
        return BankAccountsViewHolder(layout, mContext, onBankAccountClickListener)
    }

    private fun getItemViewFunding(parent: ViewGroup): FundingViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_funding, parent, false)
        return FundingViewHolder(layout)
    }

    private fun getItemViewMainNumber(parent: ViewGroup): KeyNumbersViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_main_numbers, parent, false)
        return KeyNumbersViewHolder(layout)
    }

    private fun getItemViewResult(parent: ViewGroup): ResultViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_result, parent, false)
        return ResultViewHolder(layout, mContext)
    }

    private fun getItemViewBudgetDetail(parent: ViewGroup): BudgetDetailViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_budget_detail, parent, false)
        return BudgetDetailViewHolder(layout, mContext)
    }

    private fun getItemViewTimeline(parent: ViewGroup): TimelineViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_timeline, parent, false)
        return TimelineViewHolder(layout)
    }

    private fun getItemViewAmountToReceive(parent: ViewGroup): AmountToReceiveViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.row_dashboard_amount_to_receive, parent, false)
        return AmountToReceiveViewHolder(layout)
    }

    private fun getBankAccountsData(position: Int): DashboardBankAccounts {
        // These getters work only if whoever builds dashboardData pairs each cardType with its
        // matching subclass. A mismatch throws ClassCastException while binding.
        return dashboardData[position] as DashboardBankAccounts
    }

    private fun getFundingData(position: Int): DashboardFunding {
        return dashboardData[position] as DashboardFunding
    }

    private fun getKeyFigureData(position: Int): DashboardKeyFigure {
        return dashboardData[position] as DashboardKeyFigure
    }

    private fun getResultsData(position: Int): DashboardResults {
        return dashboardData[position] as DashboardResults
    }

    private fun getBudgetData(position: Int): DashboardBudget {
        return dashboardData[position] as DashboardBudget
    }

    private fun getTimelineData(position: Int): DashboardTimeline {
        return dashboardData[position] as DashboardTimeline
    }

    private fun getAmountToReceiveData(position: Int): DashboardAmountToReceive {
        return dashboardData[position] as DashboardAmountToReceive
    }

    override fun onTouchStartMenu() {
        // With a null listener the touch is ignored.
        onStartMenuListener?.onTouchStartMenu()
    }

    fun updateData(dashboardData: List<DashboardCard>) {
        // Stores the caller's list reference as given, with no notify call.
        this.dashboardData = dashboardData
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a recycled holder only at the
     * same position it was created for.
     */
    override fun getItemViewType(position: Int) = position
}
