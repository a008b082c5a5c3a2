/*
 * Declares the receipt storage methods that ReceiptDao_Impl provides, on top of the BaseDao
 * contract for ReceiptEntity. It adds a bulk soft delete, entities for a list of receipt ids, a
 * lookup by numeric id and paged summary lists. getAllSummaryReceipts is the unfiltered page, and
 * the seven getSummaryReceipts overloads cover every combination of text search, date range and
 * status list, always with limit and offset first.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Receipt;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt;

import java.util.Calendar;
import java.util.List;

/**
 * DAO for ReceiptEntity. The summary queries page with limit and offset, newest date first; search
 * takes a LIKE pattern, dates are inclusive timestamps and statuses are matched by ordinal.
 */
public abstract class ReceiptDao implements BaseDao<ReceiptEntity> {

    public abstract void flagReceiptsAsDeleted(Calendar deletedAt);

    public abstract List<ReceiptEntity> getAllReceipts(List<String> receiptIds);

    public abstract List<SummaryReceipt> getAllSummaryReceipts(int limit, int offset);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, String search);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, long startDate, long endDate);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, List<StatusType> statusType);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, String search, long startDate, long endDate);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, String search, List<StatusType> statusType);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, long startDate, long endDate, List<StatusType> statusType);

    public abstract List<SummaryReceipt> getSummaryReceipts(int limit, int offset, String search, long startDate, long endDate, List<StatusType> statusType);

    /**
     * Only a numeric-id lookup is declared here; in ReceiptDao_Impl it reads the row without
     * checking deletedAt.
     */
    public abstract Receipt getReceipt(long id);
}
