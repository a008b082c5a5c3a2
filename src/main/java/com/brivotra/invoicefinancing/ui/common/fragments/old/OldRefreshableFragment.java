package com.brivotra.invoicefinancing.ui.common.fragments.old;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.api.common.connection.InternetConnexionRequest;
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment;

/**
 * A fragment handles a list view and has the functionality of pull refresh.
 */
public abstract class OldRefreshableFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private static final String TAG = "RefreshableFragment";

    /**
     * True when the next load should replace the list instead of appending to it. Offline loads
     * clear it once used.
     */
    protected boolean isNeedResetList;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ListView mListView;

    private BroadcastReceiver networkReceiver;
    private final Handler mReceiverHandler = new Handler(Looper.getMainLooper());
    private Runnable mPendingRegistration;
    private TextView mTvNoConnected;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only registers when initListView ran before this point.
        if (mListView != null) {
            registerForContextMenu(mListView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        registerNetworkReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cancels the running task when paused. The receiver is unregistered here to pair with the
        // registration in onResume.
        cancelTask();

        unregisterNetworkReceiver();
    }

    protected void initSwipeRefreshLayout(View view) {
        // A missing id yields null here, and the null checks below then skip all swipe behaviour.
        try {
            mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        } catch (Exception e) {
            throw new RuntimeException(
                    getContext().toString() + "Layout must contain a SwipeRefreshLayout with id swipe_refresh_layout");
        }

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);

            mSwipeRefreshLayout.setOnRefreshListener(() -> {
                onRefreshRequested();
            });
        }
    }

    /**
     * Does nothing without a swipe layout and does not show the spinner itself.
     */
    protected void startRefresh() {
        if (mSwipeRefreshLayout != null) {
            onRefreshRequested();
        }
    }

    protected void showRefreshing() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void stopRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.destroyDrawingCache();
            mSwipeRefreshLayout.clearAnimation();
        }
    }

    protected void showRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void hideRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the ListView from the layout and adds a listener.
     * @param view view    the Fragment's root view.
     */
    protected void initListView(View view) {

        try {
            // A missing list view makes the next line throw, and that is rethrown with a layout
            // message.
            mListView = view.findViewById(R.id.listview);
            // item on click listener
            mListView.setOnItemClickListener(this);
        } catch (Exception e) {
            throw new RuntimeException(
                    getContext().toString() + "Layout must contain a ListView with id listview");
        }
    }

    protected void showListView() {
        // The list lives inside the refresh layout, so both are made visible.
        showRefreshLayout();
        if (mListView != null) {
            mListView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideListView() {
        hideRefreshLayout();
        if (mListView != null) {
            mListView.setVisibility(View.GONE);
        }
    }

    protected void setAdapter(BaseAdapter adapter) {
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
    }

    protected void initNoConnectedView(View view) {
        mTvNoConnected = view.findViewById(R.id.tv_no_connected);

        // Sets the initial banner state; the network receiver keeps it updated afterwards.
        if (isNetworkActive()) {
            hideNoConnectedView();
        } else {
            showNoConnectedView();
        }
    }

    /**
     * Checks the network connectivity.
     * @return {@code boolean}     true - if the network is available, false - otherwise.
     */
    public boolean isNetworkActive() {
        return InternetConnexionRequest.isConnected(getActivity());
    }

    public void notifyConnectionChangeState(boolean isConnected) {
        // Connectivity is queried again here rather than taken from the argument.
        if (isNetworkActive()) {
            hideNoConnectedView();
        } else {
            showNoConnectedView();
        }
    }

    protected void showNoConnectedView() {
        if (mTvNoConnected != null) {
            mTvNoConnected.setVisibility(View.VISIBLE);
        }
    }

    protected void hideNoConnectedView() {
        if (mTvNoConnected != null) {
            mTvNoConnected.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call from a background thread because the work is posted to the UI thread. Needs an
     * attached activity.
     */
    public void stopRefreshing(final boolean showNoConnectedView) {
        getActivity().runOnUiThread(() -> {
            stopRefresh();
            if (showNoConnectedView) {
                showNoConnectedView();
            }
        });
    }

    /**
     * Destroys the current AsyncTask and creates a new one.
     */
    protected void restartTask() {
        // Cancelling first keeps only one task running at a time.
        cancelTask();
        initAsyncTask();
        executeTask();
    }

    /**
     * Loads data from the server, or from the database when offline or still fresh.
     *
     * @param isTimeExceeded the flag notifying whether the defined interval between data receiving was exceeded
     */
    protected void getDataFirstTime(boolean isTimeExceeded) {
        // The spinner is shown on both paths. The server is used only when online and the refresh
        // interval has passed.
        showRefreshing();
        if (isNetworkActive() && isTimeExceeded) {
            getDataFromServer();
        } else {
            getDataFromDatabase();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // open the details, if there item was clicked
    }

    /**
     * Cancels the current AsyncTask.
     */
    protected abstract void cancelTask();

    /**
     * Executes the current AsyncTask.
     */
    protected abstract void executeTask();

    /**
     * Load data when fragment view is first created.
     */
    protected abstract void getDataFirstTime();

    /**
     * Gets data from the database.
     */
    protected abstract void getDataFromDatabase();

    /**
     * Creates an AsyncTask.
     */
    protected abstract void initAsyncTask();

    /**
     * Requests data by internet, or falls back to the database when offline.
     */
    protected void getDataFromServer() {

        // When offline, the database is reloaded only if a reset is pending. The spinner is
        // stopped in either case.
        if (isNetworkActive()) {
            // Start a new task to update the list from the beginning
            restartTask();
        } else {
            if (isNeedResetList) {
                isNeedResetList = false;
                getDataFromDatabase();
            }

            stopRefresh();
        }
    }

    /**
     * Updates the data set with the new data.
     * Obtains the new data from the database.
     */
    protected abstract void updateCurrentList();

    /**
     * Refreshes the list view on pull-to-refresh event.
     */
    protected abstract void onRefreshRequested();

    protected abstract void resetList();

    public void registerNetworkReceiver() {
        // The null checks stop a second registration. Registration itself is posted 100 ms later
        // on the main thread and is skipped if the fragment is no longer attached then.
        if (networkReceiver == null && mPendingRegistration == null) {
            mPendingRegistration = () -> {
                mPendingRegistration = null;
                if (getActivity() == null) {
                    return;
                }
                networkReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        notifyConnectionChangeState(isNetworkActive());
                    }
                };

                // Each connectivity broadcast re-evaluates the no-connection banner.
                getActivity().registerReceiver(networkReceiver,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            };
            mReceiverHandler.postDelayed(mPendingRegistration, 100);

        }
    }

    public void unregisterNetworkReceiver() {
        if (mPendingRegistration != null) {
            mReceiverHandler.removeCallbacks(mPendingRegistration);
            mPendingRegistration = null;
        }
        if (networkReceiver != null) {
            getActivity().unregisterReceiver(networkReceiver);
            // Cleared so the next onResume registers a fresh receiver.
            networkReceiver = null;
        }
    }

    public ListView getListView() {
        return mListView;
    }
}
