/*
 * Declares Room queries over the Product table. Read methods return Product models (several inside
 * a transaction), the id-list read returns entities, and a bulk update stamps deletedAt.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import com.brivotra.invoicefinancing.dao.room.entity.ProductEntity;
import com.brivotra.invoicefinancing.model.business.Product;

import java.util.Calendar;
import java.util.List;

@Dao
public abstract class ProductDao implements BaseDao<ProductEntity> {

    /**
     * Excludes soft-deleted rows and orders them by description, then by reference.
     */
    @Query("SELECT * FROM Product WHERE deletedAt is null order by description, reference")
    @Transaction
    public abstract List<Product> getAllProducts();

    /**
     * An empty filter or category matches every row whose compared column is non-null. A null one
     * turns the concatenated pattern into NULL, so that condition is never true and no row is
     * returned.
     */
    @Query("SELECT * FROM Product WHERE (givenName LIKE '%' || :filter || '%' " +
            "OR familyName LIKE '%' || :filter  || '%' " +
            "OR ean11 LIKE '%' || :filter  || '%' " +
            "OR description LIKE '%' || :filter  || '%' " +
            "OR reference LIKE '%' || :filter  || '%') " +
            "AND (category LIKE '%' || :category  || '%') " +
            "AND deletedAt IS NULL ORDER BY description")
    @Transaction
    public abstract List<Product> search(final String filter, final String category);

    @Query("SELECT * FROM Product where productId = :productId AND deletedAt IS NULL")
    @Transaction
    public abstract Product getProduct(final String productId);

    @Query("SELECT * FROM Product WHERE productId IN (:productIds)")
    public abstract List<ProductEntity> getAllProducts(final List<String> productIds);

    /**
     * Stamps deletedAt on every non-deleted row that has a productId; rows with a NULL productId
     * are left unchanged.
     */
    @Query("Update Product set deletedAt = :deletedAt where productId is not null and deletedAt is null")
    public abstract void flagProductsAsDeleted(final Calendar deletedAt);

    /**
     * This is an exact match. Several products can match, but only one is returned.
     */
    @Query("SELECT * FROM Product where reference = :reference AND deletedAt IS NULL")
    @Transaction
    public abstract Product getProductFromReference(final String reference);

    /**
     * Looks up the row by id with no deletedAt filter, so soft-deleted products are still
     * returned.
     */
    @Query("SELECT * FROM Product WHERE id = :id")
    public abstract Product getProduct(long id);
}
