/*
 * Loads product categories off the UI thread, either one by id or the whole list, optionally
 * narrowed by a text search. The constructor picks the mode through the listener it sets.
 * doInBackground queries the AppDatabase and keeps the result in a field. onPostExecute, on the UI
 * thread, hands that field to the listener that was set. Search filtering is done in memory over
 * the full list, not in the query.
 */
package com.brivotra.invoicefinancing.dao.room.task.productCategory;

import android.os.AsyncTask;

import com.brivotra.invoicefinancing.dao.room.AppDatabase;
import com.brivotra.invoicefinancing.dao.room.task.productCategory.listener.AsyncDBGetProductCategoryListListener;
import com.brivotra.invoicefinancing.dao.room.task.productCategory.listener.AsyncDBGetProductCategoryListener;
import com.brivotra.invoicefinancing.model.business.ProductCategory;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AsyncDBProductCategory extends AsyncTask<Void, Integer, Void> {

    private long productCategoryId;

    private List<ProductCategory> productCategories;
    private ProductCategory productCategory;

    private final AppDatabase appDatabase;
    private AsyncDBGetProductCategoryListener asyncDBGetProductCategoryListener;
    private AsyncDBGetProductCategoryListListener asyncDBGetProductCategoryListListener;
    private String searchText;

    public AsyncDBProductCategory(long productCategoryId, AsyncDBGetProductCategoryListener asyncDBGetProductCategoryListener) {
        appDatabase = AppDatabase.getInstance();
        this.productCategoryId = productCategoryId;
        this.asyncDBGetProductCategoryListener = asyncDBGetProductCategoryListener;
    }

    /**
     * Leaves searchText null, so every category is returned unfiltered.
     */
    public AsyncDBProductCategory(AsyncDBGetProductCategoryListListener asyncDBGetProductCategoryListListener) {
        appDatabase = AppDatabase.getInstance();
        this.asyncDBGetProductCategoryListListener = asyncDBGetProductCategoryListListener;
    }

    /**
     * Fetches the categories whose description contains searchText, ignoring case.
     */
    public AsyncDBProductCategory(String searchText, AsyncDBGetProductCategoryListListener asyncDBGetProductCategoryListListener) {
        appDatabase = AppDatabase.getInstance();
        this.searchText = searchText;
        this.asyncDBGetProductCategoryListListener = asyncDBGetProductCategoryListListener;
    }


    @Override
    protected Void doInBackground(Void... params) {

        if (asyncDBGetProductCategoryListener != null) {
            // The id is only set by the first constructor; it stays 0 otherwise, but this branch
            // runs only when that constructor set the single-item listener.
            productCategory = appDatabase.productCategoryDao().getProductCategory(productCategoryId);
        } else if (asyncDBGetProductCategoryListListener != null) {
            productCategories = appDatabase.productCategoryDao().getAllProductCategories();
            if (searchText != null) {
                // Both the search text and each description are lowercased with the device locale,
                // so case is ignored; for example, the search Food matches the description
                // Seafood.
                String search = searchText.toLowerCase(Locale.getDefault());
                // The explicit Iterator allows removal while looping; removing through the list
                // during a for-each would throw ConcurrentModificationException. This edits the
                // list returned by the DAO in place, so that list has to support remove.
                for (Iterator<ProductCategory> it = productCategories.iterator(); it.hasNext(); ) {
                    String description = it.next().getDescription();
                    // Categories with no description are dropped whenever a search is set, even an
                    // empty one; an empty search keeps every category that has a description.
                    if (description == null || !description.toLowerCase(Locale.getDefault()).contains(search)) {
                        it.remove();
                    }
                }
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Checked in the same order as doInBackground, so the listener gets the field its branch
        // filled.
        if (asyncDBGetProductCategoryListener != null) {
            asyncDBGetProductCategoryListener.productCategoryLoaded(productCategory);
        } else if (asyncDBGetProductCategoryListListener != null) {
            asyncDBGetProductCategoryListListener.productCategoryListLoaded(productCategories);
        }
    }
}
