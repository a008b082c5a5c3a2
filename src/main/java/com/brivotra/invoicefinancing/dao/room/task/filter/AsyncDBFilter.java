/*
 * Runs one filter operation off the main thread and reports to a listener. It either reads the
 * filter for a document type or saves a given Filter. doInBackground and onPostExecute test the
 * two listeners in the same order, get first, so the operation that ran is the one whose callback
 * fires. The filter field carries the input of a save and the output of a read from the background
 * thread to the main thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.filter;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.filter.listener.AsyncDBGetFilterListener;
import com.brivotra.invoicefinancing.dao.room.task.filter.listener.AsyncDBUpdateFilterListener;
import com.brivotra.invoicefinancing.model.business.Filter;

/**
 * Either reads the filter of one document type or saves a given filter. The constructor used decides
 * which by the listener it sets.
 */
public class AsyncDBFilter extends AsyncTask<Void, Integer, Void> {
    private final AppDatabase appDatabase;
    private AsyncDBGetFilterListener asyncGetFilterListener;
    private AsyncDBUpdateFilterListener asyncUpdateFilterListener;
    /**
     * Only set by the read constructor; the save constructor leaves it at 0.
     */
    private int documentType;
    /**
     * For a save this is the caller's filter; for a read it is overwritten in doInBackground and
     * then passed to filterGetted.
     */
    private Filter filter;

    public AsyncDBFilter(int documentType, AsyncDBGetFilterListener asyncGetFilterListener) {
        this.documentType = documentType;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetFilterListener = asyncGetFilterListener;
    }

    public AsyncDBFilter(Filter filter, AsyncDBUpdateFilterListener asyncUpdateFilterListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.filter = filter;
        this.asyncUpdateFilterListener = asyncUpdateFilterListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (this.asyncGetFilterListener != null) {
            // Stores the result in the shared field rather than returning it, because
            // onPostExecute reads it from there.
            filter = appDatabase.getFilter(documentType);
        } else if (this.asyncUpdateFilterListener != null) {
            appDatabase.updateFilter(this.filter);
        } else {
            // Reached only when the constructor was given a null listener; the result is discarded
            // and onPostExecute then calls nobody.
            appDatabase.filterDao().getAllFilters();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (this.asyncGetFilterListener != null) this.asyncGetFilterListener.filterGetted(this.filter);
        else if (this.asyncUpdateFilterListener != null) this.asyncUpdateFilterListener.onFilterUpdated();
    }
}
