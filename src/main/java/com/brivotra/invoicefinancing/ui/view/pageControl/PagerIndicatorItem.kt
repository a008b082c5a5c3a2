/*
 * Wraps one dot View of a page indicator whose background swaps between a selected and an
 * unselected drawable. The two secondary constructors size the dot, set its margins and pick its
 * starting drawable. changeSelectionState then flips the flag and swaps the background, so moving
 * the selection means toggling both the old item and the new one.
 */
package com.brivotra.invoicefinancing.ui.view.pageControl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.util.DimenUtils

class PagerIndicatorItem(
    private val context: Context,
    private val selectedDrawableRes: Int = R.drawable.circle_primary,
    private val unselectedDrawableRes: Int = R.drawable.circle_primary_transparent,
    private var isSelected: Boolean = false
) {
    constructor(isSelected: Boolean, context: Context) : this(
        context,
        R.drawable.circle_primary,
        R.drawable.circle_primary_transparent,
        isSelected
    ) {
        // Secondary constructor bodies run after all property initializers, so the two drawables
        // are already loaded when init reads them.
        init()
    }

    constructor(isSelected: Boolean, context: Context, unselectedDrawableRes: Int) : this(
        context,
        R.drawable.circle_primary,
        unselectedDrawableRes,
        isSelected
    ) {
        init()
    }

    var viewPagerIndicator = View(context)

    private var unselectedDrawable = context?.let {
        ContextCompat.getDrawable(context, unselectedDrawableRes)
    }

    private var selectedDrawable = context?.let {
        ContextCompat.getDrawable(context, selectedDrawableRes)
    }

    private fun init() {
        viewPagerIndicator.background =
            if (isSelected) selectedDrawable else unselectedDrawable
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Width and height come from the same dimension resource, so the dot is always square.
        layoutParams.width =
            context.resources.getDimensionPixelSize(R.dimen.indicator_item_size)
        layoutParams.height =
            context.resources.getDimensionPixelSize(R.dimen.indicator_item_size)
        layoutParams.setMargins(
            8,
            DimenUtils.convertDpToPixel(16, context),
            8,
            DimenUtils.convertDpToPixel(16, context)
        )
        viewPagerIndicator.layoutParams = layoutParams
    }

    /**
     * This toggles instead of setting a value, so calling it twice restores the first look, and
     * callers must keep track of which item is currently selected.
     */
    fun changeSelectionState() {
        isSelected = !isSelected
        viewPagerIndicator.background =
            if (isSelected) selectedDrawable else unselectedDrawable
    }
}
