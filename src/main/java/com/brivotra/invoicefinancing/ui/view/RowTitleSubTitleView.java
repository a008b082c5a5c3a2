/*
 * A row with a title, a subtitle and a separator, built on RowView. init inflates the layout and
 * hands its views to RowView's setters, and XML attributes then fill them in.
 */
package com.brivotra.invoicefinancing.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.ui.view.row.RowView;

public class RowTitleSubTitleView extends RowView {
    public RowTitleSubTitleView(Context context) {
        super(context);
    }

    public RowTitleSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the rowTitleText, rowDetail and rowSeparator attributes; an
        // absent attribute leaves that part of the row as init set it up.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RowTitleSubTitleView, 0, 0);
        try {
            if (a.hasValue(R.styleable.RowTitleSubTitleView_rowTitleText)) {
                getTvTitle().setText(a.getString(R.styleable.RowTitleSubTitleView_rowTitleText));
            }
            if (a.hasValue(R.styleable.RowTitleSubTitleView_rowDetail)) {
                setDetail(a.getString(R.styleable.RowTitleSubTitleView_rowDetail));
            }
            // The separator changes only when the attribute is given: it is shown for true and
            // hidden for false.
            if (a.hasValue(R.styleable.RowTitleSubTitleView_rowSeparator)) {
                if (a.getBoolean(R.styleable.RowTitleSubTitleView_rowSeparator, false)) {
                    showSeparator();
                } else {
                    hideSeparator();
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    public RowTitleSubTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_title_sub_title_row, this);
        setTvTitle(findViewById(R.id.tv_row_title));
        setTvDetail(findViewById(R.id.tv_row_sub_title));
        setSeparatorView(findViewById(R.id.view_separator));

    }
}
