/*
 * Declares ProductCategory lookups by local id or by reference, the full list as models, entities
 * filtered by state strings, and a Calendar-driven deleted flag, with writes inherited from
 * BaseDao.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.ProductCategoryEntity;
import com.brivotra.invoicefinancing.model.business.ProductCategory;

import java.util.Calendar;
import java.util.List;

public abstract class ProductCategoryDao implements BaseDao<ProductCategoryEntity> {

    public abstract List<ProductCategory> getAllProductCategories();

    public abstract List<ProductCategoryEntity> getAllProductCategories(List<String> state);

    public abstract ProductCategory getProductCategory(long id);

    public abstract ProductCategory getProductCategory(String reference);

    public abstract void flagProductCategoriesAsDeleted(Calendar newValue);
}
