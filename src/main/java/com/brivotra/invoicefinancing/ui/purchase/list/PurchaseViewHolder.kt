/*
 * Fills one purchase row's five text views from a SummaryPurchase. The number goes through the
 * hash_number string, the date and amount through StringUtils, and the status text and background
 * come from a Status built from status, document type and resources. The views are looked up once
 * in the constructor, so a holder stays tied to the row view it was created with.
 */
package com.brivotra.invoicefinancing.ui.purchase.list

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase
import com.brivotra.invoicefinancing.util.StringUtils

class PurchaseViewHolder(view: View, private val resources: Resources) {

    private val tvNumber: TextView = view.findViewById(R.id.tv_purchase_number)
    private val tvTotal: TextView = view.findViewById(R.id.tv_purchase_total)
    private val tvFullNameCreditor: TextView = view.findViewById(R.id.tv_purchase_creditor_fullname)
    private val tvStatus: TextView = view.findViewById(R.id.tv_purchase_status)
    private val tvDate: TextView = view.findViewById(R.id.tv_purchase_date)

    fun bind(purchase: SummaryPurchase) {
        tvNumber.text = resources.getString(R.string.hash_number, purchase.number.toString())
        tvDate.text = StringUtils.formatDateToDayMonthFullYear(purchase.date)
        tvFullNameCreditor.text = purchase.creditorName
        val status = Status(purchase.status, purchase.documentType, resources)
        tvStatus.text = status.statusNameUpperCase
        tvStatus.background = status.drawableAllCorner

        // IMPORTANT: we force the negative value for a credit note
        var totalAmount = Math.abs(purchase.totalAmount)
        // Taking abs first makes the sign independent of how the amount is stored: 120.0 or -120.0
        // shows as -120.0 for a credit note and as 120.0 for any other type.
        if (purchase.documentType == DocumentType.CREDIT_NOTE) totalAmount *= -1

        tvTotal.text = StringUtils.formatDoubleToCurrencyFormat(totalAmount, purchase.currency)
    }
}
