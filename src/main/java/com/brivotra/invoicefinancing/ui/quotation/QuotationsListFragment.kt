package com.brivotra.invoicefinancing.ui.quotation

import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.preferences.SyncData
import com.brivotra.invoicefinancing.ui.document.list.DocumentListFragment

/**
 * The document list for quotations (document type 3), the drawer's quotations page.
 */
class QuotationsListFragment : DocumentListFragment() {

    init {
        documentType = DocumentType.QUOTATION
    }

    override fun isLastSyncDateDocumentExceeded(): Boolean {
        return SyncData.isLastSyncDateQuotationExceeded
    }
}
