/*
 * Turns a list of Token objects into list rows, each showing the token's name. The constructor
 * takes the row layout id and the list, and count, item lookup and row building all read that one
 * list, so a change to it shows on the next refresh.
 */
package com.brivotra.invoicefinancing.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.Token;

import java.util.List;

public class AccountAdapter extends ArrayAdapter<Token> {

	private final int mResourceId;
	private final List<Token> mAccountsList;
	private final Context mContext;

	/**
	 * resourceId must name a layout holding tv_account_selection, or getView fails on the missing
	 * view.
	 */
	public AccountAdapter(Context context, int resourceId, List<Token> objects) {
		super(context, resourceId, objects);
		mAccountsList = objects;
		mContext = context;
		mResourceId = resourceId;
	}

	@Override
	public int getCount() {
		return mAccountsList.size();
	}

	@Override
	public Token getItem(int position) {
		return mAccountsList.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on every call, and convertView is left unused.
		View view = inflater.inflate(mResourceId, parent, false);

		Token account = mAccountsList.get(position);

		TextView labelAccount = view.findViewById(R.id.tv_account_selection);
		labelAccount.setText(account.getName());

		return view;
	}
}
