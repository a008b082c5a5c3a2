/*
 * Loads receipt data from the app database off the main thread and hands it to a listener on the
 * main thread. The constructor used decides the work. An id with a single-receipt listener fetches
 * one receipt in the current language. A filter, search text, offset and page size with a list
 * listener fetch a page of summaries. The result waits in a field between doInBackground and
 * onPostExecute, which hands it to the listener that chose the query.
 */
package com.brivotra.invoicefinancing.dao.room.task.receipt;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.receipt.listener.AsyncGetReceiptListener;
import com.brivotra.invoicefinancing.dao.room.task.receipt.listener.AsyncGetSummaryReceiptListListener;
import com.brivotra.invoicefinancing.model.business.Filter;
import com.brivotra.invoicefinancing.model.business.Receipt;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt;
import com.brivotra.invoicefinancing.preferences.LocaleManager;

import java.util.List;

public class AsyncDBReceipt extends AsyncTask<Void, Integer, Void> {
    private final AppDatabase appDatabase;

    /**
     * Set only by the single-receipt constructor; it stays 0 for summary queries.
     */
    private long receiptId;
    private Receipt receipt;
    private List<SummaryReceipt> summaryReceipts;

    // calls.
    private AsyncGetReceiptListener asyncGetReceiptListener;
    private AsyncGetSummaryReceiptListListener asyncGetSummaryReceiptListListener;

    //filters
    private Filter filter;
    private String searchString;
    private int offset;
    private int limit;

    public AsyncDBReceipt(long receiptId, AsyncGetReceiptListener listener) {
        this.receiptId = receiptId;
        appDatabase = AppDatabase.getInstance();
        this.asyncGetReceiptListener = listener;
    }

    public AsyncDBReceipt(Filter filter,  String searchString, int offset, AsyncGetSummaryReceiptListListener listener) {
        appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.searchString = searchString;
        this.offset = offset;
        // Page size defaults to 15 when no limit is passed.
        this.limit = 15;
        this.asyncGetSummaryReceiptListListener = listener;
    }

    public AsyncDBReceipt( Filter filter, String searchString, int offset, int limit, AsyncGetSummaryReceiptListListener listener) {
        appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.searchString = searchString;
        this.offset = offset;
        this.limit = limit;
        this.asyncGetSummaryReceiptListListener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
            // Only the listener set by the constructor is non-null, so it alone picks the query;
            // with a null listener nothing is loaded or reported.
            if(asyncGetReceiptListener != null) {
                receipt = appDatabase.getReceipt(receiptId, LocaleManager.getLanguage());
            }else if (asyncGetSummaryReceiptListListener != null) {
                // Unlike the purchase summaries, this summary query also receives the current
                // language.
                this.summaryReceipts = appDatabase.getSummaryReceipts(filter, searchString, offset, limit, LocaleManager.getLanguage());
            }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if(asyncGetReceiptListener != null) {
            // Passes the stored result, which is null if getReceipt found nothing.
            asyncGetReceiptListener.receiptGetted(this.receipt);
        }else if(asyncGetSummaryReceiptListListener != null) {
            asyncGetSummaryReceiptListListener.summaryReceiptListGetted(this.summaryReceipts);
        }
    }

}
