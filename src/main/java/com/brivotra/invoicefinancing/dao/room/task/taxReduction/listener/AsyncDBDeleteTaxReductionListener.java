/*
 * Callback that is told which TaxReduction was removed once the background delete finishes.
 */
package com.brivotra.invoicefinancing.dao.room.task.taxReduction.listener;

import com.brivotra.invoicefinancing.model.business.TaxReduction;

public interface AsyncDBDeleteTaxReductionListener {
	
	void onTaxReductionDeleted(TaxReduction taxReduction);
}
