/*
 * Deletes the stored errors of one invoice on a background thread through the error DAO's
 * deleteAllInvoiceErrors, then calls the listener on the main thread. Nothing happens in the
 * background unless a listener was given and the invoice id is non-zero. The listener is still
 * notified when a zero id skips the delete. setInvoiceId only takes effect if it is called before
 * execute.
 */
package com.brivotra.invoicefinancing.dao.room.task.error;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.error.listener.AsyncDeleteErrorsListener;

public class AsyncDBError extends AsyncTask<Void,Integer,Void> {
    private long invoiceId;
    private final AppDatabase appDatabase;
    private final AsyncDeleteErrorsListener asyncDeleteErrorsListener;



    public AsyncDBError(long invoiceId, AsyncDeleteErrorsListener asyncDeleteErrorsListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.invoiceId = invoiceId;
        this.asyncDeleteErrorsListener = asyncDeleteErrorsListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (null != this.asyncDeleteErrorsListener) {
            if (this.invoiceId != 0) appDatabase.errorDao().deleteAllInvoiceErrors(this.invoiceId);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (null != this.asyncDeleteErrorsListener) this.asyncDeleteErrorsListener.onErrorsDeleted();
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }
}
