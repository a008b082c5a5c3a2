/*
 * Declares lookups of LocalizedDescription models owned by either a product or an expense
 * category. Each owner has lookups for one description by symbol and for all of its descriptions,
 * plus deletion of all of an owner's descriptions; writes come from BaseDao.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.LocalizedDescriptionEntity;
import com.brivotra.invoicefinancing.model.business.LocalizedDescription;

import java.util.List;

public abstract class LocalizedDescriptionDao implements BaseDao<LocalizedDescriptionEntity> {

    public abstract LocalizedDescription getLocalizedDescription(long id);

    public abstract LocalizedDescription getLocalizedDescriptionOfProduct(long productId, String symbol);

    public abstract LocalizedDescription getLocalizedDescriptionOfExpenseCategory(long expenseCategoryId, String symbol);

    public abstract List<LocalizedDescription> getAllLocalizedDescriptionsOfProduct(long productId);

    public abstract List<LocalizedDescription> getAllLocalizedDescriptionsOfExpenseCategory(long expenseCategoryId);

    public abstract List<LocalizedDescription> getAllLocalizedDescriptions();

    public abstract void deleteLocalizedDescriptionOfProduct(long productId);

    public abstract void deleteLocalizedDescriptionOfExpenseCategory(long expenseCategoryId);
}
