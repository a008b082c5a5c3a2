/*
 * Loads creditors from the app database off the main thread and hands the result to a listener on
 * the main thread. The constructor chosen decides the mode: an id with a single-creditor listener
 * fetches one creditor, while a search string with a list listener fetches a list. doInBackground
 * stores the result in a field, and onPostExecute passes it to the same listener it branched on,
 * so both methods must keep the same branch order.
 */
package com.brivotra.invoicefinancing.dao.room.task.creditor;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.creditor.listener.AsyncGetCreditorListListener;
import com.brivotra.invoicefinancing.dao.room.task.creditor.listener.AsyncGetCreditorListener;
import com.brivotra.invoicefinancing.model.business.Creditor;
import com.brivotra.invoicefinancing.preferences.LocaleManager;

import java.util.List;

public class AsyncDBCreditor extends AsyncTask<Void, Integer, Void> {

    private final AppDatabase appDatabase;

    private AsyncGetCreditorListener asyncGetCreditorListener;
    private AsyncGetCreditorListListener asyncGetCreditorListListener;
    private Creditor creditor;
    private List<Creditor> creditors;
    private long creditorId;
    private String searchString;

    public AsyncDBCreditor(long creditorId, AsyncGetCreditorListener asyncGetCreditorListener) {
        this.creditorId = creditorId;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetCreditorListener = asyncGetCreditorListener;
    }

    public AsyncDBCreditor(String searchString, AsyncGetCreditorListListener asyncGetCreditorListListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.searchString = searchString;
        this.asyncGetCreditorListListener = asyncGetCreditorListListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (asyncGetCreditorListener != null) {
            // The language is read when the task runs, not when it is built, and is passed into
            // every query.
            creditor = appDatabase.getCreditor(creditorId, LocaleManager.getLanguage());

        } else if (asyncGetCreditorListListener != null) {
            // Without a search string load all creditors, otherwise only those matching it
            if (searchString == null) {
                creditors = appDatabase.getAllCreditors(LocaleManager.getLanguage());
            } else {
                // The search text is wrapped in % wildcards, so "ab" becomes "%ab%", a LIKE
                // pattern that matches the text anywhere in the value.
                creditors = appDatabase.getAllCreditors("%" + searchString + "%", LocaleManager.getLanguage());
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (asyncGetCreditorListener != null) {
            asyncGetCreditorListener.creditorLoaded(creditor);
        } else if (asyncGetCreditorListListener != null) {
            asyncGetCreditorListListener.creditorListLoaded(creditors);
        }
    }

}
