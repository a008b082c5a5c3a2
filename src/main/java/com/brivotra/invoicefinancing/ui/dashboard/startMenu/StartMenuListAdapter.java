/*
 * Turns a list of integer document-type codes into start-menu rows, each showing the "new
 * document" label for its type. The caller's list is kept by reference, so the count, the items
 * and the row titles all read its current contents. Row views are inflated from the given layout
 * only when the list view has none to recycle.
 */
package com.brivotra.invoicefinancing.ui.dashboard.startMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.DocumentType;

import java.util.List;

/**
 * Setup each row of the start menu list
 *
 */
public class StartMenuListAdapter extends ArrayAdapter<Integer> {
    // List properties
    private final Context mContext;
    private final int mResourceLayout;
    private final List<Integer> mDocumentTypes;

    public StartMenuListAdapter(Context context, int resource, List<Integer> objects) {
        super(context, resource, objects);
        mContext = context;
        mResourceLayout = resource;
        mDocumentTypes = objects;
    }

    @Override
    public int getCount() {
        return mDocumentTypes.size();
    }

    @Override
    public Integer getItem(int position) {
        return mDocumentTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A recycled row already has the layout, so inflation happens only for new rows; passing
        // false leaves attaching the row to the list view.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(mResourceLayout, parent, false);
        }

        // Get the title
        TextView titleView = convertView.findViewById(R.id.tv_start_title);

        // Build the data of each list item (1: invoice, 2: credit note, 3: quotation)
        switch (getItem(position)) {
            // Case labels must be compile-time constants, so DocumentType.INVOICE and the others
            // are constant ints; the Integer item is unboxed for the switch.
            case DocumentType.INVOICE: {
                titleView.setText(R.string.new_invoice);
                break;
            }
            case DocumentType.CREDIT_NOTE: {
                titleView.setText(R.string.new_credit_note);
                break;
            }
            case DocumentType.QUOTATION: {
                titleView.setText(R.string.new_quotation);
                break;
            }
        }

        return convertView;
    }
}
