/*
 * Adds a current Filter and a document type to the searchable list fragment. applyFilter only
 * records a changed filter and marks the list for reset. The actual reload waits until the next
 * onStart, which clears the list, shows the refresh spinner and asks the subclass to refresh.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.old;

import com.brivotra.invoicefinancing.model.business.Filter;
import com.brivotra.invoicefinancing.ui.common.fragments.old.listener.Filterable;

public abstract class OldFilterableFragment extends OldSearchableFragment implements Filterable {

    private Filter mFilter;
    private int documentType;
    private boolean isChangeFilter = false;

    @Override
    public void onStart() {
        super.onStart();

        if (isChangeFilter) {
            isNeedResetList = true;
            // The flag is cleared before reloading, so a later onStart with no new filter does not
            // reload again.
            isChangeFilter = false;

            resetList();

            showRefreshing();
            onRefreshRequested();

        }
    }

    @Override
    public void applyFilter(Filter filter) {
        // An equal filter, as judged by Filter.equals, changes nothing and triggers no reload.
        if (!filter.equals(getFilter())) {
            isChangeFilter = true;
            mFilter = filter;
            isNeedResetList = true;
        }
    }

    public int getDocumentType() {
        return documentType;
    }

    public void setDocumentType(int documentType) {
        this.documentType = documentType;
    }

    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Unlike applyFilter, this replaces the filter without scheduling a reload.
     */
    public void setFilter(Filter mFilter) {
        this.mFilter = mFilter;
    }
}
