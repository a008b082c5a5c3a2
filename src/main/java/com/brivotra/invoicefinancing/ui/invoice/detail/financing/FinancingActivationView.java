/*
 * Lets the user switch financing on or off for one Financing, and shows a progress bar in place of
 * the switch while a change is pending. A touch flag separates user toggles from programmatic
 * setIsChecked calls, so only toggles that follow a touch reach the listener. The Financing given
 * to setFinancing decides whether turning the switch on becomes a debtor limit increase request
 * instead of an activation change. setIsChecked brings the switch back after the progress state,
 * and the colour methods recolour its thumb and track.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.financing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.business.Financing;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Displays a switch to turn financing on or off, replaced by a progress bar while a change is pending.
 */
public class FinancingActivationView extends LinearLayout {

    private final Context mContext;

    private SwitchMaterial mSwitchFunding;
    private ProgressBar mProgressBar;

    /**
     * Set by a touch on the switch and cleared by the next checked change that the touch causes.
     */
    private boolean isTouched = false;

    private OnFinancingActivationChangeListener onFinancingActivationChangeListener;
    private Financing financing;

    public FinancingActivationView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FinancingActivationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public FinancingActivationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public void setOnFinancingActivationChangeListener(OnFinancingActivationChangeListener onFinancingActivationChangeListener) {
        this.onFinancingActivationChangeListener = onFinancingActivationChangeListener;
    }

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.row_financing_activation, this, true);

        mSwitchFunding = findViewById(R.id.switch_financing);
        // Returning false lets the switch still handle the touch and toggle itself.
        mSwitchFunding.setOnTouchListener((v, event) -> {
            isTouched = true;
            return false;
        });

        mSwitchFunding.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Programmatic setChecked calls arrive here with the flag false and are ignored.
            if (isTouched) {
                isTouched = false;
                // With no Financing set, a user toggle flips the switch but notifies nobody and
                // shows no progress bar.
                if (financing != null) {
                    // For example, turning the switch on when the debtor limit status is set,
                    // nothing is requested, auto-finance-all is off and an increase opportunity
                    // exists asks for a debtor increase instead; the switch stays visible and
                    // checked. Every other toggle, including every toggle off, takes the else
                    // branch.
                    if (isChecked
                            && financing.isDebtorLimitStatus()
                            && !financing.isRequested()
                            && !financing.isAutoFinanceAll() && financing.isDebtorLimitIncreaseOpportunity()) {
                        if (onFinancingActivationChangeListener != null) {
                            onFinancingActivationChangeListener.onRequestDebtorIncrease();
                        }
                    } else {
                        // The progress bar hides the switch until a caller restores it with
                        // setIsChecked.
                        showProgressBar();
                        if (onFinancingActivationChangeListener != null) {
                            onFinancingActivationChangeListener.onFinancingActivationChange(isChecked);
                        }
                    }
                }
            }
        });

        mProgressBar = findViewById(R.id.progress_bar);
    }

    /**
     * Ends the pending state by hiding the progress bar, showing the switch and setting its state;
     * the checked listener ignores this change while the touch flag is clear.
     */
    public void setIsChecked(boolean isChecked) {
        mProgressBar.setVisibility(GONE);
        mSwitchFunding.setVisibility(VISIBLE);
        mSwitchFunding.setChecked(isChecked);
    }

    public void setFinancing(Financing financing) {
        this.financing = financing;
    }

    public void showProgressBar() {
        mSwitchFunding.setVisibility(GONE);
        mProgressBar.setVisibility(VISIBLE);
    }

    /**
     * In each array, index 0 matches the unchecked state and index 1 the checked state: unchecked
     * uses a light gray thumb and a very light gray track, and checked uses a green thumb and a
     * transparent green track.
     */
    public void showGreenSwitch() {
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        final int[] colorThum = new int[]{
                ContextCompat.getColor(mContext, R.color.light_gray),
                ContextCompat.getColor(mContext, R.color.green),
        };
        final int[] colorTrack = new int[]{
                ContextCompat.getColor(mContext, R.color.very_light_gray),
                ContextCompat.getColor(mContext, R.color.green_transparent),
        };
        DrawableCompat.setTintList(
                DrawableCompat.wrap(mSwitchFunding.getThumbDrawable()),
                new ColorStateList(states, colorThum));
        DrawableCompat.setTintList(
                DrawableCompat.wrap(mSwitchFunding.getTrackDrawable()),
                new ColorStateList(states, colorTrack));
    }

    /**
     * Uses the same state layout as showGreenSwitch, with orange and transparent orange for the
     * checked state.
     */
    public void showOrangeSwitch() {
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        final int[] colorThum = new int[]{
                ContextCompat.getColor(mContext, R.color.light_gray),
                ContextCompat.getColor(mContext, R.color.orange),
        };
        final int[] colorTrack = new int[]{
                ContextCompat.getColor(mContext, R.color.very_light_gray),
                ContextCompat.getColor(mContext, R.color.orange_transparent),
        };
        DrawableCompat.setTintList(
                DrawableCompat.wrap(mSwitchFunding.getThumbDrawable()),
                new ColorStateList(states, colorThum));
        DrawableCompat.setTintList(
                DrawableCompat.wrap(mSwitchFunding.getTrackDrawable()),
                new ColorStateList(states, colorTrack));
    }
}
