/*
 * Deletes one ExtraTax row through the extra-tax DAO on a background thread, then gives that same
 * object back to the listener on the main thread. Both steps depend on the listener being
 * non-null, so a task built with a null listener does nothing at all.
 */
package com.brivotra.invoicefinancing.dao.room.task.extraTax;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.extraTax.listener.AsyncDBDeleteExtraTaxListener;
import com.brivotra.invoicefinancing.model.business.ExtraTax;

public class AsyncDBExtraTax extends AsyncTask<Void,Integer,Void> {
    private final AppDatabase appDatabase;
    private final ExtraTax extraTax;
    private final AsyncDBDeleteExtraTaxListener asyncDBDeleteExtraTaxListener;

    public AsyncDBExtraTax(ExtraTax extraTax, AsyncDBDeleteExtraTaxListener asyncDBDeleteExtraTaxListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.extraTax = extraTax;
        this.asyncDBDeleteExtraTaxListener = asyncDBDeleteExtraTaxListener;
    }


    @Override
    protected Void doInBackground(Void... voids) {
        if (this.asyncDBDeleteExtraTaxListener != null) {
            // The ExtraTax passed to the constructor is what the DAO deletes, so it must identify
            // a stored row.
            this.appDatabase.extraTaxDao().delete(this.extraTax);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (this.asyncDBDeleteExtraTaxListener != null) {
            // The listener gets the same instance the caller supplied, not a reloaded copy.
            this.asyncDBDeleteExtraTaxListener.onExtraTaxDeleted(this.extraTax);
        }
    }
}
