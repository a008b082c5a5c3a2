/*
 * Shows a list of TaxReduction objects as single-text rows. A recycled row is reused when one is
 * given, and the given layout is inflated otherwise. Each row's text comes from
 * ResourcesUtils.getString, looked up with the reduction's code, and a null entry shows the none
 * status string.
 */
package com.brivotra.invoicefinancing.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.business.TaxReduction;
import com.brivotra.invoicefinancing.util.ResourcesUtils;

import java.util.List;

/**
 * {@link ArrayAdapter} for Tax Reduction items
 */
public class TaxReductionAdapter extends ArrayAdapter<TaxReduction> {

	private final List<TaxReduction> taxReductions;
	private final int mResource;
	private final Context mContext;

	public TaxReductionAdapter(Context context, int resource, List<TaxReduction> taxReductions) {
		super(context, resource, taxReductions);
		mContext = context;
		mResource = resource;
		this.taxReductions = taxReductions;
	}

	@Override
	public int getCount() {
		return taxReductions.size();
	}

	@Override
	public TaxReduction getItem(int position) {
		return taxReductions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All positions share id 0, so item ids carry no identity.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;

		// A recycled row already holds tv_simple_list, so only a missing row needs inflating. The
		// layout must contain that view in both cases, or the setText calls below fail.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(mResource, parent, false);
		}
		TextView textView = v.findViewById(R.id.tv_simple_list);
		TaxReduction taxReduction = getItem(position);
		if (taxReduction != null) {
			textView.setText(ResourcesUtils.getString(mContext, taxReduction.getCode()));
		} else {
			textView.setText(R.string.status_none);
		}
		return v;
	}
}
