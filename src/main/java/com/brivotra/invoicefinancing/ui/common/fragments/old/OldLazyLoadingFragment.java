package com.brivotra.invoicefinancing.ui.common.fragments.old;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ProgressBar;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.util.EndlessScrollListener;

/**
 * A fragment to implement the lazy loading.<br/>
 * This fragment implements a list view and handles pagination.
 */
public abstract class OldLazyLoadingFragment extends OldFilterableFragment {

    /**
     * Page size available to subclasses.
     */
    protected static final int LIMIT = 20;
    protected boolean isNeedLoadMore;
    protected boolean isLoading = false;
    private ProgressBar progressBar;
    private Parcelable mListViewScrollPos;
    private int mPreviousVisibleItem;

    @Override
    public void onStart() {
        super.onStart();

        // Restores the scroll position captured in onSaveInstanceState. The field only lives as
        // long as this fragment instance.
        if (mListViewScrollPos != null) {
            getListView().onRestoreInstanceState(mListViewScrollPos);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        mListViewScrollPos = getListView().onSaveInstanceState();
    }

    /**
     * listSize is the size of the page just loaded. Zero means there are no more pages, so the
     * footer is removed and scroll loading stops. currentListSize is the whole list, used for the
     * no-result view in search mode.
     */
    protected void checkNeedLoadMore(int listSize, int currentListSize) {
        if (listSize == 0) {
            isNeedLoadMore = false;
            getListView().removeFooterView(progressBar);
        } else {
            isNeedLoadMore = true;
            // Prevents a second footer being added. Any existing footer counts.
            if (getListView().getFooterViewsCount() == 0) {
                getListView().addFooterView(progressBar, null, false);
            }
        }

        if (isModeSearchOn() && currentListSize == 0) {
            showNoResultView();
        } else {
            showListView();
        }

        if (isNeedLoadMore) {
            // A new listener replaces the old one on each page. The last visible item is carried
            // over so the next listener continues from it.
            getListView().setOnScrollListener(new EndlessScrollListener(mPreviousVisibleItem) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, int previousVisibleItem) {
                    mPreviousVisibleItem = previousVisibleItem;
                    // Skips loading while a load is running or once the last page was empty.
                    if (OldLazyLoadingFragment.this.isNeedLoadMore && !OldLazyLoadingFragment.this.isLoading) {
                        getDataFromServer();
                    }
                }
            });
        }
    }

    /**
     * Must run before checkNeedLoadMore or getDataFromServer, which add this progress bar as the
     * list footer.
     */
    protected void initFooter() {
        progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primary),
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onRefreshRequested() {
        // Only marks the next load as a full reset; subclasses start the actual load.
        isNeedResetList = true;
    }

    @Override
    protected void getDataFromServer() {
        // Shows the footer spinner while more pages are expected.
        if (isNeedLoadMore && getListView().getFooterViewsCount() == 0) {
            getListView().addFooterView(progressBar, null, false);
        }

        if (isNetworkActive()) {
            // Start a new task to update the list from the beginning
            restartTask();
        } else {
            // Refreshing list section - reset the list and load data from the database
            if (isNeedResetList) {
                isNeedResetList = false;
                getDataFromDatabase();
            } else {
                // Add more - add a new group of data from the database
                addDataFromDataBase();
            }
        }
    }

    @Override
    protected void getDataFromDatabase() {
        // Offset 0 reloads the list from its first item.
        getDataFromDatabase(0);
    }

    /**
     * Adds the next group of data from the database to the current list.
     */
    protected abstract void addDataFromDataBase();

    /**
     * Gets data from the database.
     *
     * @param offset the number of the fragment's list items to skip
     */
    protected abstract void getDataFromDatabase(int offset);

    public boolean isNeedResetList() {
        return isNeedResetList;
    }

    public void setNeedResetList(boolean needResetList) {
        isNeedResetList = needResetList;
    }

    public boolean isNeedLoadMore() {
        return isNeedLoadMore;
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        isNeedLoadMore = needLoadMore;
    }
}
