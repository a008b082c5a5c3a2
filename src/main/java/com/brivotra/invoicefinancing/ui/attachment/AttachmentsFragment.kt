/*
 * Lists an invoice's attachments in a refreshable list and opens them as PDFs. The invoice comes
 * from the fragment arguments and fills the list when the view is created. Resume and
 * pull-to-refresh then refetch it through fetchInvoice, and each result replaces both the stored
 * invoice and the list. Tapping a row opens a local copy if one exists, and otherwise starts a
 * download. The download's listener opens the file, shows an error, or reloads the invoice when
 * the document is gone.
 */
package com.brivotra.invoicefinancing.ui.attachment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.download.AsyncDownloadPDFFile
import com.brivotra.invoicefinancing.api.download.listener.AsyncDownloadPDFFileListener
import com.brivotra.invoicefinancing.api.services.InvoiceServiceListener
import com.brivotra.invoicefinancing.api.services.fetchInvoice
import com.brivotra.invoicefinancing.model.business.Attachment
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.common.fragments.RefreshableFragment
import com.brivotra.invoicefinancing.util.AndroidPermissionsUtil
import com.brivotra.invoicefinancing.util.PdfFileHelper

class AttachmentsFragment : RefreshableFragment() {

    companion object {
        const val ARG_INVOICE = "invoice"

        /**
         * A null invoice gives an empty list, and refresh requests then stop at once.
         */
        fun newInstance(invoice : Invoice?): AttachmentsFragment {
            return AttachmentsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_INVOICE, invoice)
                }
            }
        }
    }

    private var adapter: AttachmentAdapter? = null
    private var invoice: Invoice? = null

    private val pdfDownloadListener = object : AsyncDownloadPDFFileListener {
        override fun onDownloadPDFFileSuccess(documentId: Long, fileName: String, fileType: Int) {
            // Results can arrive after the fragment is removed, and requireContext and getString
            // throw without a host, so each callback returns early.
            if (!isAdded) return
            PdfFileHelper.launchPdfViewer(requireContext(), fileName)
        }
        override fun onDownloadFilePDFFail() {
            if (!isAdded) return
            showToast(getString(R.string.pdf_download_error))
        }
        override fun onDocumentNotFoundError(documentId: Long) {
            if (!isAdded) return
            showToast(getString(R.string.attachment_not_exist))
            // The document is gone from the server, so the invoice is reloaded to refresh the
            // attachment list.
            getDataFromServer()
        }
        override fun noInternetConnection() {
            if (!isAdded) return
            showToast(getString(R.string.no_connected_text))
        }
    }

    private val invoiceFetchListener = object : InvoiceServiceListener {
        override fun onGetInvoiceStarted() {}

        override fun onGetInvoiceSuccess(invoice: Invoice) {
            if (activity == null) return
            stopRefreshing(false)
            // Later refreshes and the list now use the server's copy of the invoice.
            this@AttachmentsFragment.invoice = invoice
            invoice.let{ adapter?.submitList(it.attachmentList) }
        }

        override fun onGetInvoiceFailure(invoice: Invoice) {
            if (activity == null) return
            stopRefreshing(false)
            // A failed or missing invoice closes the host activity with an INVOICE_NOT_EXIST error
            // extra for the caller.
            activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra("error", "INVOICE_NOT_EXIST") })
            activity?.finish()
        }

        override fun noInternetConnection() {
            if (activity == null) return
            stopRefreshing(true)
            showToast(getString(R.string.no_connected_text))
        }

        override fun onGetInvoiceNotFound(invoice: Invoice) {
            if (activity == null) return
            stopRefreshing(false)
            activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra("error", "INVOICE_NOT_EXIST") })
            activity?.finish()
        }
    }

    private val clickListener : AttachmentClickListener = object : AttachmentClickListener {
        override fun attachmentClicked(attachment: Attachment) {
            itemClicked(attachment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Stays empty when the arguments or the invoice are absent, so submitList always gets a
        // list.
        var attachmentList : List<Attachment> = ArrayList()
        arguments?.let {
            invoice = it.getParcelable<Invoice>(ARG_INVOICE)?.also {
                attachmentList = it.attachmentList
            }
        }

        val view : View = inflater.inflate(R.layout.fragment_attachments, container, false)
        initSwipeRefreshLayout(view)
        initRecyclerView(view)
        // The adapter is kept in a field so that fetch callbacks can submit new lists, and row
        // clicks go through clickListener to itemClicked.
        initAdapter(AttachmentAdapter(context, clickListener).also { adapter = it })
        adapter?.submitList(attachmentList)

        return view
    }

    private fun itemClicked(attachment : Attachment) {
        // A file downloaded earlier opens directly; otherwise nothing is downloaded unless the
        // write-storage permission check returns true.
        if (PdfFileHelper.pdfFile(attachment.fileName).exists()) {
            PdfFileHelper.launchPdfViewer(requireContext(), attachment.fileName)
        } else if (AndroidPermissionsUtil.haveWriteExternalStoragePermission(activity, true)) {
            AsyncDownloadPDFFile(activity, attachment.documentId, attachment.fileName, Invoice.FILE_TYPE_ATTACHMENT).apply {
                setListener(pdfDownloadListener)
            }.execute(attachment.file)
        }
    }

    private fun showToast(text : String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        getDataFirstTime()
    }

    /**
     * Fetches only for an invoice with an id; with no invoice or no id it returns null and skips
     * the base fetch.
     */
    override fun getDataFromServer(): Unit? =
        invoice?.let{ if (it.invoiceId != null) super.getDataFromServer() else null }

    override fun executeTask() {
        fetchInvoice(invoice, listener = invoiceFetchListener)
    }

    /**
     * The fetch keeps no task state, so these hooks have nothing to cancel, create or reset.
     */
    override fun cancelTask() {
        // Empty
    }

    override fun initAsyncTask() {
        // Empty
    }

    override fun resetList() {
        // Empty
    }

    override fun updateCurrentList() {
        // Empty
    }

    override fun onRefreshRequested() {
        val invoice = this.invoice
        when {
            // Example: a null invoice, or one with isInvoice false, stops the spinner; online with
            // an invoiceId it refetches; online without an id it stops; offline it stops with
            // true.
            invoice == null || !invoice.isInvoice -> stopRefreshing(false)
            isNetworkActive -> if (invoice.invoiceId != null) getDataFromServer() else stopRefreshing(false)
            else -> stopRefreshing(true)
        }
    }
}
