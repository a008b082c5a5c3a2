/*
 * Declares tax rate lookups on top of BaseDao's writes. Single and full lookups return TaxRate
 * models, while the list-filtered and Spanish queries return raw TaxRateEntity rows.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.TaxRateEntity;
import com.brivotra.invoicefinancing.model.business.TaxRate;

import java.util.List;

public abstract class TaxRateDao implements BaseDao<TaxRateEntity> {

    public abstract TaxRate getTaxRate(long id);

    public abstract List<TaxRate> getAllTaxRates();

    public abstract List<TaxRateEntity> getAllTaxRates(List<String> list);

    public abstract List<TaxRateEntity> getSpanishTaxRates();

    public abstract TaxRate getTaxRate(String code);

    public abstract TaxRate getTaxRateFromCode(String code);
}
