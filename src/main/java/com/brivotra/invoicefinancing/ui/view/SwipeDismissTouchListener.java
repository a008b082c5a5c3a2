/*
 * Follows one gesture at a time through onTouch: the down records where and when it began and asks
 * canDismiss, moves become a swipe once past the slop, and the up or cancel passes the distance to
 * finish. The fields downX, downTime, tracking and swiping hold that gesture's state between
 * calls. finish springs the view back or slides it out. Only when the slide-out ends does collapse
 * shrink the view and call onDismiss.
 */
package com.brivotra.invoicefinancing.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Lets a view be swiped sideways off screen. A swipe past half the view's width (or a fast fling)
 * slides it out, folds its height to nothing and then calls onDismiss with the token; a shorter
 * swipe brings it back. A tap is left to the view, so its click listener still works.
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }

    private static final long ANIMATION_TIME = 200;

    private final View view;
    private final Object token;
    private final DismissCallbacks callbacks;
    private final int slop;
    private final int minFlingVelocity;
    /**
     * Screen coordinate from getRawX, so moving the view with setTranslationX does not shift the
     * reference, as the view-relative getX would.
     */
    private float downX;
    private long downTime;
    private boolean swiping;
    private boolean tracking;

    public SwipeDismissTouchListener(View view, Object token, DismissCallbacks callbacks) {
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
        ViewConfiguration configuration = ViewConfiguration.get(view.getContext());
        slop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float deltaX = event.getRawX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downTime = event.getEventTime();
                tracking = callbacks.canDismiss(token);
                swiping = false;
                // Returning false leaves the down to the view, so its pressed state and click
                // handling still start.
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                if (!swiping && Math.abs(deltaX) > slop) {
                    swiping = true;
                    // Stops the parent, such as a scrolling list, from taking over a sideways
                    // swipe.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Ends the press the view began, so no click follows the swipe.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    view.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    view.setTranslationX(deltaX);
                    // Fades with distance and reaches 0 at half the width: width 400 and deltaX
                    // 100 give 1 - 200/400 = 0.5. The max with 1 keeps an unmeasured view from
                    // dividing by zero.
                    view.setAlpha(Math.max(0f, 1f - 2f * Math.abs(deltaX) / Math.max(view.getWidth(), 1)));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    long duration = Math.max(event.getEventTime() - downTime, 1);
                    float velocity = Math.abs(deltaX) * 1000f / duration;
                    // Dismisses on distance or on speed. At width 400 the swipe needs more than
                    // 200 px; otherwise 150 px in 100 ms is 1500 px/s, which must exceed eight
                    // times the minimum fling velocity while the distance also exceeds four slops.
                    boolean dismiss = Math.abs(deltaX) > view.getWidth() / 2f
                            || (velocity > minFlingVelocity * 8 && Math.abs(deltaX) > slop * 4);
                    finish(dismiss, deltaX);
                    return true;
                }
                // Without a swipe the up goes to the view, which turns the press into a click.
                tracking = false;
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    finish(false, deltaX);
                }
                tracking = false;
                return false;
            default:
                return false;
        }
    }

    private void finish(boolean dismiss, float deltaX) {
        swiping = false;
        tracking = false;
        if (!dismiss) {
            // ViewPropertyAnimator keeps a listener across animations, so clearing it stops the
            // slide-out listener from running collapse after a spring-back.
            view.animate().translationX(0).alpha(1).setDuration(ANIMATION_TIME).setListener(null);
            return;
        }
        view.animate().translationX(deltaX > 0 ? view.getWidth() : -view.getWidth()).alpha(0)
                .setDuration(ANIMATION_TIME).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        collapse();
                    }
                });
    }

    /**
     * Folds the view's height to 0, calls onDismiss, then gives the view back its place and look so
     * that it can be shown again (the callback usually removes it).
     */
    private void collapse() {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final int height = view.getHeight();
        // Kept so the layout param, which may be a constant such as WRAP_CONTENT rather than
        // pixels, is put back after the callback.
        final int originalHeight = params.height;
        ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(ANIMATION_TIME);
        animator.addUpdateListener(a -> {
            params.height = (Integer) a.getAnimatedValue();
            view.setLayoutParams(params);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callbacks.onDismiss(view, token);
                view.setAlpha(1f);
                view.setTranslationX(0);
                params.height = originalHeight;
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }
}
