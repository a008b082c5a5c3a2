/*
 * Callback that receives a single TaxRate after an asynchronous load.
 */
package com.brivotra.invoicefinancing.dao.room.task.taxRate.listener;

import com.brivotra.invoicefinancing.model.business.TaxRate;

public interface AsyncGetTaxRateListener {

	void taxRateLoaded(TaxRate taxRate);
}
