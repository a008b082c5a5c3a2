/*
 * A horizontal row of page indicators, one per page, with one of them marked as current.
 * setNumberOfPages rebuilds the row from scratch. setCurrentPosition moves the selection by
 * calling changeSelectionState on the old item and then on the new one. The current position is
 * stored even when no indicators exist, so it is applied the next time the row is built.
 */
package com.brivotra.invoicefinancing.ui.view.pageControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brivotra.invoicefinancing.R;

import java.util.ArrayList;

public class PageControlView extends LinearLayout {

    //@formatter:off
    protected ArrayList<PagerIndicatorItem> mPagerIndicatorItems = new ArrayList<>();
    private int mCurrentPosition = 0;
    /**
     * When true, a one-page count shows no indicator at all.
     */
    private boolean isHidesForSinglePage = true;
    /**
     * Passed to each new indicator, so changing it affects only rows built afterwards.
     */
    private int unselectedDrawableRes = R.drawable.circle_primary_transparent;
    //@formatter:on

    public PageControlView(Context context) {
        super(context);
        init();
    }

    public PageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setHidesForSinglePage(boolean hidesForSinglePage) {
        isHidesForSinglePage = hidesForSinglePage;
    }

    public void setUnselectedDrawableRes(int unselectedResId) {
        this.unselectedDrawableRes = unselectedResId;
    }

    public void setCurrentPosition(int currentPosition) {
        // With an empty list or an out-of-range index, get throws and the exception is swallowed.
        // finally still stores the new position for the next setNumberOfPages.
        try {
            mPagerIndicatorItems.get(mCurrentPosition).changeSelectionState();
            mCurrentPosition = currentPosition;
            mPagerIndicatorItems.get(currentPosition).changeSelectionState();
        } catch (Exception e) {
            // Do nothing
        } finally {
            mCurrentPosition = currentPosition;
        }
    }

    public void setNumberOfPages(int number) {
        // Old page indicator items are discarded
        mPagerIndicatorItems = new ArrayList<>();
        removeAllViews();

        // Zero pages, or one page while hiding is on, leave the row empty, because the list and
        // views were already cleared above.
        if (number == 0) {
            return;
        } else if (number == 1 && isHidesForSinglePage) {
            return;
        }

        // Each item starts unselected, and the item at the stored position is then marked. That
        // position must therefore be below number.
        for (int i = 0; i < number; ++i) {
            PagerIndicatorItem pagerIndicatorItem = new PagerIndicatorItem(false, getContext(), unselectedDrawableRes);
            mPagerIndicatorItems.add(pagerIndicatorItem);
            addView(pagerIndicatorItem.getViewPagerIndicator());
        }
        // Mark the current position as selected
        mPagerIndicatorItems.get(mCurrentPosition).changeSelectionState();
    }
}
