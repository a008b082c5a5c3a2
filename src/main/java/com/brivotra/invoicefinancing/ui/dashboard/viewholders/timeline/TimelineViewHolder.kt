/*
 * Fills six text views from a DashboardTimeline, one each for the amount to pay and to receive in
 * the due, 30-days and sup-30-days rows. The timeline formats every amount itself, using the
 * currency this holder read from UserData when it was created. Views are looked up once per
 * holder, and bind only sets their text, so it can be called again on recycling.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders.timeline

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.dashboard.DashboardTimeline
import com.brivotra.invoicefinancing.model.locale.Currency
import com.brivotra.invoicefinancing.preferences.UserData

class TimelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read once per holder and reused for all six amounts on every bind.
     */
    private val mCurrency: Currency = UserData.currency

    private val dueToPay: TextView = view.findViewById(R.id.tv_timeline_due_to_pay)
    private val dueToReceive: TextView = view.findViewById(R.id.tv_timeline_due_to_receive)
    private val m30DaysToPay: TextView = view.findViewById(R.id.tv_timeline_30_days_to_pay)
    private val m30DaysToReceive: TextView = view.findViewById(R.id.tv_timeline_30_days_to_receive)
    private val mSup30DaysToPay: TextView = view.findViewById(R.id.tv_timeline_sup_30_days_to_pay)
    private val mSup30DaysToReceive: TextView = view.findViewById(R.id.tv_timeline_sup_30_days_to_receive)

    /**
     * Each view is paired with one specific getter. The 30-days views take the To30Day getters and
     * the sup-30-days views take the UpTo30Day getters, so changing a pairing would show an amount
     * in the wrong row.
     */
    fun bind(dashboardTimeline: DashboardTimeline) {
        dueToPay.text = dashboardTimeline.getFormattedDueToPay(mCurrency)
        dueToReceive.text = dashboardTimeline.getFormattedDueToReceive(mCurrency)
        m30DaysToPay.text = dashboardTimeline.getFormattedTo30DayToPay(mCurrency)
        m30DaysToReceive.text = dashboardTimeline.getFormattedTo30DayToReceive(mCurrency)
        mSup30DaysToPay.text = dashboardTimeline.getFormattedUpTo30DayToPay(mCurrency)
        mSup30DaysToReceive.text = dashboardTimeline.getFormattedUpTo30DayToReceive(mCurrency)
    }

}
