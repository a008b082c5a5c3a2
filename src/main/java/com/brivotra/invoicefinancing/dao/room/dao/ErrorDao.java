/*
 * Declares the Room queries over the single Error table, where each row carries a type tag
 * (INVOICE, DEBTOR, LINE, CREDITOR, RECEIPT, EXPENSE_CATEGORY, PRODUCT_CATEGORY, PRODUCT, PURCHASE
 * or PRODUCT_REFERENCE) and is keyed by a document, line or product id. Most types come as a pair:
 * a SELECT listing a document's rows of that type and a DELETE clearing the same rows. Inserts,
 * updates and single-row deletes come from the BaseDao methods this class inherits.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.model.business.Error;

import java.util.List;

@Dao
public abstract class ErrorDao implements BaseDao<ErrorEntity> {

    /**
     * Returns the rows of every type at once, mapped to the business Error model rather than to
     * ErrorEntity like the per-type lists.
     */
    @Query("SELECT * FROM Error")
    public abstract List<Error> getAllErrors();

    /**
     * The type is compared as a literal string with SQLite's default case-sensitive matching, so a
     * row tagged 'invoice' would not be found; an unknown documentId yields an empty list.
     */
    @Query("SELECT * FROM Error WHERE type = 'INVOICE' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllInvoiceErrors(long documentId);

    @Query("DELETE FROM Error WHERE type = 'INVOICE' AND documentId = :documentId")
    public abstract void deleteAllInvoiceErrors(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'DEBTOR' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllDebtorErrors(long documentId);

    /**
     * Returns one row; if several DEBTOR rows of the document share the code only one comes back,
     * and Room returns null when none match.
     */
    @Query("SELECT * FROM Error WHERE type = 'DEBTOR' AND code = :code AND documentId = :documentId")
    public abstract Error getDebtorError(long documentId, String code);

    @Query("DELETE FROM Error WHERE type = 'DEBTOR' AND documentId = :documentId")
    public abstract void deleteAllDebtorErrors(long documentId);

    /**
     * LINE rows are cleared here by documentId but read by getAllLineErrors by lineId, so a LINE
     * row is found through its line and removed through its document.
     */
    @Query("DELETE FROM Error WHERE type = 'LINE' AND documentId = :documentId")
    public abstract void deleteAllLineErrors(long documentId);

    /**
     * No type filter: any row carrying this lineId is returned, whatever its type.
     */
    @Query("SELECT * FROM Error WHERE lineId = :lineId")
    public abstract List<ErrorEntity> getAllLineErrors(long lineId);

    @Query("DELETE FROM Error WHERE type = 'CREDITOR' AND documentId = :documentId")
    public abstract void deleteAllCreditorErrors(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'RECEIPT' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllReceiptErrors(long documentId);

    @Query("DELETE FROM Error WHERE type = 'RECEIPT' AND documentId = :documentId")
    public abstract void deleteAllReceiptErrors(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'CREDITOR' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllCreditorErrors(long documentId);

    /**
     * Removes only the INVOICE rows with this code and leaves the document's other invoice errors
     * in place; getInvoiceError reads the same rows.
     */
    @Query("DELETE FROM Error WHERE type = 'INVOICE' AND code = :code AND documentId = :documentId")
    public abstract void deleteInvoiceError(long documentId, String code);

    @Query("DELETE FROM Error WHERE type = 'DEBTOR' AND errorMessage = :documentId")
    public abstract void deleteDebtorMissingError(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'INVOICE' AND code = :code AND documentId = :documentId")
    public abstract Error getInvoiceError(long documentId, String code);

    @Query("SELECT * FROM Error WHERE type = 'EXPENSE_CATEGORY' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllExpenseCategoryIdErrors(long documentId);

    @Query("DELETE FROM Error WHERE type = 'EXPENSE_CATEGORY' AND documentId = :documentId")
    public abstract void deleteAllExpenseCategoryIdErrors(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'PRODUCT_CATEGORY' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllProductCategoryErrors(long documentId);

    @Query("DELETE FROM Error WHERE type = 'PRODUCT_CATEGORY' AND documentId = :documentId")
    public abstract void deleteAllProductCategoryErrors(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'PRODUCT' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllProductErrors(long documentId);

    @Query("DELETE FROM Error WHERE type = 'PRODUCT' AND documentId = :documentId")
    public abstract void deleteAllProductErrors(long documentId);

    @Query("SELECT * FROM Error WHERE type = 'PURCHASE' AND documentId = :documentId")
    public abstract List<ErrorEntity> getAllPurchaseErrors(long documentId);

    @Query("DELETE FROM Error WHERE type = 'PURCHASE' AND documentId = :documentId")
    public abstract void deleteAllPurchaseErrors(long documentId);

    /**
     * PRODUCT_REFERENCE rows are keyed by productId rather than documentId; at most one row is
     * returned, null when none exists.
     */
    @Query("SELECT * FROM Error WHERE type = 'PRODUCT_REFERENCE' AND productId = :productId")
    public abstract Error getProductReferenceError(long productId);

    @Query("DELETE FROM Error WHERE type = 'PRODUCT_REFERENCE' AND productId = :productId")
    public abstract void deleteProductReferenceError(long productId);
}
