/*
 * Callback that receives a product after AsyncDBProduct has inserted or updated it.
 */
package com.brivotra.invoicefinancing.dao.room.task.product.listerner;

import com.brivotra.invoicefinancing.model.business.Product;

public interface AsyncUpdateProductListener {

    void onProductUpdated(Product product);
}
