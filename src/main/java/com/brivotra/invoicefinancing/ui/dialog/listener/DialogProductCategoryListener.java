package com.brivotra.invoicefinancing.ui.dialog.listener;

import com.brivotra.invoicefinancing.model.business.ProductCategory;

/**
 * Interface which describes callback methods for product categories editor
 */
public interface DialogProductCategoryListener {

	/**
	 * Callback method called when new product category has been created
	 */
	void newProductCategoryCreated();

	/**
	 * Callback method called when product category has been updated
	 */
	void productCategoryUpdated();

	/**
	 * Callback method called when product category has been deleted
	 *
	 * @param category The deleted product category
	 */
	void productCategoryDeleted(ProductCategory category);
}
