package com.brivotra.invoicefinancing.ui.dialog.listener;

import com.brivotra.invoicefinancing.model.business.TaxRate;

/**
 * Interface for callback events for tax rate item
 */
public interface OnTaxRateItemClickListener {
	/**
	 * Receives the tax rate item the user clicked in the list.
	 */
	void onTaxRateItemClick(TaxRate taxRate);
}
