package com.brivotra.invoicefinancing.ui.dashboard.startMenu;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment;

import java.util.ArrayList;

/**
 * Shows the start menu entries and passes the document type of the tapped entry to the host
 * activity.
 */
public class StartMenuListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private ArrayList<Integer> mDocumentTypes;

    // Contract
    private OnStartMenuItemClickListener onStartMenuItemClickListener;

    public StartMenuListFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty and nothing is read back from it.
     */
    public static StartMenuListFragment newInstance() {
        StartMenuListFragment fragment = new StartMenuListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_startmenulist_list, container, false);

        // Set the adapter
        if (view instanceof ListView) {
            Context context = view.getContext();
            ListView listView = (ListView) view;

            // Only the new invoice entry is offered
            mDocumentTypes = new ArrayList<>();
            // Document type 1 maps to the new-invoice title in StartMenuListAdapter.
            mDocumentTypes.add(DocumentType.INVOICE);

            listView.setAdapter(new StartMenuListAdapter(context, R.layout.row_dashboard_start, mDocumentTypes));
            listView.setOnItemClickListener(this);
        }
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnStartMenuItemClickListener, or attaching fails.
        if (context instanceof OnStartMenuItemClickListener) {
            onStartMenuItemClickListener = (OnStartMenuItemClickListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnStartMenuItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onStartMenuItemClickListener = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks after detach are dropped because onDetach clears the listener.
        if (onStartMenuItemClickListener != null) {
            onStartMenuItemClickListener.onStartMenuItemClick(mDocumentTypes.get(position));
        }
    }

    /**
     * Height in pixels used by the slide animation: one 48dp row per entry, e.g. 96 px at density
     * 2 with one entry. The dimension is truncated to int before multiplying. It needs
     * onCreateView to have run, since mDocumentTypes is only set there.
     */
    public int getListHeight() {
        return (int) getResources().getDimension(R.dimen.size_48_dp) * mDocumentTypes.size();
    }

}
