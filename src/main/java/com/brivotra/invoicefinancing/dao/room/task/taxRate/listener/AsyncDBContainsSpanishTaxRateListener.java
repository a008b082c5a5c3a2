/*
 * Callback that reports whether the database holds a Spanish tax rate.
 */
package com.brivotra.invoicefinancing.dao.room.task.taxRate.listener;

public interface AsyncDBContainsSpanishTaxRateListener {

	void isContainsSpanishTaxRate(boolean isContain);
}
