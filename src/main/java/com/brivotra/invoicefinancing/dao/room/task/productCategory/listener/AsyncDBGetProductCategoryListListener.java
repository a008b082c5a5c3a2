/*
 * Callback that receives the category list, possibly filtered by search text, from
 * AsyncDBProductCategory on the UI thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.productCategory.listener;

import com.brivotra.invoicefinancing.model.business.ProductCategory;

import java.util.List;

public interface AsyncDBGetProductCategoryListListener {

    void productCategoryListLoaded(List<ProductCategory> productCategories);

}
