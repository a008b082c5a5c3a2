/*
 * Hosts the start-menu list fragment and slides it open or shut using three states: collapsed,
 * expanded or animating. init puts a fresh list fragment into this container and marks the menu
 * collapsed. Expand runs only when collapsed and collapse only when expanded, so calls made
 * mid-animation are ignored. Each animation's listener sets the animating state on start and the
 * target state on end, and a collapse also hides this view, plus an optional parent view, once it
 * finishes. Slide distances come from the fragment's list height.
 */
package com.brivotra.invoicefinancing.ui.dashboard.startMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.brivotra.invoicefinancing.util.SlideAnimation;

public class StartMenuListFrameLayout extends FrameLayout {
    // Animation
    private static final int DURATION_FAST = 10;
    /**
     * Durations are in milliseconds: 300 for normal moves, 10 for the fast collapse, which is
     * close to instant.
     */
    private static final int DURATION_DEFAULT = 300;

    // List properties
    private StartMenuListFragment mStartMenuListFragment;

    // Expand / collapse start menu
    private int mStartMenuState;
    /**
     * STATE_IN_ANIMATION is 0, the default of an int field, so before init runs neither
     * isCollapsed nor isExpanded is true, and both expand and collapse do nothing.
     */
    private static final int STATE_IN_ANIMATION = 0;
    private static final int STATE_EXPAND = 1;
    private static final int STATE_COLLAPSE = 2;

    public StartMenuListFrameLayout(Context context) {
        super(context);
    }

    public StartMenuListFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StartMenuListFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(FragmentManager fm) {
        // Start fragment
        mStartMenuListFragment = StartMenuListFragment.newInstance();
        // commitAllowingStateLoss lets init run even after the host's state has been saved, at the
        // cost that this change may be lost when that state is restored.
        fm.beginTransaction().replace(this.getId(), mStartMenuListFragment).commitAllowingStateLoss();

        // Set state
        mStartMenuState = STATE_COLLAPSE;
    }

    public void expandStartMenu() {
        expandStartMenu(null, DURATION_DEFAULT);
    }

    public void expandStartMenu(View parentView) {
        expandStartMenu(parentView, DURATION_DEFAULT);
    }

    /**
     * Views are made visible before the animation starts so the slide can be seen; a null
     * parentView leaves the parent untouched. getListHeight needs the fragment's view to have been
     * created.
     */
    private void expandStartMenu(View parentView, int duration) {
        if (isCollapsed()) {
            if (parentView != null) {
                parentView.setVisibility(View.VISIBLE);
            }
            this.setVisibility(View.VISIBLE);
            Animation a = new SlideAnimation(this, 0, mStartMenuListFragment.getListHeight());
            a.setInterpolator(new AccelerateInterpolator());
            a.setDuration(duration);
            this.setAnimation(a);
            this.startAnimation(a);

            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mStartMenuState = STATE_IN_ANIMATION;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mStartMenuState = STATE_EXPAND;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Not used
                }
            });
        }
    }

    public void collapseStartMenu() {
        collapseStartMenu(null, DURATION_DEFAULT);
    }

    public void collapseStartMenu(final View parentView) {
        collapseStartMenu(parentView, DURATION_DEFAULT);
    }

    public void collapseStartMenuFast() {
        collapseStartMenu(null, DURATION_FAST);
    }

    public void collapseStartMenuFast(final View parentView) {
        collapseStartMenu(parentView, DURATION_FAST);
    }

    public void collapseStartMenu(final View parentView, int duration) {
        if (isExpanded()) {
            // The height arguments are swapped compared with expand, list height then 0;
            // visibility becomes GONE only in onAnimationEnd, after the slide has played.
            Animation a = new SlideAnimation(this, mStartMenuListFragment.getListHeight(), 0);
            a.setInterpolator(new AccelerateInterpolator());
            a.setDuration(duration);
            this.setAnimation(a);
            this.startAnimation(a);

            a.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mStartMenuState = STATE_IN_ANIMATION;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mStartMenuState = STATE_COLLAPSE;
                    if (parentView != null) {
                        parentView.setVisibility(View.GONE);
                    }
                    StartMenuListFrameLayout.this.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // Not used
                }
            });
        }
    }

    public boolean isCollapsed() {
        return mStartMenuState == STATE_COLLAPSE;
    }

    public boolean isExpanded() {
        return mStartMenuState == STATE_EXPAND;
    }
}
