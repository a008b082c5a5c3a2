/*
 * Shows one invoice action as an icon button with a title beneath. Every constructor calls init,
 * which inflates view_action_image into this view and looks up the button and title, so the
 * lateinit fields are set before any other method runs. updateAction sets the button's id, title
 * and icon from an action code. Click listeners and enabled state go to the inner button, not the
 * tile itself.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.actions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Invoice
import com.google.android.material.button.MaterialButton

class CircleActionView : LinearLayout {

    private lateinit var actionButton: MaterialButton
    private lateinit var tvTitle: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the inflated views become this view's children, which is why the
        // findViewById calls below on this view find them.
        inflater.inflate(R.layout.view_action_image, this, true)
        this.actionButton = findViewById(R.id.actionButton)
        this.tvTitle = findViewById(R.id.actionTitle)
    }

    /**
     * Takes a string resource id for the title; a null drawable leaves the button without an icon.
     */
    private fun updateView(resTextView: Int, drawable: Drawable?) {
        tvTitle.setText(resTextView)
        actionButton.icon = drawable
    }

    fun enableAction() {
        actionButton.isEnabled = true
    }

    /**
     * Only the inner button is disabled, so a listener set via setOnClickListener stops firing
     * while the tile itself stays enabled.
     */
    fun disableAction() {
        actionButton.isEnabled = false
    }

    /**
     * The listener is registered on the button, so the View it receives is the button, whose id is
     * the action code that ActionsLayout reads.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        actionButton.setOnClickListener(onClickListener)
    }

    fun updateAction(actionId: Int) {
        // The action type doubles as the button id so clicks can be dispatched by id. Generated
        // view ids can be as small, so the button saves no state that a restore would hand to
        // another view with its id.
        actionButton.id = actionId
        actionButton.isSaveEnabled = false
        // Payment, credit note and invoiced share the euro icon and differ only by title. An unlisted type still
        // sets the id but leaves the title and icon unchanged.
        when (actionId) {
            Invoice.ACTION_SEND -> {
                updateView(R.string.action_send, ContextCompat.getDrawable(context, R.drawable.ic_send))
            }
            Invoice.ACTION_DELETE -> {
                updateView(R.string.delete, ContextCompat.getDrawable(context, R.drawable.ic_delete))
            }
            Invoice.ACTION_SKETCH -> {
                updateView(R.string.preview, ContextCompat.getDrawable(context, R.drawable.ic_preview))
            }
            Invoice.ACTION_ATTACHMENT -> {
                updateView(R.string.attachments, ContextCompat.getDrawable(context, R.drawable.ic_attachment))
            }
            Invoice.ACTION_CLONE -> {
                updateView(R.string.option_clone, ContextCompat.getDrawable(context, R.drawable.ic_clone))
            }
            Invoice.ACTION_REJECTED -> {
                updateView(R.string.option_reject, ContextCompat.getDrawable(context, R.drawable.ic_close))
            }
            Invoice.ACTION_ACCEPTED -> {
                updateView(R.string.option_accept, ContextCompat.getDrawable(context, R.drawable.ic_accept))
            }
            Invoice.ACTION_CREDIT_NOTE -> {
                updateView(R.string.credit_note_title, ContextCompat.getDrawable(context, R.drawable.ic_euro))
            }
            Invoice.ACTION_PAYMENT -> {
                updateView(R.string.payment_title, ContextCompat.getDrawable(context, R.drawable.ic_euro))
            }
            Invoice.ACTION_INVOICED -> {
                updateView(R.string.option_invoice, ContextCompat.getDrawable(context, R.drawable.ic_euro))
            }
        }
    }
}
