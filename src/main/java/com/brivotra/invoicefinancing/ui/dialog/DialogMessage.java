/*
 * Shows a message dialog with a title, a body and up to two buttons, configured by chained
 * setters. Those setters must be called before the dialog is shown, because onCreateDialog reads
 * the fields only then. By default only the positive button shows. Each visible button calls the
 * optional listener and then dismisses the dialog. Null strings keep whatever text the layout
 * defines.
 */
package com.brivotra.invoicefinancing.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener;

public class DialogMessage extends DialogFragment {
    // Strings
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * The defaults give a single positive button; the negative button appears only after
     * setIsNegativeButtonVisible(true).
     */
    private boolean isPositiveButtonVisible = true;
    private boolean isNegativeButtonVisible = false;

    // Listener
    private OnDialogMessageButtonClickListener listener;

    public DialogMessage() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Init the alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppTheme_NoActionBarDialog);

        // Inflate the layout for the specified alert dialog
        View dialogView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_message, null);
        TextView titleTV = dialogView.findViewById(R.id.dialog_message_title);
        if (title != null) {
            titleTV.setText(title);
        }
        TextView messageTV = dialogView.findViewById(R.id.lbl_message_detail);
        if (message != null) {
            messageTV.setText(message);
        }

        if (isPositiveButtonVisible) {
            Button positiveButton = dialogView.findViewById(R.id.btn_message_positive);
            positiveButton.setVisibility(View.VISIBLE);
            if (positiveButtonText != null) {
                positiveButton.setText(positiveButtonText);
            }
            // The listener may be null, in which case the button just closes the dialog.
            positiveButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickPositiveButton();
                }
                dismiss();
            });
        } else {
            dialogView.findViewById(R.id.btn_message_positive).setVisibility(View.GONE);
        }

        if (isNegativeButtonVisible) {
            Button negativeButton = dialogView.findViewById(R.id.btn_message_negative);
            negativeButton.setVisibility(View.VISIBLE);
            if (negativeButtonText != null) {
                negativeButton.setText(negativeButtonText);
            }
            negativeButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickNegativeButton();
                }
                dismiss();
            });
        } else {
            dialogView.findViewById(R.id.btn_message_negative).setVisibility(View.GONE);
        }

        // A cancel by back press or outside touch closes the dialog without calling either
        // listener method.
        builder.setView(dialogView).setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(true);

        return alertDialog;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * DialogMessage().setTitle(t).setListener(l).
     */
    public DialogMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogMessage setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Uses DialogFragment's own flag, which the fragment applies to the dialog after
     * onCreateDialog. It therefore overrides the builder's setCancelable(true) and also stops
     * outside touches from cancelling.
     */
    public DialogMessage setNotCancelable() {
        setCancelable(false);
        return this;
    }

    public DialogMessage setPositiveButtonText(String value) {
        this.positiveButtonText = value;
        return this;
    }

    public DialogMessage setNegativeButtonText(String value) {
        this.negativeButtonText = value;
        return this;
    }

    public DialogMessage setIsPositiveButtonVisible(boolean value) {
        this.isPositiveButtonVisible = value;
        return this;
    }

    public DialogMessage setIsNegativeButtonVisible(boolean value) {
        this.isNegativeButtonVisible = value;
        return this;
    }

    public DialogMessage setListener(OnDialogMessageButtonClickListener listener) {
        this.listener = listener;
        return this;
    }
}
