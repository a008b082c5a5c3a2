/*
 * EditText subclass that runs the normal text-menu handling first and then tells an optional
 * listener which of cut, copy or paste was chosen.
 */
package com.brivotra.invoicefinancing.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that tells its listener after a cut, copy or paste from the text menu has been done.
 */
public class CutCopyPasteEditText extends AppCompatEditText {

    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste();
    }

    private OnCutCopyPasteListener onCutCopyPasteListener;

    public CutCopyPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        this.onCutCopyPasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Super runs first, so the listener sees the text and clipboard after the action. Its
        // result is returned unchanged.
        boolean consumed = super.onTextContextMenuItem(id);
        // Other menu items, such as select all, call nothing, and without a listener no callback
        // is made.
        if (onCutCopyPasteListener != null) {
            if (id == android.R.id.cut) {
                onCutCopyPasteListener.onCut();
            } else if (id == android.R.id.copy) {
                onCutCopyPasteListener.onCopy();
            } else if (id == android.R.id.paste) {
                onCutCopyPasteListener.onPaste();
            }
        }
        return consumed;
    }
}
