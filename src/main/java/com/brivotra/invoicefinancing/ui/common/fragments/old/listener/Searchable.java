package com.brivotra.invoicefinancing.ui.common.fragments.old.listener;

/**
 * Interface to be implemented by activities which hold fragments which can search a text
 *
 */
public interface Searchable {
    /**
     * Call when a text search should be applied to the fragment
     * @param txt String
     */
    void searchText(String txt);
}
