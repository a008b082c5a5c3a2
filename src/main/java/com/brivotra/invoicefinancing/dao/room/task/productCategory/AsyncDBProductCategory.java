package com.brivotra.invoicefinancing.dao.room.task.productCategory;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.productCategory.listener.AsyncDBGetProductCategoryListListener;
import com.brivotra.invoicefinancing.dao.room.task.productCategory.listener.AsyncDBGetProductCategoryListener;
import com.brivotra.invoicefinancing.model.business.ProductCategory;

import java.util.List;

/**
 * Loads either one category by id or the full category list. Which one depends on the listener
 * passed to the constructor, and only that listener is called back.
 */
public class AsyncDBProductCategory extends AsyncTask<Void, Integer, Void> {

    private long productCategoryId;

    private List<ProductCategory> productCategories;
    private ProductCategory productCategory;

    private final AppDatabase appDatabase;
    private AsyncDBGetProductCategoryListener asyncDBGetProductCategoryListener;
    private AsyncDBGetProductCategoryListListener asyncDBGetProductCategoryListListener;

    /**
     * Fetches the single category with this id.
     */
    public AsyncDBProductCategory(long productCategoryId, AsyncDBGetProductCategoryListener asyncDBGetProductCategoryListener) {
        appDatabase = AppDatabase.getInstance();
        this.productCategoryId = productCategoryId;
        this.asyncDBGetProductCategoryListener = asyncDBGetProductCategoryListener;
    }

    /**
     * Fetches every category.
     */
    public AsyncDBProductCategory(AsyncDBGetProductCategoryListListener asyncDBGetProductCategoryListListener) {
        appDatabase = AppDatabase.getInstance();
        this.asyncDBGetProductCategoryListListener = asyncDBGetProductCategoryListListener;
    }

    public AsyncDBProductCategory(String searchText, AsyncDBGetProductCategoryListListener asyncDBGetProductCategoryListListener) {
        appDatabase = AppDatabase.getInstance();
        this.asyncDBGetProductCategoryListListener = asyncDBGetProductCategoryListListener;
    }


    @Override
    protected Void doInBackground(Void... params) {

        // The single-item listener is checked first. Each constructor sets only one listener, so
        // exactly one branch runs.
        if (asyncDBGetProductCategoryListener != null) {
            productCategory = appDatabase.productCategoryDao().getProductCategory(productCategoryId);
        } else if (asyncDBGetProductCategoryListListener != null) {
            productCategories = appDatabase.productCategoryDao().getAllProductCategories();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Runs on the main thread. The listener receives whatever the query returned.
        if (asyncDBGetProductCategoryListener != null) {
            asyncDBGetProductCategoryListener.productCategoryLoaded(productCategory);
        } else if (asyncDBGetProductCategoryListListener != null) {
            asyncDBGetProductCategoryListListener.productCategoryListLoaded(productCategories);
        }
    }
}
