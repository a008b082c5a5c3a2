/*
 * Adds search state to the refreshable list fragment. searchText stores the query and reloads from
 * the local database or the server, depending on isSearchLocally. showListView and
 * showNoResultView switch between the list and a no-result view. The lazy-loading subclass reads
 * isModeSearchOn to show the no-result view when a search returns an empty list.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.old;

import android.os.Bundle;
import android.view.View;

import com.brivotra.invoicefinancing.R;
import com.brivotra.invoicefinancing.ui.MainActivity;
import com.brivotra.invoicefinancing.ui.common.fragments.old.listener.Searchable;
import com.brivotra.invoicefinancing.util.StringUtils;

public abstract class OldSearchableFragment extends OldRefreshableFragment implements Searchable {

    private String searchText;
    private boolean isModeSearchOn = false;
    private boolean isSearchLocally = false;
    private View mNoResultView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The class check is exact, so a host that subclasses MainActivity keeps whatever search
        // mode was set earlier.
        if (requireActivity().getClass() == MainActivity.class) {
            isModeSearchOn = false;
        }
    }

    protected void initNoResultView(View view) {
        try {
            // mNoResultView can remain null here; the show methods below skip it when it is null.
            mNoResultView = view.findViewById(R.id.noResultView);
        } catch (Exception e) {
            throw new RuntimeException(
                    requireContext() + "Layout must contain a View with id noResultView");
        }
    }

    @Override
    public void showListView() {
        super.showListView();
        if (mNoResultView != null) {
            mNoResultView.setVisibility(View.GONE);
        }
    }

    public void showNoResultView() {
        // The super call hides both the refresh layout and the list.
        super.hideListView();
        if (mNoResultView != null) {
            mNoResultView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void searchText(String searchText) {
        // The query passes through StringUtils.nullifyEmptyString, so getSearchText returns that
        // result and not the raw input.
        this.searchText = StringUtils.nullifyEmptyString(searchText);

        // Marks the list for reset so the next load replaces it instead of appending. Offline, the
        // lazy-loading getDataFromServer uses this flag to pick getDataFromDatabase over
        // addDataFromDataBase.
        isNeedResetList = true;
        if (isSearchLocally) {
            getDataFromDatabase();
        } else {
            getDataFromServer();
        }
    }

    public boolean isModeSearchOn() {
        return isModeSearchOn;
    }

    public void setModeSearchOn(boolean modeSearchOn) {
        isModeSearchOn = modeSearchOn;
    }

    public boolean isSearchLocally() {
        return isSearchLocally;
    }

    public void setSearchLocally(boolean searchLocally) {
        isSearchLocally = searchLocally;
    }

    public String getSearchText() {
        return searchText;
    }
}
