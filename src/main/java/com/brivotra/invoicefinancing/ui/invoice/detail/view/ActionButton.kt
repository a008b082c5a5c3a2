/*
 * Compound row that inflates a title-and-icon layout into itself and can fill both from XML
 * attributes. It forwards its own clicks to one registered ActionButtonClickListener. The view is
 * its own OnClickListener and onClick passes the button itself on. setEnabled detaches or
 * reattaches that click handling and recolors the text and icon to match.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.brivotra.invoicefinancing.R

class ActionButton : LinearLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Only this two-argument constructor reads the ActionButton styleable attributes; the other
     * constructors keep whatever the inflated layout shows.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // init must run before the attribute reads below, because it assigns the lateinit
        // actionTitle and actionImage they write to.
        init()
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ActionButton, 0, 0)
        try {
            if (typedArray.hasValue(R.styleable.ActionButton_actionButtonTitle)) {
                actionTitle.text = typedArray.getString(R.styleable.ActionButton_actionButtonTitle)
            }
            if (typedArray.hasValue(R.styleable.ActionButton_actionButtonImage)) {
                actionImage.setImageDrawable(typedArray.getDrawable(R.styleable.ActionButton_actionButtonImage))
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading a string or drawable
            // throws.
            typedArray.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private lateinit var actionTitle: TextView
    private lateinit var actionImage: AppCompatImageView

    private var mActionButtonClickListener: ActionButtonClickListener? = null

    private fun init() {
        inflate(context, R.layout.row_action_button, this)
        actionTitle = findViewById(R.id.actionTitle)
        actionImage = findViewById(R.id.actionImage)
        // Outside code calling setOnClickListener would replace this handler and stop calls to the
        // action listener.
        setOnClickListener(this)
    }

    fun setOnActionClickListener(mActionButtonClickListener: ActionButtonClickListener) {
        this.mActionButtonClickListener = mActionButtonClickListener
    }

    /**
     * The clicked view argument is ignored and the button itself is passed on; with no listener
     * set, nothing happens.
     */
    override fun onClick(v: View) {
        mActionButtonClickListener?.onActionClick(this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling restores this view as click handler and gray colors; disabling removes the
        // handler and dims the title and icon to light_gray.
        if (enabled) {
            setOnClickListener(this)
            actionTitle.setTextColor(ContextCompat.getColor(context, R.color.gray))
            actionImage.setColorFilter(ContextCompat.getColor(context, R.color.gray))
        } else {
            setOnClickListener(null)
            actionTitle.setTextColor(ContextCompat.getColor(context, R.color.light_gray))
            actionImage.setColorFilter(ContextCompat.getColor(context, R.color.light_gray))
        }
    }
}
