package com.brivotra.invoicefinancing.ui.dialog.listener;

import com.brivotra.invoicefinancing.model.business.TaxReduction;

/**
 * Interface for callback events for tax reduction item
 */
public interface OnTaxReductionItemClickListener {
	/**
	 * Receives the tax reduction item the user selected in the list.
	 */
	void onTaxReductionSelected(TaxReduction taxReduction);
}
