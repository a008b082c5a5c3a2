/*
 * Runs one product database operation off the UI thread: a single get, a list or search, or an
 * insert-or-update. The constructor used picks the operation, since each constructor sets only one
 * listener. doInBackground and onPostExecute test the listeners in the same order. Results are
 * held in the product and products fields between the background step and onPostExecute, which
 * hands them to the listener on the UI thread.
 */
package com.brivotra.invoicefinancing.dao.room.task.product;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.product.listerner.AsyncGetProductListListener;
import com.brivotra.invoicefinancing.dao.room.task.product.listerner.AsyncGetProductListener;
import com.brivotra.invoicefinancing.dao.room.task.product.listerner.AsyncUpdateProductListener;
import com.brivotra.invoicefinancing.model.business.Product;

import java.util.List;

public class AsyncDBProduct extends AsyncTask<Void, Integer, Void> {

    private long productId;

    private List<Product> products;
    private Product product;

    private final AppDatabase appDatabase;
    private AsyncGetProductListener asyncGetProductListener;
    private AsyncGetProductListListener asyncGetProductListListener;
    private AsyncUpdateProductListener asyncUpdateProductListener;
    /**
     * For single gets, null selects the getProduct overload without a language; list queries pass
     * it on even when null.
     */
    private String language;
    /**
     * Null means list every product; any other value, including empty, is turned into a pattern
     * query.
     */
    private String searchString;

    public AsyncDBProduct(long productId, AsyncGetProductListener asyncGetProductListener) {
        this.productId = productId;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetProductListener = asyncGetProductListener;
    }

    public AsyncDBProduct(long productId, String language, AsyncGetProductListener asyncGetProductListener) {
        this.productId = productId;
        this.language = language;
        this.appDatabase = AppDatabase.getInstance();
        this.asyncGetProductListener = asyncGetProductListener;
    }

    /**
     * Sets no product id, so only the list branch in doInBackground applies.
     */
    public AsyncDBProduct(String language, String searchString, AsyncGetProductListListener asyncGetProductListListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.language = language;
        this.searchString = searchString;
        this.asyncGetProductListListener = asyncGetProductListListener;
    }

    /**
     * The given product is changed in place: after an insert, the generated id is written back
     * onto this same object before the listener receives it.
     */
    public AsyncDBProduct(Product product, AsyncUpdateProductListener asyncUpdateProductListener) {
        this.appDatabase = AppDatabase.getInstance();
        this.product = product;
        this.asyncUpdateProductListener = asyncUpdateProductListener;
    }


    @Override
    protected Void doInBackground(Void... params) {

        if (asyncGetProductListener != null) {
            if (language != null)
                product = appDatabase.getProduct(productId, language);
            else
                product = appDatabase.getProduct(productId);
        } else if (asyncGetProductListListener != null) {
            // A search value is wrapped in percent signs before querying, so ab becomes %ab%.
            if (searchString == null)
                products = appDatabase.getAllProducts(language);
            else
                products = appDatabase.getAllProducts("%" + searchString + "%", language);
        } else if (asyncUpdateProductListener != null) {
            // An id of 0 marks a product not yet stored. insert returns the new row id, which is
            // set on the object, so passing it again later updates it rather than inserting a
            // duplicate.
            if (product.getId() == 0)
                product.setId(appDatabase.productDao().insert(product));
            else
                appDatabase.productDao().update(product);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Same branch order as doInBackground, so each listener receives the field its own branch
        // filled.
        if (asyncGetProductListener != null) {
            asyncGetProductListener.productGetted(product);
        } else if (asyncGetProductListListener != null) {
            asyncGetProductListListener.productListGetted(products);
        } else if (asyncUpdateProductListener != null) {
            asyncUpdateProductListener.onProductUpdated(product);
        }
    }
}
