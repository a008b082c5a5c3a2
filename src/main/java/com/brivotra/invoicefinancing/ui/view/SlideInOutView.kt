/*
 * Base layout for a panel that slides up from the bottom over a tappable overlay. A subclass
 * inflates its content through initView. Then slideIn shows the view and animates the sliding part
 * in. slideOut animates it away, and the view is hidden and onSlideOutEnd called only once that
 * animation ends.
 */
package com.brivotra.invoicefinancing.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.brivotra.invoicefinancing.R

abstract class SlideInOutView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    private var mOverlayLayout: View? = null
    private var mSlidingLayout: View? = null
    private var mSlideInBottom: Animation? = null
    private var mSlideOutBottom: Animation? = null

    init {
        // load the animations from xml resources
        mSlideInBottom = AnimationUtils.loadAnimation(context, R.anim.translate_in_option_view)
        mSlideOutBottom = AnimationUtils.loadAnimation(context, R.anim.translate_out_option_view)
        mSlideOutBottom?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // nothing to do here
            }

            override fun onAnimationRepeat(animation: Animation) {
                // nothing to do here
            }

            // Hiding waits for the end of the out animation, because making the view GONE sooner
            // would cut the animation off before it is seen.
            override fun onAnimationEnd(animation: Animation) {
                visibility = GONE
                onSlideOutEnd()
            }
        })
    }

    /**
     * Subclasses must call this before slideIn or slideOut, because until then both view
     * references are null and those calls animate nothing.
     */
    protected fun initView(layoutId: Int, overlayId: Int, slidingId: Int) {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        mOverlayLayout = findViewById(overlayId)
        mSlidingLayout = findViewById(slidingId)
    }

    fun slideOut() {
        mSlidingLayout?.startAnimation(mSlideOutBottom)
    }

    open fun slideIn() {
        visibility = VISIBLE
        mSlidingLayout?.startAnimation(mSlideInBottom)

        // A new listener is set on each slideIn and replaces the earlier one, so a tap on the
        // overlay always starts the slide-out.
        mOverlayLayout?.setOnClickListener { // dismiss if tapped outside
            slideOut()
        }
    }

    protected open fun onSlideOutEnd() {
        // override in subclasses to do more stuff if needed
    }

}
