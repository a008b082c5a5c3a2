/*
 * Adds search to RefreshableFragment: new search text is stored, a list reset is flagged, and data
 * is reloaded from the database or through getDataFromServer, depending on isSearchLocally.
 */
package com.brivotra.invoicefinancing.ui.common.fragments

import android.os.Bundle
import android.view.View
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.util.StringUtils

abstract class SearchableFragment : RefreshableFragment(), Searchable {

    var searchText: String? = null
        private set

    var isModeSearchOn = false

    var isSearchLocally = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // True for every host activity whose exact class is not MainActivity, subclasses included.
        isModeSearchOn = requireActivity().javaClass != MainActivity::class.java
    }

    override fun searchText(text: String?) {
        this.searchText = StringUtils.nullifyEmptyString(text)
        setNeedResetList(true)
        if (isSearchLocally) {
            getDataFromDatabase()
        } else {
            getDataFromServer()
        }
    }
}
