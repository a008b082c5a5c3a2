/*
 * Callback that receives the list of TaxRate objects once an asynchronous load finishes.
 */
package com.brivotra.invoicefinancing.dao.room.task.taxRate.listener;

import com.brivotra.invoicefinancing.model.business.TaxRate;

import java.util.List;

public interface AsyncGetTaxRateListListener {

	void taxRateListLoaded(List<TaxRate> taxRateList);
}
