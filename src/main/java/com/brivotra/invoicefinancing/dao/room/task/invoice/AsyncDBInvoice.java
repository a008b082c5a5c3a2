/*
 * Runs one invoice operation per execution off the main thread, chosen by which listener the
 * constructor set. Each constructor sets exactly one listener and the inputs that operation needs.
 * doInBackground checks the listeners in a fixed order, runs the matching database call and leaves
 * its result in a field: invoice, summaryInvoice, summaryInvoices or invoices. onPostExecute
 * checks them in the same order and passes that field to the same listener on the main thread. The
 * operations are: fetch one invoice by local or server id, fetch one summary, page summaries for a
 * document type, list invoices to post, put or delete, insert or update an invoice, and delete
 * one.
 */
package com.brivotra.invoicefinancing.dao.room.task.invoice;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBDeleteInvoiceListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoicesToDeleteListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoicesToPostListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoicesToPutListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncGetSummaryInvoiceListListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncGetSummaryInvoiceListener;
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncUpdateInvoiceListener;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.business.Filter;
import com.brivotra.invoicefinancing.model.business.Invoice;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;

import java.util.List;

public class AsyncDBInvoice extends AsyncTask<Void,Integer,Void > {
    private final AppDatabase appDatabase;
    /**
     * 0 means no local id; the fetch path then looks the invoice up by invoiceServerId instead.
     */
    private long invoiceId;
    /**
     * Paging inputs for the summary-list operation, passed straight to the database queries.
     */
    private int offset;
    private int limit;
    private int documentType;
    private String invoiceServerId;
    private AsyncDBGetInvoiceListener asyncGetInvoiceListener;
    private AsyncGetSummaryInvoiceListener asyncGetSummaryInvoiceListener;
    private AsyncUpdateInvoiceListener asyncUpdateInvoiceListener;
    private AsyncDBDeleteInvoiceListener asyncDBDeleteInvoiceListener;
    private AsyncDBGetInvoicesToPostListener asyncDBGetInvoicesToPostListener;
    private AsyncDBGetInvoicesToPutListener asyncDBGetInvoicesToPutListener;
    private AsyncDBGetInvoicesToDeleteListener asyncDBGetInvoicesToDeleteListener;
    private AsyncGetSummaryInvoiceListListener asyncGetSummaryInvoiceListListener;
    private Invoice invoice;
    private SummaryInvoice summaryInvoice;
    private List<SummaryInvoice> summaryInvoices;
    private List<Invoice> invoices;
    private Filter filter;
    private String searchString;
    private String sketchFileName;
    /**
     * Only read on the delete path, and only when the invoice has a non-null getInvoiceId().
     */
    private boolean isForceDelete = false;

    public AsyncDBInvoice(long invoiceId, AsyncDBGetInvoiceListener asyncGetInvoiceListener) {
        this.invoiceId = invoiceId;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetInvoiceListener = asyncGetInvoiceListener;
    }

    /**
     * invoiceId stays 0 here, which is what sends doInBackground to the server-id lookup.
     */
    public AsyncDBInvoice(String invoiceServerId, AsyncDBGetInvoiceListener asyncGetInvoiceListener) {
        this.invoiceServerId = invoiceServerId;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetInvoiceListener = asyncGetInvoiceListener;
    }

    public AsyncDBInvoice(long invoiceId, AsyncGetSummaryInvoiceListener asyncGetSummaryInvoiceListener) {
        this.invoiceId = invoiceId;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetSummaryInvoiceListener = asyncGetSummaryInvoiceListener;
    }

    /**
     * Uses a fixed page size of 15; the next overload lets the caller choose the limit.
     */
    public AsyncDBInvoice(int documentType, Filter filter, String searchString, int offset, AsyncGetSummaryInvoiceListListener asyncGetSummaryInvoiceListListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.searchString = searchString;
        this.offset = offset;
        this.limit = 15;
        this.asyncGetSummaryInvoiceListListener = asyncGetSummaryInvoiceListListener;
        this.documentType = documentType;
    }

    public AsyncDBInvoice(int documentType, Filter filter, String searchString, int offset, int limit, AsyncGetSummaryInvoiceListListener asyncGetSummaryInvoiceListListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.searchString = searchString;
        this.offset = offset;
        this.limit = limit;
        this.documentType = documentType;
        this.asyncGetSummaryInvoiceListListener = asyncGetSummaryInvoiceListListener;
    }

    public AsyncDBInvoice(AsyncDBGetInvoicesToPostListener listener) {
        this.appDatabase = AppDatabase.getInstance();
        this.asyncDBGetInvoicesToPostListener = listener;
    }

    public AsyncDBInvoice(AsyncDBGetInvoicesToPutListener listener) {
        this.appDatabase = AppDatabase.getInstance();
        this.asyncDBGetInvoicesToPutListener = listener;
    }

    public AsyncDBInvoice(AsyncDBGetInvoicesToDeleteListener listener) {
        this.appDatabase = AppDatabase.getInstance();
        this.asyncDBGetInvoicesToDeleteListener = listener;
    }

    /**
     * Whether this inserts or updates is decided later by invoice.getId(): 0 inserts, any other
     * value updates.
     */
    public AsyncDBInvoice(Invoice invoice, AsyncUpdateInvoiceListener asyncUpdateInvoiceListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.invoice = invoice;
        this.asyncUpdateInvoiceListener = asyncUpdateInvoiceListener;
    }

    /**
     * isForceDelete decides between removing the row and flagging it as deleted.
     */
    public AsyncDBInvoice(Invoice invoice, boolean isForceDelete, AsyncDBDeleteInvoiceListener asyncDBDeleteInvoiceListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.invoice = invoice;
        this.isForceDelete = isForceDelete;
        this.asyncDBDeleteInvoiceListener = asyncDBDeleteInvoiceListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (this.asyncGetInvoiceListener != null) {
            // A caller that passed local id 0 to the first constructor also ends up in this
            // server-id branch, with invoiceServerId still null.
            if (invoiceId != 0){
                this.invoice = this.appDatabase.getInvoice(invoiceId);
            } else {
                this.invoice = this.appDatabase.getInvoice(invoiceServerId, 0);
            }
        } else if (this.asyncGetSummaryInvoiceListListener != null) {
            // Quotations and all other document types use separate queries.
            if (documentType == DocumentType.QUOTATION) summaryInvoices = appDatabase.getSummaryQuotations(filter, searchString, offset, limit);
            else {
                summaryInvoices = appDatabase.getSummaryInvoices(filter, searchString, offset, limit);
                // Runs one extra debtor query per row, so a 15-row page costs 15 more lookups. The
                // quotation branch above does not attach debtors.
                for (SummaryInvoice summaryInvoice : summaryInvoices) summaryInvoice.setDebtor(appDatabase.debtorDao().getDebtor(summaryInvoice.getDebtorId()));
            }
        } else if (this.asyncGetSummaryInvoiceListener != null) {
            // Runs only when neither the single-invoice nor the list listener is set, because
            // those branches are checked first.
            this.summaryInvoice = this.appDatabase.invoiceDao().getSummaryInvoice(invoiceId);
        } else if (this.asyncDBGetInvoicesToPostListener != null) {
            this.invoices = AppDatabase.getInstance().invoiceDao().getAllInvoicesToPost();
        } else if (this.asyncDBGetInvoicesToPutListener != null) {
            this.invoices = AppDatabase.getInstance().invoiceDao().getAllInvoicesToPut();
        } else if (this.asyncDBGetInvoicesToDeleteListener != null) {
            this.invoices = AppDatabase.getInstance().invoiceDao().getAllInvoicesToDelete();
        } else if (this.asyncUpdateInvoiceListener != null) {
            if (invoice == null) this.invoice = this.appDatabase.invoiceDao().getInvoice(invoiceId);
            // An id of 0 means the invoice is not stored yet. The value returned by insert becomes
            // its id, so onInvoiceUpdated receives the invoice with that id set.
            if (invoice.getId() == 0) invoice.setId(appDatabase.insert(invoice));
            else {
                if (sketchFileName != null) invoice.setSketchFilename(sketchFileName);
                appDatabase.update(invoice);
            }
        } else if (this.asyncDBDeleteInvoiceListener != null) {
            // When getInvoiceId() is null the row is removed and the field cleared, so
            // onInvoiceDeleted receives null in this case only.
            if (null == this.invoice.getInvoiceId()) {
                AppDatabase.getInstance().delete(invoice);
                invoice = null;
            } else {
                // A forced delete removes the row. Otherwise flagAsDeleted(true) is saved with an
                // update, the row stays in the table, and the listener gets the flagged invoice.
                if (this.isForceDelete) AppDatabase.getInstance().delete(invoice);
                else {
                    invoice.flagAsDeleted(true);
                    AppDatabase.getInstance().invoiceDao().update(invoice);
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // This chain must stay in the same order as the one in doInBackground, so the listener
        // that chose the operation is the one that receives its result.
        if (this.asyncGetInvoiceListener != null) this.asyncGetInvoiceListener.invoiceGetted(this.invoice);
        else if (this.asyncGetSummaryInvoiceListListener != null) this.asyncGetSummaryInvoiceListListener.summaryInvoiceListGetted(this.summaryInvoices);
        else if (this.asyncGetSummaryInvoiceListener != null) this.asyncGetSummaryInvoiceListener.summaryInvoiceGetted(this.summaryInvoice);
        else if (this.asyncDBGetInvoicesToPostListener != null) this.asyncDBGetInvoicesToPostListener.invoicesToPost(this.invoices);
        else if (this.asyncDBGetInvoicesToPutListener != null) this.asyncDBGetInvoicesToPutListener.invoicesToPut(this.invoices);
        else if (this.asyncDBGetInvoicesToDeleteListener != null) this.asyncDBGetInvoicesToDeleteListener.invoicesToDelete(this.invoices);
        else if (this.asyncUpdateInvoiceListener != null) this.asyncUpdateInvoiceListener.onInvoiceUpdated(this.invoice);
        else if (this.asyncDBDeleteInvoiceListener != null) this.asyncDBDeleteInvoiceListener.onInvoiceDeleted(this.invoice);
    }

}
