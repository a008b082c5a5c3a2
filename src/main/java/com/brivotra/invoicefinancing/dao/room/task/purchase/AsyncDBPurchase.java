/*
 * Loads purchase data from the app database off the main thread and hands it to a listener on the
 * main thread. The constructor used decides the work. An id with a single-purchase listener
 * fetches one purchase in the current language. A filter, search text, offset and page size with a
 * list listener fetch a page of summaries. doInBackground stores the result in a field, and
 * onPostExecute passes that field to the same listener, so the field is the only hand-off between
 * the two phases.
 */
package com.brivotra.invoicefinancing.dao.room.task.purchase;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.purchase.listener.AsyncGetPurchaseListener;
import com.brivotra.invoicefinancing.dao.room.task.purchase.listener.AsyncGetSummaryPurchaseListListener;
import com.brivotra.invoicefinancing.model.business.Filter;
import com.brivotra.invoicefinancing.model.business.Purchase;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase;
import com.brivotra.invoicefinancing.preferences.LocaleManager;

import java.util.List;

public class AsyncDBPurchase extends AsyncTask<Void, Integer, Void> {
    private final AppDatabase appDatabase;

    /**
     * Set only by the single-purchase constructor; it stays 0 for summary queries.
     */
    private long purchaseId;
    private Purchase purchase;
    private List<SummaryPurchase> summaryPurchases;

    // calls.
    private AsyncGetPurchaseListener asyncGetPurchaseListener;
    private AsyncGetSummaryPurchaseListListener asyncGetSummaryPurchaseListListener;

    //filters
    private Filter filter;
    private String searchString;
    private int offset;
    private int limit;

    public AsyncDBPurchase(long purchaseId, AsyncGetPurchaseListener listener) {
        this.purchaseId = purchaseId;
        appDatabase = AppDatabase.getInstance();
        this.asyncGetPurchaseListener = listener;
    }

    public AsyncDBPurchase(Filter filter,  String searchString, int offset, AsyncGetSummaryPurchaseListListener listener) {
        appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.searchString = searchString;
        this.offset = offset;
        // Page size defaults to 15 when the caller gives no limit; the five-argument constructor
        // lets it be chosen.
        this.limit = 15;
        this.asyncGetSummaryPurchaseListListener = listener;
    }

    public AsyncDBPurchase( Filter filter, String searchString, int offset, int limit, AsyncGetSummaryPurchaseListListener listener) {
        appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.searchString = searchString;
        this.offset = offset;
        this.limit = limit;
        this.asyncGetSummaryPurchaseListListener = listener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
            // Each constructor sets one listener, so at most one branch runs; if the given
            // listener is null, no query runs and onPostExecute calls nothing.
            if(asyncGetPurchaseListener != null) {
                purchase = appDatabase.getPurchase(purchaseId, LocaleManager.getLanguage());
            }else if (asyncGetSummaryPurchaseListListener != null) {

                this.summaryPurchases = appDatabase.getSummaryPurchases(filter, searchString, offset, limit);
            }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if(asyncGetPurchaseListener != null) {
            // Gets whatever getPurchase returned for the id and current language, which this code
            // does not check for null.
            asyncGetPurchaseListener.purchaseGetted(this.purchase);
        }else if(asyncGetSummaryPurchaseListListener != null) {
            asyncGetSummaryPurchaseListListener.summaryPurchaseListGetted(this.summaryPurchases);
        }
    }

}
