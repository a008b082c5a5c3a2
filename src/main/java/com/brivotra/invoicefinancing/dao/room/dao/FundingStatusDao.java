/*
 * Declares the read queries for the FundingStatus table on top of BaseDao's write methods.
 * FundingStatusDao_Impl extends it, binds each :name parameter and maps the rows into
 * FundingStatus objects.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.brivotra.invoicefinancing.dao.room.entity.FundingStatusEntity;
import com.brivotra.invoicefinancing.model.business.FundingStatus;

import java.util.List;

@Dao
public abstract class FundingStatusDao implements BaseDao<FundingStatusEntity> {

    @Query("Select * from FundingStatus")
    public abstract List<FundingStatus> getAllFundingStatus();

    @Query("Select * from FundingStatus where filterId = :filterId")
    public abstract List<FundingStatus> getAllFundingStatus(long filterId);

    @Query("Select * from FundingStatus where id = :id")
    public abstract FundingStatus getFundingStatus(long id);

}
