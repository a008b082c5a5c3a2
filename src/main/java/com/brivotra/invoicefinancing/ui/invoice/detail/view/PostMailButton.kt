/*
 * Row view that inflates row_post_mail_button into itself and relays its own clicks, with itself
 * as argument, to one optional listener. All three constructors run the same init.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.brivotra.invoicefinancing.R

class PostMailButton : LinearLayout, View.OnClickListener {

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Holds at most one listener; setting another replaces it, and clicks before any is set do
     * nothing.
     */
    private var clickListener: PostMailButtonClickListener? = null

    private fun init() {
        inflate(context, R.layout.row_post_mail_button, this)
        setOnClickListener(this)
    }

    fun setOnPostMailActionClickListener(listener: PostMailButtonClickListener) {
        clickListener = listener
    }

    override fun onClick(v: View) {
        clickListener?.onPostMailActionClick(this)
    }
}
