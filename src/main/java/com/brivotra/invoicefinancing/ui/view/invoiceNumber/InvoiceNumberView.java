/*
 * A compound view for entering an invoice number: it inflates its own layout, shows a fixed prefix
 * beside an editable suffix, and reports every edit. The text watcher sends each change to the
 * registered listener, then shows a warning icon while the field is empty. update switches between
 * an editable mode and a read-only mode, where prefix and suffix are joined in the prefix label.
 * setError shows a message under the field, and that message stays visible because no method here
 * hides it.
 */
package com.brivotra.invoicefinancing.ui.view.invoiceNumber;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.util.StringUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class InvoiceNumberView extends ConstraintLayout {

    /**
     * Kept for init, which runs during construction and gets the system layout inflater from it.
     */
    private final Context mContext;

    //@formatter:off
    private TextView tvNumberPrefix;
    private TextView tvNumberError;
    private ImageView imgWarningNumber;
    private TextInputLayout editLayout;
    private TextInputEditText editNumber;
    private OnInvoiceNumberListener onInvoiceNumberListener;
    //@formatter:on

    public InvoiceNumberView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public InvoiceNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public InvoiceNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view lets the findViewById calls below find its
        // children.
        layoutInflater.inflate(R.layout.view_number_invoice, this, true);
        tvNumberPrefix = findViewById(R.id.tv_number_prefix);
        tvNumberError = findViewById(R.id.tv_number_error);
        imgWarningNumber = findViewById(R.id.img_warning_number);
        editLayout = findViewById(R.id.edit_number_layout);
        editNumber = findViewById(R.id.edit_number);
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener also fires for text set by update, because setText on the field
                // triggers this watcher as well.
                if (onInvoiceNumberListener != null) {
                    onInvoiceNumberListener.onInvoiceNumberChanged(s.toString());
                }
                // The warning icon is shown while the field is empty and hidden once it holds any
                // text.
                if (StringUtils.isEmpty(s.toString())) {
                    imgWarningNumber.setVisibility(View.VISIBLE);
                } else {
                    imgWarningNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Example with prefix "INV-" and suffix "0042": in edit mode the label shows "INV-" and the
     * field "0042". In read-only mode the label shows "INV-0042" and the field is hidden, but it
     * keeps whatever text it had before.
     */
    public void update(boolean isEditNumbering, String prefix, String suffix) {
        if (isEditNumbering) {
            tvNumberPrefix.setText(prefix);
            editNumber.setText(suffix);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            editLayout.setVisibility(View.GONE);
            tvNumberPrefix.setText(String.format("%s%s", prefix, suffix));
        }
    }

    /**
     * Returns only the field's suffix, never the prefix. In read-only mode this is whatever the
     * hidden field last held.
     */
    public String getDocumentNumber() {
        return editNumber.getText().toString();
    }

    public void setError(String error) {
        tvNumberError.setText(error);
        tvNumberError.setVisibility(View.VISIBLE);
    }

    public void setOnInvoiceNumberListener(OnInvoiceNumberListener onInvoiceNumberListener) {
        this.onInvoiceNumberListener = onInvoiceNumberListener;
    }
}
