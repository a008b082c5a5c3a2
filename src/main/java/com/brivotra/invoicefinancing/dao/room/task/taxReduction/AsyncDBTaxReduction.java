/*
 * Deletes one TaxReduction from the Room database on an AsyncTask background thread. It then hands
 * the same object to a listener on the main thread. The task holds no result value; the listener
 * call is the only signal that the work is done.
 */
package com.brivotra.invoicefinancing.dao.room.task.taxReduction;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.taxReduction.listener.AsyncDBDeleteTaxReductionListener;
import com.brivotra.invoicefinancing.model.business.TaxReduction;

public class AsyncDBTaxReduction extends AsyncTask<Void, Integer, Void> {
	
	private final AsyncDBDeleteTaxReductionListener asyncDBDeleteTaxReductionListener;
	/**
	 * Taken from the database singleton when the task is built, not when it runs.
	 */
	private final AppDatabase                     appDatabase = AppDatabase.getInstance();
	private final TaxReduction                       taxReduction;
	
	public AsyncDBTaxReduction(final TaxReduction taxReduction, final AsyncDBDeleteTaxReductionListener asyncDBDeleteTaxReductionListener) {
		this.taxReduction = taxReduction;
		this.asyncDBDeleteTaxReductionListener = asyncDBDeleteTaxReductionListener;
	}
	
	@Override
	protected Void doInBackground(final Void... voids) {
		if (asyncDBDeleteTaxReductionListener != null)
			appDatabase.taxReductionDao().delete(taxReduction);
		return null;
	}
	
	/**
	 * AsyncTask calls this on the main thread after doInBackground returns, so the listener may
	 * update views. It gets back the same TaxReduction instance that was passed to the
	 * constructor.
	 */
	@Override
	protected void onPostExecute(final Void aVoid) {
		super.onPostExecute(aVoid);
		if (asyncDBDeleteTaxReductionListener != null) {
			asyncDBDeleteTaxReductionListener.onTaxReductionDeleted(taxReduction);
		}
	}
}
