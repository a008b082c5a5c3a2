/*
 * Handles the results of a PDF download for one invoice: success opens the file in the PDF viewer,
 * a failed download or no connection shows a toast, and a missing document flags the invoice as
 * deleted and stores it through AsyncDBInvoice.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import android.widget.Toast
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.download.listener.AsyncDownloadPDFFileListener
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.util.PdfFileHelper

class SketchActivityDownloadListener(private val invoice: Invoice, private val fragment: InvoiceDetailFragment) : AsyncDownloadPDFFileListener {

    override fun onDownloadPDFFileSuccess(documentId: Long, fileName: String, fileType: Int) {
        // File type 0: keep the sketch file name on the invoice before opening it
        if (fileType == Invoice.FILE_TYPE_SKETCH) {
            invoice.sketchFilename = fileName

            // The viewer opens only in the task's callback, after the sketch file name is stored,
            // and checks the activity again because it may be gone by then.
            AsyncDBInvoice(invoice) {
                fragment.activity?.let { PdfFileHelper.launchPdfViewer(it, fileName) }
            }.execute()
        } else {
            fragment.activity?.let { PdfFileHelper.launchPdfViewer(it, fileName) }
        }
    }

    override fun onDownloadFilePDFFail() {
        val activity = fragment.activity ?: return
        Toast.makeText(activity, activity.getString(R.string.pdf_download_error), Toast.LENGTH_SHORT).show()
    }

    override fun onDocumentNotFoundError(documentId: Long) {
        invoice.flagAsDeleted(false)

        AsyncDBInvoice(invoice) { inv: Invoice ->
            if (fragment.activity == null) return@AsyncDBInvoice
            // Each InvoiceDetailFragment found in supportFragmentManager, not just this one, shows
            // the sync failure message and the deleted invoice dialog for the invoice the task
            // hands back.
            for (f in fragment.supportFragmentManager.fragments) {
                if (f is InvoiceDetailFragment) {
                    f.viewSync.showSyncFailMessage()
                    f.showDialogDeletedInvoice(inv)
                }
            }
        }.execute()
    }

    override fun noInternetConnection() {
        Toast.makeText(fragment.activity, fragment.getString(R.string.no_connected_text), Toast.LENGTH_SHORT).show()
    }
}
