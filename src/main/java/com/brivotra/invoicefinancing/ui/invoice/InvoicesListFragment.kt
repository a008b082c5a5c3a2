/*
 * Shows the shared document list for invoices. The init block sets the document type before any
 * view is built. onCreateView adds the refresh, list, offline and empty-result views on top of the
 * parent's layout. Staleness is checked against the invoice sync date.
 */
package com.brivotra.invoicefinancing.ui.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.document.list.DocumentListFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class InvoicesListFragment : DocumentListFragment() {

    init {
        documentType = DocumentType.INVOICE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initSwipeRefreshLayout(view)
        initRecyclerView(view)
        initNoConnectedView(view)
        initNoResultView(view)
        // The add button always starts document edition, and it is shown explicitly each time the
        // view is created.
        view.findViewById<FloatingActionButton>(R.id.btn_add).apply {
            setOnClickListener {
                launchDocumentEdition()
            }
            show()
        }
        return view
    }

    override fun isLastSyncDateDocumentExceeded(): Boolean {
        return SyncData.isLastSyncDateInvoiceExceeded
    }
}
