/*
 * Declares the tax-reduction queries that an implementation must supply beyond BaseDao: listing
 * reductions for one tax id or for all taxes, and deleting one tax id's reductions.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.TaxReductionEntity;
import com.brivotra.invoicefinancing.model.business.TaxReduction;

import java.util.List;

public abstract class TaxReductionDao implements BaseDao<TaxReductionEntity> {

    public abstract List<TaxReduction> getAllTaxReductions(long taxId);

    public abstract List<TaxReduction> getAllTaxReductions();

    public abstract void deleteTaxReductions(long taxId);
}
