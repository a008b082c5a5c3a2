/*
 * One row of the financing detail, with a title, a coloured status label, a disclosure chevron and
 * a button that opens NoFinancingContractActivity. The button and the label take turns:
 * showNoContract shows the button and hides the label, while each status method hides the button,
 * shows the label and sets its text and tint. Tint lists are built once in init from colour
 * resources and reused on each state change. Chevron visibility and direction are handled
 * separately by the disclose methods.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.financing;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivotra.invoicefinancing.R;

public class FinancingAcceptanceView extends LinearLayout {

    /**
     * Kept for inflation, colour lookups and starting the contract activity from the button.
     */
    private final Context mContext;

    private TextView acceptanceTitle;
    private Button acceptanceStatus;
    private ImageView acceptanceChevron;
    private Button acceptanceButton;

    private ColorStateList primaryTint;
    private ColorStateList orangeTint;
    private ColorStateList redTint;
    private ColorStateList grayTint;

    public FinancingAcceptanceView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FinancingAcceptanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public FinancingAcceptanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Shared by all three constructors; it inflates the row layout as children of this view before
     * the findViewById lookups, which would otherwise return null.
     */
    private void init() {
        final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.row_financing_acceptance, this, true);

        acceptanceTitle = findViewById(R.id.acceptanceTitle);
        acceptanceStatus = findViewById(R.id.acceptanceStatus);
        acceptanceChevron = findViewById(R.id.acceptanceChevron);
        acceptanceButton = findViewById(R.id.acceptanceButton);

        findViewById(R.id.acceptanceButton).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NoFinancingContractActivity.class);
            mContext.startActivity(intent);
        });

        primaryTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.primary));
        orangeTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.orange));
        redTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.red));
        grayTint = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray));
    }

    /**
     * Through hideStatus, this also hides the chevron.
     */
    public void showNoContract() {
        showActiveButton();
        hideStatus();
    }

    private void showActiveButton() {
        acceptanceButton.setVisibility(View.VISIBLE);
    }

    private void hideActiveButton() {
        acceptanceButton.setVisibility(View.GONE);
    }

    /**
     * Leaves the chevron unchanged; the status methods below decide whether it shows.
     */
    public void showStatus() {
        hideActiveButton();
        acceptanceStatus.setVisibility(View.VISIBLE);
    }

    public void hideStatus() {
        acceptanceStatus.setVisibility(View.GONE);
        hideDisclose();
    }

    public void showFundableStatus() {
        showStatus();
        hideDisclose();
        acceptanceStatus.setText(R.string.fundable);
        acceptanceStatus.setBackgroundTintList(primaryTint);
    }

    /**
     * Does not touch the chevron, so the chevron keeps whatever state an earlier call left.
     */
    public void showFinancingWaiting() {
        showStatus();
        acceptanceStatus.setText(R.string.pending);
        acceptanceStatus.setBackgroundTintList(orangeTint);
    }

    /**
     * Shows the chevron and resets it to the down arrow.
     */
    public void showNotEligibleStatus() {
        showStatus();
        showDisclose();
        acceptanceStatus.setText(R.string.not_eligible);
        acceptanceStatus.setBackgroundTintList(redTint);
    }

    /**
     * Works like the no-argument variant, except that the label shows the given grouping text on a
     * gray tint instead of the red not-eligible string.
     */
    public void showNotEligibleStatus(String debtorAccountGrouping) {
        showStatus();
        showDisclose();
        acceptanceStatus.setText(debtorAccountGrouping);
        acceptanceStatus.setBackgroundTintList(grayTint);
    }

    public void showDisclose() {
        acceptanceChevron.setVisibility(View.VISIBLE);
        showDownDisclose();
    }

    public void hideDisclose() {
        acceptanceChevron.setVisibility(View.GONE);
    }

    /**
     * These two methods only swap the icon; showDisclose and hideDisclose control visibility.
     */
    public void showUpDisclose() {
        acceptanceChevron.setImageResource(R.drawable.ic_chevron_up);
    }

    public void showDownDisclose() {
        acceptanceChevron.setImageResource(R.drawable.ic_chevron_down);
    }

    public void setText(String title) {
        acceptanceTitle.setText(title);
    }

}
