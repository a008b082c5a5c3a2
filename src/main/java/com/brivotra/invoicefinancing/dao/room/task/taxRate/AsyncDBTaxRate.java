/*
 * Reads tax rates from the app database off the main thread and reports one of three results to a
 * listener on the main thread. Each constructor sets exactly one listener, and that listener picks
 * the query: one tax rate, all tax rates, or whether the Spanish-rate query returns any rows. Both
 * callbacks check the listeners in the same order, so the listener that chose the query also
 * receives the result stored in the fields.
 */
package com.brivotra.invoicefinancing.dao.room.task.taxRate;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.listener.AsyncDBContainsSpanishTaxRateListener;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.listener.AsyncGetTaxRateListListener;
import com.brivotra.invoicefinancing.dao.room.task.taxRate.listener.AsyncGetTaxRateListener;
import com.brivotra.invoicefinancing.model.business.TaxRate;
import com.brivotra.invoicefinancing.util.logs.Logger;

import java.util.List;

public class AsyncDBTaxRate extends AsyncTask<Void, Integer, Void> {
    private static final String TAG = "AsyncDBTaxRate";

    private final AppDatabase appDatabase;

    // loaded elements.
    private TaxRate taxRate;
    private List<TaxRate> taxRates;

    // argument used to define if load all tax rates or only one
    private long taxRateId = 0;

    /**
     * Stays false unless the Spanish-rate branch runs and finds rows.
     */
    private boolean containsSpanishTaxRate;

    // calls.
    private AsyncGetTaxRateListener asyncGetTaxRateListener;
    private AsyncGetTaxRateListListener asyncGetTaxRateListListener;
    private AsyncDBContainsSpanishTaxRateListener asyncDBContainsSpanishTaxRateListener;

    public AsyncDBTaxRate(AsyncDBContainsSpanishTaxRateListener asyncDBContainsSpanishTaxRateListener) {
        this.appDatabase = AppDatabase.getInstance();

        this.asyncDBContainsSpanishTaxRateListener = asyncDBContainsSpanishTaxRateListener;
    }

    public AsyncDBTaxRate(AsyncGetTaxRateListListener asyncGetTaxRateListListener) {
        this.appDatabase = AppDatabase.getInstance();

        this.asyncGetTaxRateListListener = asyncGetTaxRateListListener;
    }

    /**
     * Leaves taxRateId at 0, so this form delivers the first stored tax rate.
     */
    public AsyncDBTaxRate(AsyncGetTaxRateListener asyncGetTaxRateListener) {
        this.appDatabase = AppDatabase.getInstance();

        this.asyncGetTaxRateListener = asyncGetTaxRateListener;
    }

    public AsyncDBTaxRate(long taxRateId, AsyncGetTaxRateListener asyncGetTaxRateListener) {
        this.taxRateId = taxRateId;
        this.appDatabase = AppDatabase.getInstance();

        this.asyncGetTaxRateListener = asyncGetTaxRateListener;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if(this.asyncGetTaxRateListener != null) {
            // For example, new AsyncDBTaxRate(listener) loads every rate and hands over the first
            // one. new AsyncDBTaxRate(7, listener) looks up id 7 directly.
            if(this.taxRateId == 0) {
                this.taxRates = this.appDatabase.taxRateDao().getAllTaxRates();

                // With an empty table taxRate stays null, and the single-rate listener receives
                // null.
                if(this.taxRates.size() > 0) {
                    this.taxRate = this.taxRates.get(0);
                }

            } else {
                this.taxRate = this.appDatabase.taxRateDao().getTaxRate(this.taxRateId);
            }

        } else if(this.asyncGetTaxRateListListener != null) {
            this.taxRates = this.appDatabase.taxRateDao().getAllTaxRates();

        } else if(this.asyncDBContainsSpanishTaxRateListener != null) {
            // Logs the number of rows the Spanish-rate query returns under this class's tag.
            Logger.e(TAG, "" + this.appDatabase.taxRateDao().getSpanishTaxRates().size());
            // True when that query returns at least one row.
            this.containsSpanishTaxRate = this.appDatabase.taxRateDao().getSpanishTaxRates().size() > 0;
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if(this.asyncGetTaxRateListener!= null) {
            // Receives either the looked-up rate or the first of all rates, depending on
            // taxRateId.
            this.asyncGetTaxRateListener.taxRateLoaded(this.taxRate);

        } else if(this.asyncGetTaxRateListListener != null) {
            this.asyncGetTaxRateListListener.taxRateListLoaded(this.taxRates);

        } else if(this.asyncDBContainsSpanishTaxRateListener != null) {
            // Gets false when the query returned no rows.
            this.asyncDBContainsSpanishTaxRateListener.isContainsSpanishTaxRate(this.containsSpanishTaxRate);
        }
    }
}
