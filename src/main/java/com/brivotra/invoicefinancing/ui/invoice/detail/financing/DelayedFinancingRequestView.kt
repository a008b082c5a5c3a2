/*
 * A sliding panel that asks whether to send an invoice later or return it to draft, and tells the
 * listener the choice only once the panel has finished sliding out. The radio group records the
 * choice. OK marks the result as confirmed and then slides out. Cancel only slides out, so
 * onSlideOutEnd reports nothing.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.financing

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.view.SlideInOutView

class DelayedFinancingRequestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : SlideInOutView(context, attrs, defStyle) {

    private var listener: OnDelayedFinancingRequestListener? = null
    /**
     * Holds Activity.RESULT_OK only from an OK click until the slide-out ends, and 0 at all other
     * times.
     */
    private var result = 0
    /**
     * Any checked id other than rb_back_to_draft, including no selection, leads to
     * onSendInvoiceDelayed.
     */
    private var isBackToDraft = false

    init {
        initView(R.layout.view_delay_financing_request, R.id.layout_overlay, R.id.layout_financing_request)

        findViewById<RadioGroup>(R.id.rg_financing_request).setOnCheckedChangeListener { _, checkedId -> isBackToDraft = checkedId == R.id.rb_back_to_draft }
        findViewById<View>(R.id.btn_ok).setOnClickListener {
            result = Activity.RESULT_OK
            slideOut()
        }
        findViewById<View>(R.id.btn_cancel).setOnClickListener { slideOut() }
    }

    override fun onSlideOutEnd() {
        val confirmed = result == Activity.RESULT_OK
        // The reset means a later cancel cannot reuse an earlier OK.
        result = 0
        if (confirmed) {
            if (isBackToDraft) {
                listener?.onInvoiceBackToDraft()
            } else {
                listener?.onSendInvoiceDelayed()
            }
        }
    }


    fun setOnDelayedFinancingRequestListener(listener: OnDelayedFinancingRequestListener?) {
        this.listener = listener
    }
}
