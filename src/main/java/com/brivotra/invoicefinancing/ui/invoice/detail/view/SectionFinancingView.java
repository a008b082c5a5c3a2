/*
 * Shows the financing section of an invoice detail screen from a Financing object, using a loading
 * spinner, an acceptance header, an activation switch, an expandable tooltip message and a
 * coloured footer. updateFinancingSection is the entry point. A null Financing shows only the
 * spinner. Otherwise the status is tested in a fixed order (no contract, eligible, debtor increase
 * opportunity, waiting, not eligible), and one show* helper decides which child views are visible.
 * showActivationView ties the switch state to the footer text and colour, and switch events from
 * the child activation view are passed on to the listener set on this view.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.firebase.FirebaseEvent;
import com.brivotra.invoicefinancing.model.business.Financing;
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.FinancingAcceptanceView;
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.FinancingActivationView;
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.OnFinancingActivationChangeListener;

import java.util.Arrays;
import java.util.List;

public class SectionFinancingView extends LinearLayout {

	/**
	 * Kept for getSystemService during inflation and for resolving string resources in the status
	 * branches.
	 */
	private final Context mContext;
	private TextView mTvMessage;
	private TextView mTvFinancingFooter;
	private ProgressBar mProgressBar;
	private FinancingAcceptanceView mFinancingAcceptanceView;
	private FinancingActivationView mFinancingActivationView;

	/**
	 * Outer listener; it may stay null, and every forwarded callback checks it first.
	 */
	private OnFinancingActivationChangeListener onFinancingActivationChangeListener;

	public SectionFinancingView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public SectionFinancingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public SectionFinancingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		init();
	}

	public void setOnFinancingActivationChangeListener(OnFinancingActivationChangeListener onFinancingActivationChangeListener) {
		this.onFinancingActivationChangeListener = onFinancingActivationChangeListener;
	}

	private void init() {
		// Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
		// so the findViewById calls below must run after this.
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_section_financing, this, true);

		mProgressBar = findViewById(R.id.progress_financing);
		mFinancingAcceptanceView = findViewById(R.id.view_financing_acceptance);
		mFinancingActivationView = findViewById(R.id.view_financing_activation);

		// The wrapper reads the field at each callback rather than capturing it, so a listener set
		// after construction, or replaced later, still receives events.
		mFinancingActivationView.setOnFinancingActivationChangeListener(new OnFinancingActivationChangeListener() {
			@Override
			public void onFinancingActivationChange(final boolean isChecked) {
				if (onFinancingActivationChangeListener != null) {
					onFinancingActivationChangeListener.onFinancingActivationChange(isChecked);
				}
			}

			@Override
			public void onRequestDebtorIncrease() {
				if (onFinancingActivationChangeListener != null) {
					onFinancingActivationChangeListener.onRequestDebtorIncrease();
				}
			}
		});

		mTvMessage = findViewById(R.id.tv_financing_message);
		mTvFinancingFooter = findViewById(R.id.tv_financing_footer);
	}

	/**
	 * Can be called again with each new Financing; a null argument means the data is not loaded
	 * yet.
	 */
	public void updateFinancingSection(Financing financing) {
		if (financing != null) {
			hideProgressBar();

			// Clears any tooltip toggle left from an earlier call; only branches with a non-null
			// tooltip attach a new one.
			mFinancingAcceptanceView.setOnClickListener(null);

			// The activation view gets the data on every call, even in branches that hide it.
			mFinancingActivationView.setFinancing(financing);

			// no contract
			if (financing.getStatus().equalsIgnoreCase("nocontract")) {
				showNoContract();
			}
			// client eligible to financing
			else if (financing.isEligible()) {
				showEligible(financing.isRequested());
			}
			//display debtor increase opportunity
			else if ((financing.isDebtorLimitStatus() && !financing.isAutoFinanceAll() && financing.isDebtorLimitIncreaseOpportunity()) ||
					(!financing.isRequested() && financing.isDebtorLimitStatus() && financing.isWaiting() )) {
				// Reached only when not eligible. For example, eligible=false,
				// debtorLimitStatus=true, requested=false and waiting=true satisfy the second
				// clause, so showActivationView(false, true) leaves the switch off and shows the
				// will-not-be-financed footer.
				showFinancingIncreaseOpportunity(financing);
			}
			else if (financing.isWaiting())
			{
				// Here waiting is true and the second clause above failed, so either requested is
				// true or debtorLimitStatus is false.
				showFinancingWaiting(financing);
			}
			// client not eligible to financing
			else {
				// The tooltip starts collapsed; the header tap below expands it.
				hideMessage();
				mTvMessage.setText(financing.getTooltip());

				// Statuses matched exactly and case-sensitively. For example, status
				// "subscription" with tooltip "X" gives "X" followed by the action_on_web_version
				// text.
				List<String> listRef = Arrays.asList("contractinactive"
						, "subscription"
						, "novatnumber");
				if (listRef.contains(financing.getStatus())) {
					mTvMessage.setText(String.format("%s%s", mTvMessage.getText(), mContext.getString(R.string.action_on_web_version)));
				}

				// "uneligible" gets the generic not-eligible header; any other status passes
				// financing.getMessage() to the header.
				if (financing.getStatus().equalsIgnoreCase("uneligible")) {
					showNotEligible();
				} else {
					showNotEligibleStatus(financing.getMessage());
				}

				// The header tap expands the message only when there is a tooltip; otherwise the
				// disclose arrow is hidden.
				if (financing.getTooltip() != null) {
					mFinancingAcceptanceView.setOnClickListener(view -> {
                        if (mTvMessage.getVisibility() == VISIBLE) {
                            hideMessage();
                        } else {
                            showMessage();
                        }
                    });
				} else {
					mFinancingAcceptanceView.hideDisclose();
				}

				// The header label depends only on isSent, after the status view has been chosen.
				if (financing.isSent()) {
					mFinancingAcceptanceView.setText(mContext.getString(R.string.status));
				} else {
					mFinancingAcceptanceView.setText(mContext.getString(R.string.acceptance));
				}
			}
		} else {
			showProgressBar();
		}
	}

	/**
	 * Only the spinner and message are changed; the acceptance, activation and footer views keep
	 * their current visibility.
	 */
	public void showNoInternetConnection() {
		hideProgressBar();
		mTvMessage.setText(mContext.getString(R.string.must_be_connected_for_view));
		showMessage();
	}

	/**
	 * Hides every other child so only the spinner shows while loading.
	 */
	public void showProgressBar() {
		mProgressBar.setVisibility(VISIBLE);
		hideAcceptanceView();
		hideActivationView();
		hideMessage();
		hideFooter();
	}

	private void hideProgressBar() {
		mProgressBar.setVisibility(GONE);
	}

	public void showAcceptanceView() {
		mFinancingAcceptanceView.setVisibility(VISIBLE);
	}

	private void hideAcceptanceView() {
		mFinancingAcceptanceView.setVisibility(GONE);
	}

	private void showNoContract() {
		hideActivationView();
		hideMessage();
		hideFooter();

		showAcceptanceView();
		mFinancingAcceptanceView.showNoContract();
	}

	/**
	 * Logs the event on each call; isWaiting is always false here, so a requested invoice gets the
	 * green switch.
	 */
	private void showEligible(boolean isRequested) {
		FirebaseEvent.invoiceCanBeFinanced(FirebaseEvent.getInstance().getDocumentServerId());

		hideMessage();
		showAcceptanceView();

		mFinancingAcceptanceView.showFundableStatus();

		showActivationView(isRequested, false);
	}

	/**
	 * Same header as the eligible case, but with a tappable tooltip, and the switch colour follows
	 * financing.isWaiting().
	 */
	private void showFinancingIncreaseOpportunity(Financing financing) {
		hideMessage();
		showAcceptanceView();

		mFinancingAcceptanceView.showFundableStatus();

		mTvMessage.setText(financing.getTooltip());

		if (financing.getTooltip() != null) {
			mFinancingAcceptanceView.showDisclose();
			mFinancingAcceptanceView.setOnClickListener(view -> {
                if (mTvMessage.getVisibility() == VISIBLE) {
                    hideMessage();
                } else {
                    showMessage();
                }
            });
		} else {
			mFinancingAcceptanceView.hideDisclose();
		}

		showActivationView(financing.isRequested(), financing.isWaiting());
	}

	/**
	 * Differs from showFinancingIncreaseOpportunity only in the header state it sets.
	 */
	private void showFinancingWaiting(Financing financing)
	{
		hideMessage();
		showAcceptanceView();

		mFinancingAcceptanceView.showFinancingWaiting();

		mTvMessage.setText(financing.getTooltip());

		if (financing.getTooltip() != null) {
			mFinancingAcceptanceView.showDisclose();
			mFinancingAcceptanceView.setOnClickListener(view -> {
				if (mTvMessage.getVisibility() == VISIBLE) {
					hideMessage();
				} else {
					showMessage();
				}
			});
		} else {
			mFinancingAcceptanceView.hideDisclose();
		}

		showActivationView(financing.isRequested(), financing.isWaiting());
	}

	private void showNotEligible() {
		FirebaseEvent.invoiceCannotBeFinanced(FirebaseEvent.getInstance().getDocumentServerId());

		hideActivationView();
		hideFooter();

		showAcceptanceView();
		mFinancingAcceptanceView.showNotEligibleStatus();
	}

	/**
	 * Like showNotEligible, but passes the server message for the header to display.
	 */
	private void showNotEligibleStatus(String status) {
		FirebaseEvent.invoiceCannotBeFinanced(FirebaseEvent.getInstance().getDocumentServerId());

		hideActivationView();
		hideFooter();

		showAcceptanceView();
		mFinancingAcceptanceView.showNotEligibleStatus(status);
	}

	/**
	 * Switch on and waiting gives orange with the waiting footer; switch on and not waiting gives
	 * green with the financed footer; switch off gives the not-financed footer and leaves the
	 * switch colour unchanged.
	 */
	public void showActivationView(boolean isChecked, boolean isWaiting) {
		mFinancingActivationView.setVisibility(VISIBLE);
		mFinancingActivationView.setIsChecked(isChecked);

		if (isChecked) {
			if (isWaiting) {
				mFinancingActivationView.showOrangeSwitch();
				showWaitingForDecisionFooter();
			} else {
				mFinancingActivationView.showGreenSwitch();
				showWillBeFinancedFooter();
			}
		} else {
			showWillNotBeFinancedFooter();
		}
	}

	private void hideActivationView() {
		mFinancingActivationView.setVisibility(GONE);
	}

	/**
	 * Message visibility and the arrow direction always change together; the header toggles decide
	 * by checking mTvMessage visibility.
	 */
	public void showMessage() {
		mTvMessage.setVisibility(VISIBLE);
		mFinancingAcceptanceView.showUpDisclose();
	}

	private void hideMessage() {
		mTvMessage.setVisibility(GONE);
		mFinancingAcceptanceView.showDownDisclose();
	}

	private void showWaitingForDecisionFooter() {
		mTvFinancingFooter.setVisibility(VISIBLE);
		mTvFinancingFooter.setText(R.string.waiting_for_decision);
		mTvFinancingFooter.setBackgroundResource(R.drawable.rounded_orange_background);
	}

	/**
	 * The event is logged each time this footer is shown, so repeated updates with the switch on
	 * log it again.
	 */
	private void showWillBeFinancedFooter() {
		FirebaseEvent.requestFinancingInvoice(FirebaseEvent.getInstance().getDocumentServerId());

		mTvFinancingFooter.setVisibility(VISIBLE);
		mTvFinancingFooter.setText(R.string.invoice_will_be_financed);
		mTvFinancingFooter.setBackgroundResource(R.drawable.rounded_primary_background);
	}

	/**
	 * Logged on every update that shows the switch off, including the increase-opportunity case.
	 */
	private void showWillNotBeFinancedFooter() {
		FirebaseEvent.declineFinancingInvoice(FirebaseEvent.getInstance().getDocumentServerId());

		mTvFinancingFooter.setVisibility(VISIBLE);
		mTvFinancingFooter.setText(R.string.invoice_will_not_be_financed);
		mTvFinancingFooter.setBackgroundResource(R.drawable.rounded_gray_background);
	}

	private void hideFooter() {
		mTvFinancingFooter.setVisibility(GONE);
	}

	/**
	 * Only the activation view's own spinner is shown; the other views are not touched.
	 */
	public void showActivationViewProgressBar() {
		mFinancingActivationView.showProgressBar();
	}
}
