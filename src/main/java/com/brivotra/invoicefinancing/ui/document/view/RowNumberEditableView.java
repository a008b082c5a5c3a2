/*
 * Row view with a title, detail text, separator, number input and error text. init inflates these
 * from the row's own layout and binds them into the RowView slots. The two-argument constructor
 * then applies the row's XML attributes. setError and hideError show or hide the error text under
 * the row, which subclasses use for validation feedback.
 */
package com.brivotra.invoicefinancing.ui.document.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.ui.view.NumberEditText;
import com.brivotra.invoicefinancing.ui.view.row.RowView;

import java.util.Locale;

public class RowNumberEditableView extends RowView {

    private NumberEditText numberEditText;

    public RowNumberEditableView(Context context) {
        super(context);
    }

    public RowNumberEditableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Only this constructor reads the custom attributes. The one- and three-argument
        // constructors keep the layout's defaults.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.RowNumberEditableView,
                0, 0);

        try {
            if (a.hasValue(R.styleable.RowNumberEditableView_editableRowTitle)) {
                getTvTitle().setText(a.getString(R.styleable.RowNumberEditableView_editableRowTitle));
            }
            // Upper-cases whatever title text is set at this point, which is why it comes after
            // the title attribute. A false value leaves the title as it is.
            if (a.hasValue(R.styleable.RowNumberEditableView_editableRowTitleUpperCase)) {
                boolean bool = a.getBoolean(R.styleable.RowNumberEditableView_editableRowTitleUpperCase, false);
                if (bool) {
                    getTvTitle().setText(getTvTitle().getText().toString().toUpperCase(Locale.getDefault()));
                }
            }
            // Each attribute is applied only when present, so the 0 fallback colour is never used.
            if (a.hasValue(R.styleable.RowNumberEditableView_editableRowTextColor)) {
                getTvTitle().setTextColor(a.getColor(R.styleable.RowNumberEditableView_editableRowTextColor, 0));
            }
            if (a.hasValue(R.styleable.RowNumberEditableView_editableRowDetailText)) {
                setDetail(a.getString(R.styleable.RowNumberEditableView_editableRowDetailText));
            }
            // The separator is changed only when this attribute is given. Otherwise it keeps its
            // layout state.
            if (a.hasValue(R.styleable.RowNumberEditableView_editableRowShowSeparator)) {
                boolean show = a.getBoolean(R.styleable.RowNumberEditableView_editableRowShowSeparator, false);
                if (show) {
                    showSeparator();
                } else {
                    hideSeparator();
                }
            }
        } finally {
            // The TypedArray is recycled even if applying an attribute throws.
            a.recycle();
        }
    }

    public RowNumberEditableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces RowView's init. It inflates view_editable_row, binds the title, detail, separator
     * and error views through the RowView setters, and keeps the number field in this class.
     */
    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_editable_row, this);

        setTvTitle(findViewById(R.id.tv_row_title));
        setTvDetail(findViewById(R.id.tv_row_detail));
        setSeparatorView(findViewById(R.id.view_separator));
        numberEditText = findViewById(R.id.edit_view);
        setTvError((TextView) findViewById(R.id.tv_row_error));
    }


    public NumberEditText getNumberEditText() {
        return numberEditText;
    }

    public void setNumberEditText(NumberEditText numberEditText) {
        this.numberEditText = numberEditText;
    }

    /**
     * Does nothing if the layout has no error view.
     */
    @Override
    public void setError(String message) {
        if (getTvError() != null) {
            getTvError().setText(message);
            getTvError().setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideError() {
        if (getTvError() != null)
            getTvError().setVisibility(GONE);
    }
}
