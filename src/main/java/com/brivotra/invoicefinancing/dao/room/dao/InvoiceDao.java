/*
 * Declares the queries for invoices and quotations on top of BaseDao's writes for InvoiceEntity.
 * There are lists of full Invoice models, entity lists filtered by state strings, single lookups
 * by local id, invoice number or server number with a delete flag, and a debtor's invoices. Paged
 * SummaryInvoice lists take a limit and offset, combined with optional search text, a start and
 * end date range and a list of StatusType values, in matching invoice and quotation variants.
 * resetDebtorInformation is the one concrete method: it composes the debtor query with per-invoice
 * updates.
 */
package com.brivotra.invoicefinancing.dao.room.dao;

import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Invoice;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;

import java.util.Calendar;
import java.util.List;

public abstract class InvoiceDao implements BaseDao<InvoiceEntity> {

    public abstract List<Invoice> getAllInvoices();

    public abstract List<Invoice> getAllInvoicesToPost();

    public abstract List<Invoice> getAllInvoicesToPut();

    public abstract List<InvoiceEntity> getAllInvoices(List<String> stateList, int pending);

    public abstract List<InvoiceEntity> getAllInvoices(List<String> stateList);

    public abstract List<Invoice> getAllInvoicesToDelete();

    public abstract Invoice getInvoice(long id);

    public abstract Invoice getInvoice(String invoiceNumber);

    public abstract Invoice getInvoice(String invoiceNumberServer, int deleteFlag);

    public abstract List<Invoice> getDebtorAllInvoices(long idDebtor);

    public abstract SummaryInvoice getSummaryInvoice(long documentId);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset , String search);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset, long startDate, long endDate, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset, String search, long startDate, long endDate, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset,String searchInput, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset, long startDate, long endDate);

    public abstract List<SummaryInvoice> getSummaryInvoices(int limit, int offset, String search, long startDate, long endDate);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, long startDate, long endDate, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String search, long startDate, long endDate, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String searchInput, List<StatusType> types);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, long startDate, long endDate);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String search, long startDate, long endDate);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset);

    public abstract List<SummaryInvoice> getSummaryQuotations(int limit, int offset, String search);

    /**
     * Loads every invoice of the debtor, lets each Invoice clear its own debtor fields in memory,
     * then writes it back with BaseDao's update. Nothing is written to a row until its own update
     * call. The loop opens no transaction, so a failure partway leaves the earlier invoices
     * already updated unless the caller wraps the call in one.
     */
    public void resetDebtorInformation(long debtorId) {
        List<Invoice> invoices = getDebtorAllInvoices(debtorId);
        // The size is read once, so the returned list must not change during the loop; an empty
        // list makes the method a no-op.
        for (int temp = 0, size = invoices.size(); temp < size; ++temp) {
            Invoice invoice = invoices.get(temp);
            invoice.resetDebtorInformation();
            update(invoice);
        }
    }

    public abstract void flagInvoicesAsDeleted(Calendar newValue);

    public abstract void flagQuotationsAsDeleted(Calendar newValue);
}
