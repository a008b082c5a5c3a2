/*
 * Callback that receives one product loaded by AsyncDBProduct, on the UI thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.product.listerner;

import com.brivotra.invoicefinancing.model.business.Product;

public interface AsyncGetProductListener {

    void productGetted(Product product);
}
