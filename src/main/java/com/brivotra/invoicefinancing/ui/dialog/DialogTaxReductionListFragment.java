/*
 * Lists the tax reductions from TaxReduction.getIRPFS with an empty choice first, and hands the
 * one the user taps to the listener before dismissing. It is built on the platform
 * android.app.DialogFragment rather than the androidx one used by the other dialogs.
 */
package com.brivotra.invoicefinancing.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.business.TaxReduction;
import com.brivotra.invoicefinancing.ui.dialog.adapter.TaxReductionAdapter;
import com.brivotra.invoicefinancing.ui.dialog.listener.OnTaxReductionItemClickListener;

import java.util.ArrayList;

public class DialogTaxReductionListFragment extends DialogFragment {

    private final OnTaxReductionItemClickListener listener;
    private final ArrayList<TaxReduction> mTaxReductions;

    public DialogTaxReductionListFragment() {
        this(null);
    }

    /**
     * The list is built once per instance, with null put at index 0, so row 0 reports null and row
     * n reports the nth reduction; e.g. position 2 maps to the second item from getIRPFS.
     */
    public DialogTaxReductionListFragment(OnTaxReductionItemClickListener listener) {
        mTaxReductions = TaxReduction.getIRPFS();
        this.listener = listener;
        mTaxReductions.add(0, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_simple_list, null);
        // Title
        TextView title = dialogView.findViewById(R.id.dialog_simple_list_title);
        title.setText(getString(R.string.tax_rate_title));

        // List view
        ListView taxReductionList = dialogView.findViewById(R.id.lv_dialog_simple_list);

        // Set list listener
        taxReductionList.setOnItemClickListener((parent, v, position, id) -> {
            // With no listener, as with the no-argument constructor, taps neither report nor
            // dismiss.
            if (listener != null) {
                listener.onTaxReductionSelected(mTaxReductions.get(position));
                dismiss();
            }
        });
        TaxReductionAdapter adapter = new TaxReductionAdapter(getActivity(), R.layout.row_simple_list, mTaxReductions);
        taxReductionList.setAdapter(adapter);

        // Init the alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView).setCancelable(true);

        return builder.create();
    }
}
