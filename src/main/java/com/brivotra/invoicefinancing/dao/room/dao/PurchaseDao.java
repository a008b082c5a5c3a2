/*
 * Declares the purchase storage methods that a Room implementation provides, on top of the BaseDao
 * contract for PurchaseEntity. It adds a bulk soft delete, full lists, lookups by numeric or
 * string id and paged summary lists. getAllSummaryPurchases is the unfiltered page, and the seven
 * getSummaryPurchases overloads cover every combination of text search, date range and status
 * list, each taking limit and offset first.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.PurchaseEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Purchase;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase;

import java.util.Calendar;
import java.util.List;

/**
 * DAO for PurchaseEntity. The summary queries page with limit and offset, newest date first; search
 * takes a LIKE pattern, dates are inclusive timestamps and statuses are matched by ordinal.
 */
public abstract class PurchaseDao implements BaseDao<PurchaseEntity> {

    public abstract void flagPurchasesAsDeleted(Calendar deletedAt);

    public abstract List<Purchase> getAllPurchases();

    /**
     * Takes a list of purchase ids and returns PurchaseEntity rows rather than Purchase objects,
     * unlike the overload with no arguments.
     */
    public abstract List<PurchaseEntity> getAllPurchases(List<String> purchaseIds);

    public abstract List<SummaryPurchase> getAllSummaryPurchases(int limit, int offset);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, String search);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, long startDate, long endDate);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, List<StatusType> statusType);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, String search, long startDate, long endDate);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, String search, List<StatusType> statusType);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, long startDate, long endDate, List<StatusType> statusType);

    public abstract List<SummaryPurchase> getSummaryPurchases(int limit, int offset, String search, long startDate, long endDate, List<StatusType> statusType);

    public abstract Purchase getPurchase(long id);

    public abstract Purchase getPurchase(String purchaseId);
}
