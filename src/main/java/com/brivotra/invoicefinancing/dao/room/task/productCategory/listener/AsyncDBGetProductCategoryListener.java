/*
 * Callback that receives one category loaded by id by AsyncDBProductCategory, on the UI thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.productCategory.listener;

import com.brivotra.invoicefinancing.model.business.ProductCategory;

public interface AsyncDBGetProductCategoryListener {

    void productCategoryLoaded(ProductCategory productCategory);
}
