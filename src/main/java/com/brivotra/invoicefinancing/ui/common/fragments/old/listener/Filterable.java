package com.brivotra.invoicefinancing.ui.common.fragments.old.listener;

import com.brivotra.invoicefinancing.model.business.Filter;

/**
 * Interface to be implemented by activities which hold fragments which can apply any different filter
 *
 */
public interface Filterable {
    /**
     * Call when filter should be applied to the fragment
     * @param filter Filter
     */
    void applyFilter(Filter filter);
}
