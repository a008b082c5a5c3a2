/*
 * Supplies the default document filters, with every Filter and Status object new on each call, so
 * no two filters or calls share one. Each filter has null start and end dates, is marked as a
 * default, and gets its listed statuses with their flag set to true. Only invoices also carry
 * funding statuses.
 */
package com.brivotra.invoicefinancing.dao.room;

import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.FundingStatusType;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Filter;
import com.brivotra.invoicefinancing.model.business.FundingStatus;
import com.brivotra.invoicefinancing.model.business.Status;

import java.util.ArrayList;

public class DataGenerator {

	/**
	 * Builds a new default filter list on each call, one filter per document type: invoices,
	 * quotations, purchases, receipts, then statement of account.
	 */
	public static ArrayList<Filter> generateFilters() {
		ArrayList<Filter> filters = new ArrayList<>();

		// invoices filter
		Filter filterInvoices = new Filter();
		// Both dates are set to null explicitly, whatever Filter's constructor may set.
		filterInvoices.setStartDate(null);
		filterInvoices.setEndDate(null);
		filterInvoices.setDocumentType(DocumentType.INVOICE);
		// Flags this filter as a default one, as for every filter built here.
		filterInvoices.setDefault(true);
		// All ten invoice statuses are added with the flag true, the same flag every status in
		// this method gets.
		filterInvoices.addStatus(new Status(StatusType.DRAFT, true));
		filterInvoices.addStatus(new Status(StatusType.SEND, true));
		filterInvoices.addStatus(new Status(StatusType.PAID, true));
		filterInvoices.addStatus(new Status(StatusType.FIRST_REMINDER, true));
		filterInvoices.addStatus(new Status(StatusType.SECOND_REMINDER, true));
		filterInvoices.addStatus(new Status(StatusType.THIRD_REMINDER, true));
		filterInvoices.addStatus(new Status(StatusType.CANCELLED, true));
		filterInvoices.addStatus(new Status(StatusType.RECOVERED, true));
		filterInvoices.addStatus(new Status(StatusType.CONTESTED, true));
		filterInvoices.addStatus(new Status(StatusType.TWICE_PAYMENT, true));
		// Invoices alone get funding statuses, and all nine are added with the flag false, unlike
		// every status above.
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.TO_CONFIRM, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.BEING_VALIDATED, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.FUNDED, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.TWICE_PAYMENT, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.CANCELLED, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.EXPIRED, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.CLOSED, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.PAID, false));
		filterInvoices.addFundingStatus(new FundingStatus(FundingStatusType.NONE, false));
		// Adding in this order puts the invoice filter at index 0 of the returned list.
		filters.add(filterInvoices);

		//quotation filter
		Filter filterQuotations = new Filter();
		filterQuotations.setStartDate(null);
		filterQuotations.setEndDate(null);
		filterQuotations.setDocumentType(DocumentType.QUOTATION);
		filterQuotations.setDefault(true);
		// Quotations share DRAFT and SEND with invoices but add ACCEPTED, INVOICED and REJECTED.
		// Each Status here is a new object, not shared with the invoice filter.
		filterQuotations.addStatus(new Status(StatusType.DRAFT, true));
		filterQuotations.addStatus(new Status(StatusType.SEND, true));
		filterQuotations.addStatus(new Status(StatusType.ACCEPTED, true));
		filterQuotations.addStatus(new Status(StatusType.INVOICED, true));
		filterQuotations.addStatus(new Status(StatusType.REJECTED, true));
		filters.add(filterQuotations);

		// purchases filter
		Filter filterPurchases = new Filter();
		filterPurchases.setStartDate(null);
		filterPurchases.setEndDate(null);
		filterPurchases.setDocumentType(DocumentType.PURCHASE);
		filterPurchases.setDefault(true);
		// Purchases use only PAID and TO_PAY, both selected.
		filterPurchases.addStatus(new Status(StatusType.PAID, true));
		filterPurchases.addStatus(new Status(StatusType.TO_PAY, true));
		filters.add(filterPurchases);

		// receipts filter
		Filter filterReceipts = new Filter();
		filterReceipts.setStartDate(null);
		filterReceipts.setEndDate(null);
		filterReceipts.setDocumentType(DocumentType.RECEIPT);
		filterReceipts.setDefault(true);
		// Receipts reuse REJECTED from quotations; the constant is shared, the Status object is
		// not.
		filterReceipts.addStatus(new Status(StatusType.OK, true));
		filterReceipts.addStatus(new Status(StatusType.PROCESSING, true));
		filterReceipts.addStatus(new Status(StatusType.REJECTED, true));
		filters.add(filterReceipts);

		// statement of account filter
		Filter filterStatementOfAccount = new Filter();
		filterStatementOfAccount.setStartDate(null);
		filterStatementOfAccount.setEndDate(null);
		// The statement of account filter is typed TRANSACTION and lands at index 4 with five
		// reconciliation statuses.
		filterStatementOfAccount.setDocumentType(DocumentType.TRANSACTION);
		filterStatementOfAccount.setDefault(true);
		filterStatementOfAccount.addStatus(new Status(StatusType.TO_RECONCILE, true));
		filterStatementOfAccount.addStatus(new Status(StatusType.PARTIALLY, true));
		filterStatementOfAccount.addStatus(new Status(StatusType.RECONCILED, true));
		filterStatementOfAccount.addStatus(new Status(StatusType.TRANSFERT, true));
		filterStatementOfAccount.addStatus(new Status(StatusType.IGNORED, true));
		filters.add(filterStatementOfAccount);

		// The list always holds five filters, one per document type, with 10, 5, 2, 3 and 5
		// statuses in that order.
		return filters;
	}

}
