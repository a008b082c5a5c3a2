/*
 * Loads one Line by id off the UI thread using AsyncTask. doInBackground queries the AppDatabase
 * from getInstance and keeps the result in a field. onPostExecute, which runs on the UI thread,
 * then passes that field to the listener.
 */
package com.brivotra.invoicefinancing.dao.room.task.line;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.line.listener.AsyncDBGetLineListener;
import com.brivotra.invoicefinancing.model.business.Line;

public class AsyncDBLine extends AsyncTask<Void, Integer, Void> {

    private long lineId = 0;
    private Line line;

    private final AppDatabase appDatabase;
    private final AsyncDBGetLineListener asyncDBGetLineListener;

    public AsyncDBLine(long invoiceLineId, AsyncDBGetLineListener asyncDBGetLineListener) {
        this.lineId = invoiceLineId;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncDBGetLineListener = asyncDBGetLineListener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // With no listener the query is skipped, since nothing would receive the result; line then
        // stays null.
        if (asyncDBGetLineListener != null)
            line = appDatabase.getLine(lineId);

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (asyncDBGetLineListener != null)
            asyncDBGetLineListener.lineGetted(line);
    }
}
