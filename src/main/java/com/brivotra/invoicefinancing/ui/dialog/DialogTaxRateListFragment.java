/*
 * Lets the user pick a tax rate from those loaded from the database, optionally with an empty
 * choice at the top. The list loads asynchronously, and the adapter is set in the load callback. A
 * click passes the item at that position to the listener and dismisses the dialog. When the empty
 * choice is offered, the first row yields null.
 */
package com.brivotra.invoicefinancing.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.AsyncDBTaxRate;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.listener.AsyncGetTaxRateListListener;
import com.brivotra.invoicefinancing.model.business.TaxRate;
import com.brivotra.invoicefinancing.ui.dialog.adapter.TaxRateAdapter;
import com.brivotra.invoicefinancing.ui.dialog.listener.OnTaxRateItemClickListener;

import java.util.List;

public class DialogTaxRateListFragment extends DialogFragment {
    // Listener
    private OnTaxRateItemClickListener onTaxRateItemClickListener;

    // Models
    private List<TaxRate> mTaxRateList;

    // UI
    private ListView listViewTaxRate;

    // Boolean
    private final boolean mIsTaxRateRequired;

    /**
     * The no-argument constructor means a tax rate is not required, so the empty choice is
     * offered.
     */
    public DialogTaxRateListFragment() {
        this(false);
    }

    public DialogTaxRateListFragment(boolean isTaxRateRequired) {
        mIsTaxRateRequired = isTaxRateRequired;
    }

    /*
    Public method
     */
    public void setOnTaxRateItemClickListener(OnTaxRateItemClickListener listener) {
        this.onTaxRateItemClickListener = listener;
    }

    /*
    Dialog lifecycle
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = View.inflate(getActivity(), R.layout.dialog_simple_list, null);
        // Title
        TextView title = dialogView.findViewById(R.id.dialog_simple_list_title);
        title.setText(getString(R.string.tax_rate_title));

        // List view
        listViewTaxRate = dialogView.findViewById(R.id.lv_dialog_simple_list);
        // Get data from database
        new AsyncDBTaxRate((AsyncGetTaxRateListListener) taxRates -> {
            // taxRates and mTaxRateList are the same list, so the null inserted below shifts both
            // and keeps adapter positions and click lookups aligned; e.g. loaded rates [A, B]
            // become [null, A, B], and row 1 returns A.
            mTaxRateList = taxRates;
            // Set no Tax Rate option
            if (!mIsTaxRateRequired) {
                taxRates.add(0, null);
            }
            // Fill data
            TaxRateAdapter adapter = new TaxRateAdapter(getActivity(), R.layout.row_simple_list, mTaxRateList);
            listViewTaxRate.setAdapter(adapter);
        }).execute();

        // Set list listener
        listViewTaxRate.setOnItemClickListener((parent, v, position, id) -> {
            // Without a listener a click does nothing and the dialog stays open.
            if (onTaxRateItemClickListener != null) {
                onTaxRateItemClickListener.onTaxRateItemClick(mTaxRateList.get(position));
                dismiss();
            }
        });

        // Init the alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_NoActionBarDialog);
        builder.setView(dialogView).setCancelable(true);

        return builder.create();
    }
}
