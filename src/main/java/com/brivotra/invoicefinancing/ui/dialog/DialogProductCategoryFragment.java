/*
 * Edits or creates a product category from a single description field. When a category is set, its
 * description fills the field and the title reads as an update. When none is set, OK starts
 * disabled and a new category is made on confirm. OK writes the text into the category, flags it
 * for sending and tells the listener whether this was an update or a creation, judged by a
 * non-zero id. The text watcher keeps OK enabled only while the field is non-empty.
 */
package com.brivotra.invoicefinancing.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.business.ProductCategory;
import com.brivotra.invoicefinancing.ui.dialog.listener.DialogProductCategoryListener;
import com.brivotra.invoicefinancing.util.KeyboardUtils;

public class DialogProductCategoryFragment extends DialogFragment {
    // Models
    private ProductCategory mProductCategory;

    // Listener
    private DialogProductCategoryListener dialogProductCategoryListener;

    // UI
    private Button btnOk;
    private EditText editTextDescription;

    /*
    Public methods
     */
    public DialogProductCategoryFragment setCategory(ProductCategory category) {
        // The object is edited in place on OK, so a caller that passed it in sees the new
        // description and the send flag.
        this.mProductCategory = category;
        return this;
    }

    public DialogProductCategoryFragment setListener(DialogProductCategoryListener listener) {
        this.dialogProductCategoryListener = listener;
        return this;
    }

    /*
    Dialog lifecycle
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_new_category, null);
        // Title
        TextView title = dialogView.findViewById(R.id.dialog_title);
        String updateCategoryTitle = getString(R.string.update_title);
        // The title depends on whether a category was set, not on its id.
        title.setText(mProductCategory == null ? getString(R.string.new_category) : updateCategoryTitle);

        // Cancel button
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            // Hide keypad
            KeyboardUtils.hideKeyboard(requireActivity());
            dismiss();
        });

        // Ok button
        btnOk = dialogView.findViewById(R.id.btn_ok);
        // Reads editTextDescription, which is assigned further down in this method; that works
        // because the lambda runs only on click, after the field is set.
        btnOk.setOnClickListener(v -> {
            // Create the object if has not been created earlier
            if (mProductCategory == null) {
                mProductCategory = new ProductCategory();
            }
            // Hide keypad
            KeyboardUtils.hideKeyboard(requireActivity());

            // Update the category data
            mProductCategory.setDescription(editTextDescription.getText().toString());
            // The category is flagged for sending on every confirm, even when the text is
            // unchanged.
            mProductCategory.setMustBeSent(true);

            // Call listener
            if (mProductCategory.getId() != 0) {
                if (dialogProductCategoryListener != null) {
                    dialogProductCategoryListener.productCategoryUpdated();
                }
            } else {
                if (dialogProductCategoryListener != null) {
                    dialogProductCategoryListener.newProductCategoryCreated();
                }
            }

            dismiss();
        });

        // Fill the fields with the category data if exists
        editTextDescription = dialogView.findViewById(R.id.edit_product_category_description);
        if (mProductCategory != null) {
            editTextDescription.setText(mProductCategory.getDescription());
        } else {
            // A new category starts with an empty field, so OK stays off until something is typed.
            // An existing category keeps OK enabled even when its stored description is empty,
            // because the watcher is added after setText.
            btnOk.setEnabled(false);
        }
        editTextDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, spaces included, enables OK; clearing the field shows an
                // error on it and disables OK.
                if (editTextDescription.getText().toString().length() > 0) {
                    btnOk.setEnabled(true);
                } else {
                    String message = getString(R.string.product_description_not_empty_message);
                    editTextDescription.setError(message);
                    btnOk.setEnabled(false);
                }
            }
        });

        // Init the alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_NoActionBarDialog);
        builder.setView(dialogView).setCancelable(true);
        AlertDialog dialog = builder.create();
        // Show the keypad when the dialog opens
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    /*
    Auxiliary methods
     */
    private void deleteProductCategory(View v) {
        KeyboardUtils.hideKeyboard(requireActivity());
        if (mProductCategory == null) {
            mProductCategory = new ProductCategory();
        }
        if (dialogProductCategoryListener != null) {
            dialogProductCategoryListener.productCategoryDeleted(mProductCategory);
        }
        dismiss();
    }
}
