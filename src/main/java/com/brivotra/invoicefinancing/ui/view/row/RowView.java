/*
 * A list-style row with a title and one of three mutually exclusive trailing elements: detail
 * text, a switch, or an error. It can also show a separator and a chevron. Showing one trailing
 * element hides the other two: showDetailText hides switch and error, showSwitchButton hides
 * detail and error, and setError hides switch and detail. Only the two-argument constructor reads
 * XML attributes, and it applies them after init has looked up the child views. The protected
 * accessors let subclasses read or replace those child views.
 */
package com.brivotra.invoicefinancing.ui.view.row;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivotra.invoicefinancing.R;

import java.util.Locale;

public class RowView extends ConstraintLayout {

    //@formatter:off
    private TextView tvTitle;
    private TextView tvDetail;
    private SwitchCompat switchView;
    private View separatorView;
    private View viewError;
    private TextView tvError;
    private View disclosureView;
    private OnRowActionListener onRowActionListener;
    //@formatter:on

    public RowView(Context context) {
        super(context);
        init();
    }

    /**
     * Attributes are applied in the order below. If rowDetail is set and rowSwitchVisible is true,
     * the switch wins, because showSwitchButton hides the detail that was just shown.
     */
    public RowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

        //@formatter:off
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RowView,
                0,
                0);

        try {
            // Title text
            if(a.hasValue(R.styleable.RowView_rowTitleText)) {
                tvTitle.setText(a.getString(R.styleable.RowView_rowTitleText));
            }
            // Title in upper case
            if(a.hasValue(R.styleable.RowView_rowTitleUpperCase) && a.getBoolean(R.styleable.RowView_rowTitleUpperCase, false)) {
                // Upper-cases whatever the title holds at this point, including the layout's own
                // text when rowTitleText is absent.
                tvTitle.setText(tvTitle.getText().toString().toUpperCase(Locale.getDefault()));
            }
            // Title color
            if(a.hasValue(R.styleable.RowView_rowTitleColor)) {
                tvTitle.setTextColor(a.getColor(R.styleable.RowView_rowTitleColor, 0));
            }
            // Detail text
            if(a.hasValue(R.styleable.RowView_rowDetail)) {
                setDetail(a.getString(R.styleable.RowView_rowDetail));
            }
            // Separator visibility
            if(a.hasValue(R.styleable.RowView_rowSeparator)) {
                if(a.getBoolean(R.styleable.RowView_rowSeparator, false)) {
                    showSeparator();
                } else {
                    hideSeparator();
                }
            }
            // Switch visibility and state
            if(a.hasValue(R.styleable.RowView_rowSwitchVisible)) {
                if(a.getBoolean(R.styleable.RowView_rowSwitchVisible, false)) {
                    showSwitchButton();
                    if(a.hasValue(R.styleable.RowView_rowSwitchChecked)) {
                        // The XML checked state is applied while the listener is still null, so no
                        // callback is fired.
                        setSwitchChecked(a.getBoolean(R.styleable.RowView_rowSwitchChecked, false));
                    }
                } else {
                    hideSwitchButton();
                }
            }
            // Disclosure visibility
            if(a.hasValue(R.styleable.RowView_rowDisclosure)) {
                if(a.getBoolean(R.styleable.RowView_rowDisclosure, false)) {
                    disclosureView.setVisibility(VISIBLE);
                } else {
                    disclosureView.setVisibility(GONE);
                }
            }
        } finally {
            // A TypedArray must be recycled after reading; finally does this even if a setter
            // throws.
            a.recycle();
        }
        //@formatter:on
    }

    /**
     * Unlike the two-argument constructor, this one does not read the RowView attributes.
     */
    public RowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // Inflating with this as root attaches view_row's children here before the lookups below.
        inflate(getContext(), R.layout.view_row, this);
        setTvTitle(findViewById(R.id.tv_row_title));
        setTvDetail(findViewById(R.id.tv_row_detail));
        setSeparatorView(findViewById(R.id.view_separator));
        setSwitchView(findViewById(R.id.row_switch));
        // Fires for user toggles and for setSwitchChecked calls that change the state, provided a
        // listener is set.
        getSwitchView().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onRowActionListener != null) {
                onRowActionListener.onRowSwitchChanged(isChecked);
            }
        });
        setViewError(findViewById(R.id.container_error));
        setTvError(findViewById(R.id.tv_row_error));
        setDisclosureView(findViewById(R.id.chevron));
    }

    public void setOnRowActionListener(OnRowActionListener onRowActionListener) {
        this.onRowActionListener = onRowActionListener;
    }

    //@formatter:off
    protected TextView getTvTitle() {
        return tvTitle;
    }

    protected void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    protected TextView getTvDetail() {
        return tvDetail;
    }

    protected void setTvDetail(TextView tvDetail) {
        this.tvDetail = tvDetail;
    }

    protected SwitchCompat getSwitchView() {
        return switchView;
    }

    protected void setSwitchView(SwitchCompat switchView) {
        this.switchView = switchView;
    }

    protected View getSeparatorView() {
        return separatorView;
    }

    protected void setSeparatorView(View separatorView) {
        this.separatorView = separatorView;
    }

    protected View getViewError() {
        return viewError;
    }

    protected void setViewError(View viewError) {
        this.viewError = viewError;
    }

    protected TextView getTvError() {
        return tvError;
    }

    protected void setTvError(TextView tvError) {
        this.tvError = tvError;
    }

    protected View getDisclosureView() {
        return disclosureView;
    }

    protected void setDisclosureView(View disclosureView) {
        this.disclosureView = disclosureView;
    }
    //@formatter:on

    public void setTitle(String title) {
        if (getTvTitle() != null) {
            getTvTitle().setText(title);
        }
    }

    public void setDetail(String text) {
        if (getTvDetail() != null) {
            getTvDetail().setText(text);
        }
        // Setting detail always makes it visible and hides the switch and error, even when the
        // text is empty.
        showDetailText();
    }

    public void showDetailText() {
        if (getTvDetail() != null) {
            getTvDetail().setVisibility(VISIBLE);
        }
        hideSwitchButton();
        hideError();
    }

    /**
     * Hides only the detail text; the switch and error keep their current visibility.
     */
    public void hideDetailText() {
        if (getTvDetail() != null) {
            getTvDetail().setVisibility(GONE);
        }
    }

    public void showSeparator() {
        if (getSeparatorView() != null) {
            getSeparatorView().setVisibility(VISIBLE);
        }
    }

    public void hideSeparator() {
        if (getSeparatorView() != null) {
            getSeparatorView().setVisibility(GONE);
        }
    }

    public boolean isSwitchChecked() {
        // Reports false when no switch view is set.
        boolean isChecked = false;
        if (getSwitchView() != null) {
            isChecked = getSwitchView().isChecked();
        }
        return isChecked;
    }

    public void setSwitchChecked(boolean checked) {
        if (getSwitchView() != null) {
            getSwitchView().setChecked(checked);
        }
    }

    public void showSwitchButton() {
        if (getSwitchView() != null) {
            getSwitchView().setVisibility(VISIBLE);
        }
        hideDetailText();
        hideError();
    }

    public void hideSwitchButton() {
        if (getSwitchView() != null) {
            getSwitchView().setVisibility(GONE);
        }
    }

    public void setError(String error) {
        hideSwitchButton();
        hideDetailText();
        if (getViewError() != null) {
            viewError.setVisibility(VISIBLE);
        }
        if (getTvError() != null) {
            tvError.setText(error);
        }
    }

    /**
     * Hides only the container; the error text remains in tvError until setError replaces it.
     */
    public void hideError() {
        if (getViewError() != null) {
            viewError.setVisibility(GONE);
        }
    }
}
