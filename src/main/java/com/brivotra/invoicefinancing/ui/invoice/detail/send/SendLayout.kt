/*
 * Controls a bottom option panel and its overlay inside rootView, offering send by email, by post,
 * or by post plus mail. showOverlay slides the panel in and shows the overlay, and a tap on the
 * overlay or on any action calls hideOptionsView to slide it out. The overlay's visibility serves
 * as the open or closed state: showOverlay acts only when it is GONE, hideOptionsView only when it
 * is VISIBLE. The overlay is cleared only when the slide-out animation ends. showPost and
 * showPostMail choose which post button is visible.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.send

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.invoice.detail.actions.ActionClickListener
import com.brivotra.invoicefinancing.ui.invoice.detail.view.ActionButton
import com.brivotra.invoicefinancing.ui.invoice.detail.view.PostMailButton

class SendLayout(rootView: View, private val listener: ActionClickListener?) {
    private val optionView = rootView.findViewById<View>(R.id.ll_invoice_option_view)
    private val optionOverlay = rootView.findViewById<View>(R.id.rl_invoice_overlay)
    private val sendEmailButton = rootView.findViewById<ActionButton>(R.id.sendEmailButton)
    private val sendPostButton = rootView.findViewById<ActionButton>(R.id.sendPostButton)
    private val sendPostEmailButton = rootView.findViewById<PostMailButton>(R.id.sendPostMailButton)
    /**
     * Both animations are loaded once and reused for every open and close, so the end listener set
     * in init stays attached to slideOutBottom.
     */
    private val slideInBottom: Animation = AnimationUtils.loadAnimation(rootView.context, R.anim.translate_in_option_view)
    private val slideOutBottom: Animation = AnimationUtils.loadAnimation(rootView.context, R.anim.translate_out_option_view)

    init {
        // Each action closes the panel before notifying the listener; with a null listener the tap
        // only closes the panel.
        sendEmailButton.setOnActionClickListener {
            hideOptionsView()
            listener?.sendEmailClicked()
        }

        sendPostButton.setOnActionClickListener {
            hideOptionsView()
            listener?.sendPostClicked()
        }

        sendPostEmailButton.setOnPostMailActionClickListener {
            hideOptionsView()
            listener?.sendPostEmailClicked()
        }

        slideOutBottom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // The overlay is hidden here rather than in hideOptionsView, so it stays VISIBLE
                // during the slide-out and showOverlay does nothing until the animation ends.
                optionOverlay.visibility = View.GONE
                optionOverlay.setOnClickListener(null)
            }

            override fun onAnimationRepeat(animation: Animation) { }

            override fun onAnimationStart(animation: Animation) { }
        })
    }

    fun hideOptionsView() {
        if (optionOverlay.visibility == View.VISIBLE) {
            //Hide option view
            optionView.startAnimation(slideOutBottom)
            optionView.visibility = View.INVISIBLE
        }
    }

    fun showPost() {
        sendPostButton.visibility = View.VISIBLE
        sendPostEmailButton.visibility = View.GONE
    }

    fun showPostMail(invoice: Invoice) {
        sendPostEmailButton.visibility = View.VISIBLE
        sendPostButton.visibility = View.GONE
        // The email button is enabled only when isSendAsMail is true; showPost never changes it,
        // so an earlier setting remains.
        sendEmailButton.isEnabled = invoice.invoiceAction.isSendAsMail
    }

    fun showOverlay(){
        if (optionOverlay.visibility == View.GONE) {
            optionView.startAnimation(slideInBottom)
            optionView.visibility = View.VISIBLE
            optionOverlay.visibility = View.VISIBLE
            // A tap outside the panel closes it; this listener is removed again when the slide-out
            // ends.
            optionOverlay.setOnClickListener { hideOptionsView() }
        }
    }
}
