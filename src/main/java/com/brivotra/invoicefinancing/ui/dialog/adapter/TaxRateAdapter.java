/*
 * Shows a list of TaxRate objects as rows with a single text view. A recycled row is reused when
 * one is passed in, and the given layout is inflated otherwise. Each row shows the rate's
 * localized text, or the no-tax-rate string when the list holds null at that position.
 */
package com.brivotra.invoicefinancing.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.business.TaxRate;

import java.util.List;

/**
 * {@link ArrayAdapter} for TaxRate items
 */
public class TaxRateAdapter extends ArrayAdapter<TaxRate> {

	private final List<TaxRate> taxRateList;
	private final int mResource;
	private final Context mContext;

	public TaxRateAdapter(Context context, int resource, List<TaxRate> taxRateList) {
		super(context, resource, taxRateList);
		mContext = context;
		mResource = resource;
		this.taxRateList = taxRateList;
	}

	@Override
	public int getCount() {
		return taxRateList.size();
	}

	@Override
	public TaxRate getItem(int position) {
		return taxRateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every position reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(mResource, parent, false);
		}
		TextView textView = v.findViewById(R.id.tv_simple_list);
		TaxRate taxRate = getItem(position);
		// A null list entry is allowed and stands for no rate: a null first entry, for example,
		// shows the no-tax-rate label in the first row.
		if (taxRate != null) {
			textView.setText(taxRate.getLocalizedText());
		} else {
			textView.setText(R.string.no_tax_rate);
		}
		return v;
	}
}
