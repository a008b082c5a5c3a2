/*
 * Callback that receives the product list from an AsyncDBProduct list or search, on the UI thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.product.listerner;

import com.brivotra.invoicefinancing.model.business.Product;

import java.util.List;

public interface AsyncGetProductListListener {

    void productListGetted(List<Product> products);
}
