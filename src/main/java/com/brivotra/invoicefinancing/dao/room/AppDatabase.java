/*
 * Provides the app's Room database as one lazily built, process-wide instance, plus helper methods
 * that combine its DAO calls into whole-document reads and writes. Reads load a parent row, then
 * attach related rows (debtor, lines, taxes, errors, attachments, descriptions) one lookup at a
 * time. Writes store the parent first and give each child its generated id. Deletes remove files
 * and child rows before the parent. Paged list methods turn a Filter and search text into one of
 * eight DAO query variants. All callers share the static INSTANCE, which deleteDatabase clears
 * before the file is removed.
 */
package com.brivotra.invoicefinancing.dao.room;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.brivotra.invoicefinancing.BaseApp;
import com.brivotra.invoicefinancing.dao.room.dao.AttachmentDao;
import com.brivotra.invoicefinancing.dao.room.dao.CreditorDao;
import com.brivotra.invoicefinancing.dao.room.dao.CustomFieldDao;
import com.brivotra.invoicefinancing.dao.room.dao.DebtorDao;
import com.brivotra.invoicefinancing.dao.room.dao.ErrorDao;
import com.brivotra.invoicefinancing.dao.room.dao.ExpenseCategoryDao;
import com.brivotra.invoicefinancing.dao.room.dao.ExtraTaxDao;
import com.brivotra.invoicefinancing.dao.room.dao.FilterDao;
import com.brivotra.invoicefinancing.dao.room.dao.FundingStatusDao;
import com.brivotra.invoicefinancing.dao.room.dao.HistoryDao;
import com.brivotra.invoicefinancing.dao.room.dao.InvoiceActionDao;
import com.brivotra.invoicefinancing.dao.room.dao.InvoiceDao;
import com.brivotra.invoicefinancing.dao.room.dao.LineDao;
import com.brivotra.invoicefinancing.dao.room.dao.LocalizedDescriptionDao;
import com.brivotra.invoicefinancing.dao.room.dao.ProductCategoryDao;
import com.brivotra.invoicefinancing.dao.room.dao.ProductDao;
import com.brivotra.invoicefinancing.dao.room.dao.PurchaseDao;
import com.brivotra.invoicefinancing.dao.room.dao.ReceiptDao;
import com.brivotra.invoicefinancing.dao.room.dao.ReconciliationDao;
import com.brivotra.invoicefinancing.dao.room.dao.StatusDao;
import com.brivotra.invoicefinancing.dao.room.dao.TaxRateDao;
import com.brivotra.invoicefinancing.dao.room.dao.TaxReductionDao;
import com.brivotra.invoicefinancing.dao.room.entity.AttachmentEntity;
import com.brivotra.invoicefinancing.dao.room.entity.CreditorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.CustomFieldEntity;
import com.brivotra.invoicefinancing.dao.room.entity.DebtorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ExpenseCategoryEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ExtraTaxEntity;
import com.brivotra.invoicefinancing.dao.room.entity.FilterEntity;
import com.brivotra.invoicefinancing.dao.room.entity.FundingStatusEntity;
import com.brivotra.invoicefinancing.dao.room.entity.HistoryEntity;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceActionEntity;
import com.brivotra.invoicefinancing.dao.room.entity.InvoiceEntity;
import com.brivotra.invoicefinancing.dao.room.entity.LineEntity;
import com.brivotra.invoicefinancing.dao.room.entity.LocalizedDescriptionEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ProductCategoryEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ProductEntity;
import com.brivotra.invoicefinancing.dao.room.entity.PurchaseEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity;
import com.brivotra.invoicefinancing.dao.room.entity.ReconciliationEntity;
import com.brivotra.invoicefinancing.dao.room.entity.StatusEntity;
import com.brivotra.invoicefinancing.dao.room.entity.TaxRateEntity;
import com.brivotra.invoicefinancing.dao.room.entity.TaxReductionEntity;
import com.brivotra.invoicefinancing.dao.room.migration.Migrate;
import com.brivotra.invoicefinancing.model.DocumentType;
import com.brivotra.invoicefinancing.model.StatusType;
import com.brivotra.invoicefinancing.model.business.Attachment;
import com.brivotra.invoicefinancing.model.business.Creditor;
import com.brivotra.invoicefinancing.model.business.Debtor;
import com.brivotra.invoicefinancing.model.business.ExpenseCategory;
import com.brivotra.invoicefinancing.model.business.ExtraTax;
import com.brivotra.invoicefinancing.model.business.Filter;
import com.brivotra.invoicefinancing.model.business.FundingStatus;
import com.brivotra.invoicefinancing.model.business.Invoice;
import com.brivotra.invoicefinancing.model.business.Line;
import com.brivotra.invoicefinancing.model.business.Product;
import com.brivotra.invoicefinancing.model.business.Purchase;
import com.brivotra.invoicefinancing.model.business.Receipt;
import com.brivotra.invoicefinancing.model.business.Reconciliation;
import com.brivotra.invoicefinancing.model.business.Status;
import com.brivotra.invoicefinancing.model.business.TaxReduction;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryPurchase;
import com.brivotra.invoicefinancing.model.summaryObject.SummaryReceipt;
import com.brivotra.invoicefinancing.util.PdfFileHelper;
import com.brivotra.invoicefinancing.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The entity list fixes the 22 tables in the schema at version 3, and Room checks it when the
 * database opens. Adding, removing or changing an entity needs a higher version and a matching
 * Migration passed to addMigrations in buildDatabase. Without one, Room refuses to open an
 * existing file from an older version. exportSchema asks Room's annotation processor to write each
 * version's schema out, which is what migration tests compare against.
 */
@Database(entities = {
        DebtorEntity.class,
        InvoiceEntity.class,
        LineEntity.class,
        HistoryEntity.class,
        AttachmentEntity.class,
        ProductEntity.class,
        ProductCategoryEntity.class,
        TaxRateEntity.class,
        ErrorEntity.class,
        ReconciliationEntity.class,
        CustomFieldEntity.class,
        LocalizedDescriptionEntity.class,
        ExpenseCategoryEntity.class,
        PurchaseEntity.class,
        ReceiptEntity.class,
        InvoiceActionEntity.class,
        CreditorEntity.class,
        FilterEntity.class,
        StatusEntity.class,
        FundingStatusEntity.class,
        TaxReductionEntity.class,
        ExtraTaxEntity.class,
}, version = 3, exportSchema =  true)
public abstract class AppDatabase extends RoomDatabase {
    private static final String TAG = "AppDatabase";

    // The same name is used to build the database and to delete its file in deleteDatabase, so the
    // two stay in step only while both read this constant.
    public static final String DATABASE_NAME = "app-db";

    // Room generates each of these accessors. Every helper method below reaches the tables only
    // through them, on whichever thread the caller uses.
    public abstract DebtorDao debtorDao();
    public abstract AttachmentDao attachmentDao();
    public abstract ProductDao productDao();
    public abstract InvoiceDao invoiceDao();
    public abstract LineDao lineDao();
    public abstract HistoryDao historyDao();
    public abstract TaxRateDao taxRateDao();
    public abstract ProductCategoryDao productCategoryDao();
    public abstract ErrorDao errorDao();
    public abstract CustomFieldDao customFieldDao();
    public abstract ReconciliationDao reconciliationDao();
    public abstract LocalizedDescriptionDao localizedDescriptionDao();
    public abstract ExpenseCategoryDao expenseCategoryDao();
    public abstract PurchaseDao purchaseDao();
    public abstract ReceiptDao receiptDao();
    public abstract InvoiceActionDao invoiceActionDao();
    public abstract CreditorDao creditorDao();
    public abstract FilterDao filterDao();
    public abstract StatusDao statusDao();
    public abstract FundingStatusDao fundingStatusDao();
    public abstract TaxReductionDao taxReductionDao();
    public abstract ExtraTaxDao extraTaxDao();

    // Volatile so that a thread reading a non-null INSTANCE outside the lock in getInstance sees a
    // fully built object, which double-checked locking needs.
    private static volatile AppDatabase INSTANCE;

    // Double-checked locking: the unlocked test keeps later calls cheap, and the second test
    // inside the lock stops two threads that both saw null from each building a database. The
    // first call needs BaseApp.getContext() to be usable, because buildDatabase reads it.
    public static AppDatabase getInstance() {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = buildDatabase();
                }
            }
        }
        return INSTANCE;
    }

    // build() only configures Room; the file is opened on the first DAO access. That is also when
    // onCreate runs for a new file or the migrations run for an older one. Migrations chain 1 to 2
    // to 3, ending at the version declared in the annotation.
    private static AppDatabase buildDatabase() {
        return Room.databaseBuilder(BaseApp.getContext(),
                AppDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Runs only when Room creates the file, not on later opens. An upgraded
                        // database therefore gets no seeded filters from here.
                        super.onCreate(db);
                        // Seed the default filters once the database has been created
                        ExecutorService executor = Executors.newSingleThreadScheduledExecutor();
                        executor.execute(() ->
                                insertFilterData(AppDatabase.getInstance(), DataGenerator.generateFilters()));
                        // shutdown() lets the already queued seeding task finish and then ends the
                        // thread; it does not wait for it. Queries issued right after creation may
                        // run before the default filters exist.
                        executor.shutdown();
                    }
                })
                .addMigrations(Migrate.MIGRATION_1_2, Migrate.MIGRATION_2_3)
                .build();
    }

    // Order matters. The static reference is cleared first, so the next getInstance() builds a new
    // database rather than returning the closed one. The old one is then closed and its file
    // removed. If no instance existed, getInstance() builds one here just so it can be closed. The
    // next use creates a fresh file, and onCreate seeds the filters again.
    public static void deleteDatabase() {
        AppDatabase database = getInstance();
        database.destroyInstance();
        database.close();
        BaseApp.getContext().deleteDatabase(DATABASE_NAME);
    }

    // Only drops the shared reference under the same class lock that getInstance uses; it does not
    // close anything. Holders of the old object can keep using it until deleteDatabase closes it.
    public void destroyInstance() {
        synchronized (AppDatabase.class) {
            INSTANCE = null;
        }
    }


    /**************************************************************
     *                            Invoice                        *
     **************************************************************/
    public long insert(final Invoice invoice) {
        long invoiceId = invoiceDao().insert(invoice);

        if (invoice.getLineList() != null) {
            for (int i = 0; i < invoice.getLineList().size(); i++) {
                invoice.getLineList().get(i).setDocumentId(invoiceId);
            }
            lineDao().insert(invoice.getLineList());
        }

        if (invoice.getHistoryList() != null) {
            for (int i = 0; i < invoice.getHistoryList().size(); i++) {
                invoice.getHistoryList().get(i).setDocumentId(invoiceId);
            }
            historyDao().insert(invoice.getHistoryList());
        }

        if (invoice.getTaxReductions() != null) {
            for (int i = 0; i < invoice.getTaxReductions().size(); i++) {
                invoice.getTaxReductions().get(i).setDocumentId(invoiceId);
            }
            taxReductionDao().insert(invoice.getTaxReductions());
        }

        if (invoice.getExtraTaxes() != null) {
            for (int i = 0; i < invoice.getExtraTaxes().size(); i++) {
                invoice.getExtraTaxes().get(i).setDocumentId(invoiceId);
            }
            extraTaxDao().insert(invoice.getExtraTaxes());
        }

        return invoiceId;
    }

    // Updates the invoice row, then splits each child list by id. An id of 0 marks an unstored
    // row, which Room's generated keys treat as unset. These rows get the invoice id and are
    // inserted; the rest are updated in place. For lines with ids [0, 14, 0], two rows are
    // inserted and row 14 is updated. Rows missing from a list are left in their tables, and
    // histories are not touched here.
    public void update(final Invoice invoice) {
        invoiceDao().update(invoice);

        if (invoice.getLineList() != null) {
            ArrayList<LineEntity> insertList = new ArrayList<>();
            ArrayList<LineEntity> updateList = new ArrayList<>();

            for (int i = 0; i < invoice.getLineList().size(); i++) {
                if (invoice.getLineList().get(i).getId() == 0) {
                    invoice.getLineList().get(i).setDocumentId(invoice.getId());
                    insertList.add(invoice.getLineList().get(i));
                } else {
                    updateList.add(invoice.getLineList().get(i));
                }
            }
            lineDao().insert(insertList);
            lineDao().update(updateList);
        }

        if (invoice.getErrors() != null) {
            ArrayList<ErrorEntity> insertList = new ArrayList<>();
            ArrayList<ErrorEntity> updateList = new ArrayList<>();

            for (int i = 0; i < invoice.getErrors().size(); i++) {
                // Unlike the other lists, every error gets the invoice id here, whether new or
                // already stored.
                invoice.getErrors().get(i).setInvoiceId(invoice.getId());
                if (invoice.getErrors().get(i).getId() == 0) {
                    insertList.add(invoice.getErrors().get(i));
                } else {
                    updateList.add(invoice.getErrors().get(i));
                }
            }
            errorDao().insert(insertList);
            errorDao().update(updateList);
        }

        if (invoice.getTaxReductions() != null) {
            ArrayList<TaxReductionEntity> insertList = new ArrayList<>();
            ArrayList<TaxReductionEntity> updateList = new ArrayList<>();

            for (int i = 0; i < invoice.getTaxReductions().size(); i++) {
                if (invoice.getTaxReductions().get(i).getId() == 0) {
                    invoice.getTaxReductions().get(i).setDocumentId(invoice.getId());
                    insertList.add(invoice.getTaxReductions().get(i));
                } else {
                    updateList.add(invoice.getTaxReductions().get(i));
                }
            }
            taxReductionDao().insert(insertList);
            taxReductionDao().update(updateList);
        }

        if (invoice.getExtraTaxes() != null) {
            ArrayList<ExtraTaxEntity> insertList = new ArrayList<>();
            ArrayList<ExtraTaxEntity> updateList = new ArrayList<>();

            for (int i = 0; i < invoice.getExtraTaxes().size(); i++) {
                if (invoice.getExtraTaxes().get(i).getId() == 0) {
                    invoice.getExtraTaxes().get(i).setDocumentId(invoice.getId());
                    insertList.add(invoice.getExtraTaxes().get(i));
                } else {
                    updateList.add(invoice.getExtraTaxes().get(i));
                }
            }
            extraTaxDao().insert(insertList);
            extraTaxDao().update(updateList);
        }
    }

    // Reloads the invoice by id, so the sketch name and attachment list come from the stored row,
    // not from the caller's copy. The id must belong to a stored invoice. Files are removed from
    // disk before their attachment rows, then every child table keyed by the invoice id is
    // cleared, and the invoice row goes last.
    public void delete(final Invoice invoice) {
        if (invoice != null) {
            Invoice invoiceToDelete = getInvoice(invoice.getId());

            if(invoiceToDelete.getSketchFilename() != null) {
                PdfFileHelper.deletePdfFile(invoiceToDelete.getSketchFilename());
            }

            if (invoiceToDelete.getAttachmentList() != null) {
               for (int i =0; i < invoiceToDelete.getAttachmentList().size(); i++) {
                   String fileName = invoiceToDelete.getAttachmentList().get(i).getFileName();
                   if(fileName != null) {
                       PdfFileHelper.deleteFile(fileName);
                   }
               }

                attachmentDao().delete(invoiceToDelete.getAttachmentList());
            }

            // Child rows are removed by invoice id before the parent, so no child row is left
            // pointing at a deleted invoice.
            lineDao().deleteLines(invoiceToDelete.getId());
            historyDao().deleteHistories(invoiceToDelete.getId());
            errorDao().deleteAllInvoiceErrors(invoiceToDelete.getId());
            customFieldDao().deleteCustomFields(invoiceToDelete.getId());
            invoiceActionDao().deleteInvoiceAction(invoiceToDelete.getId());
            taxReductionDao().deleteTaxReductions(invoiceToDelete.getId());
            extraTaxDao().deleteExtraTaxes(invoiceToDelete.getId());

            invoiceDao().delete(invoiceToDelete);
        }
    }

    // Returns null when no row has this id. Otherwise it builds the full document: debtor with tax
    // rate and errors, attachments filtered by id and document type, lines with their tax rate,
    // product and category, then histories, custom fields, reconciliations, errors, action, tax
    // reductions and extra taxes. Each is a separate query, so cost grows with the number of
    // lines.
    public Invoice getInvoice(final long id) {
        Invoice invoice = invoiceDao().getInvoice(id);

        if (invoice != null) {
            invoice.setDebtor(getDebtor(invoice.getDebtorId()));
            invoice.setAttachmentList(attachmentDao().getAllAttachments(invoice.getId(), invoice.getDocumentType()));
            invoice.setLineList(getAllLines(invoice.getId(), invoice.getDocumentType()));
            invoice.setHistoryList(historyDao().getAllHistories(invoice.getId()));
            invoice.setCustomFieldList(customFieldDao().getAllCustomFields(invoice.getId()));
            // Reconciliations are matched on the row id, the document type and the invoice's
            // getInvoiceId() value together; the other lookups here use the row id alone.
            invoice.setReconciliationList(reconciliationDao().getAllReconciliations(invoice.getId(), invoice.getDocumentType(), invoice.getInvoiceId()));
            invoice.setErrors(errorDao().getAllInvoiceErrors(id));
            invoice.setInvoiceAction(invoiceActionDao().getInvoiceAction(id));
            invoice.setTaxReductions(taxReductionDao().getAllTaxReductions(id));
            invoice.setExtraTaxs(extraTaxDao().getAllExtraTaxes(id));
        }

        return invoice;
    }

    // Returns only the bare invoice row, or whatever the DAO gives for no match, with no debtor,
    // lines or other children attached. Callers wanting the full document can pass its id to
    // getInvoice(long).
    public Invoice getInvoice(final String serverId,final int documentType) {
        Invoice invoice;
        // A quotation is looked up by server id and type
        if (documentType == DocumentType.QUOTATION) {
            invoice = invoiceDao().getInvoice(serverId, documentType);
        } else {
            invoice = invoiceDao().getInvoice(serverId);
        }

        return invoice;
    }

    // A null search string means no text filter. Any other value, including an empty one, is
    // lowercased with the default locale, stripped of accents and wrapped for SQL LIKE. For
    // example, "ABC" becomes "%abc%", and "" becomes "%%", which matches every non-null value.
    // Dates filter only when both start and end are set; one bound alone is ignored. Statuses
    // filter only when at least one is checked. The filter and its checked-status list must not be
    // null. These three switches pick one of eight DAO queries, all taking limit before
    // offset.
    public List<SummaryInvoice> getSummaryInvoices(Filter filter, String searchString, int offset, int limit) {
        boolean search = false;
        boolean dates = false;
        boolean statusType = false;

        if (searchString != null) {
            searchString = StringUtils.removeAccents(searchString.toLowerCase(Locale.getDefault()));
            searchString =  "%" + searchString + "%";
            search = true;
        }

        if (filter.getStartDate() != null && filter.getEndDate() != null) {
            dates = true;
        }

        ArrayList<StatusType> statusTypes = filter.getStatusTypeChecked();

        if(statusTypes.size() > 0) {
            statusType = true;
        }

        // This empty list is always replaced, because every branch below assigns a DAO result.
        List<SummaryInvoice> summaryInvoices = new ArrayList<>();

        if (search) {
            if (dates) {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit, offset, searchString, statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit, offset, searchString);
                }
            }
        } else {
            if (dates) {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit, offset, statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryInvoices(limit, offset);
                }
            }
        }

        // Each summary row then gets its errors through one more query. A page of 20 rows costs 21
        // queries in all.
        for (int i =0; i < summaryInvoices.size(); i++) {
            summaryInvoices.get(i).setErrors(errorDao().getAllInvoiceErrors(summaryInvoices.get(i).getId()));
        }

        return summaryInvoices;
    }

    // Uses the same search, date and status switches, with the same rules, as getSummaryInvoices,
    // but runs the quotation queries. It returns rows without attaching errors.
    public List<SummaryInvoice> getSummaryQuotations(Filter filter, String searchString, int offset, int limit) {
        boolean search = false;
        boolean dates = false;
        boolean statusType = false;

        if (searchString != null) {
            searchString = StringUtils.removeAccents(searchString.toLowerCase(Locale.getDefault()));
            searchString =  "%" + searchString + "%";
            search = true;
        }

        if (filter.getStartDate() != null && filter.getEndDate() != null) {
            dates = true;
        }

        ArrayList<StatusType> statusTypes = filter.getStatusTypeChecked();

        if(statusTypes.size() > 0) {
            statusType = true;
        }

        List<SummaryInvoice> summaryInvoices;
        if (search) {
            if (dates) {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit, offset, searchString, statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit, offset, searchString);
                }
            }
        } else {
            if (dates) {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit, offset, statusTypes);
                } else {
                    summaryInvoices = invoiceDao().getSummaryQuotations(limit, offset);
                }
            }
        }

        return summaryInvoices;
    }

    // Records the invoice's whole current balance as reconciled, of type CREDIT_NOTE. The new
    // row's documentId is the passed linkedDocumentId, and its linkedDocumentId is the invoice's
    // own id. For invoice 7 with balance 120 and linkedDocumentId 3, the row holds documentId 3,
    // linkedDocumentId 7 and amount 120.
    public void addReconciliation(Invoice invoice, long linkedDocumentId) {
        ReconciliationEntity reconciliation = new ReconciliationEntity();
        reconciliation.setDocumentId(linkedDocumentId);
        reconciliation.setLinkedDocumentId(invoice.getId());
        reconciliation.setReconciledAmount(invoice.getBalance());
        reconciliation.setType(Reconciliation.CREDIT_NOTE);
        reconciliationDao().insert(reconciliation);
    }

    /**************************************************************
     *                            Tax                             *
     **************************************************************/
    public void insertExtraTax(long documentId, ExtraTax extraTax) {
        extraTax.setDocumentId(documentId);
        extraTaxDao().insert(extraTax);
    }

    // Same as insertExtraTax: stamps the caller's object with the document id, then inserts it as
    // one row.
    public void insertTaxReduction(long documentId, TaxReduction taxReduction) {
        taxReduction.setDocumentId(documentId);
        taxReductionDao().insert(taxReduction);
    }

    /**************************************************************
     *                            Line                            *
     **************************************************************/
    private List<Line> getAllLines(long invoiceId, int documentType) {
        List<Line> lineList = lineDao().getAllLines(invoiceId);
        for (Line line : lineList) {
            line.setTaxRate(taxRateDao().getTaxRate(line.getTaxRateId()));
            line.setProduct(getProduct(line.getProductId()));
            line.setProductCategory(productCategoryDao().getProductCategory(line.getProductCategoryId()));
        }
        return lineList;
    }

    // Returns null when no line has this id. A product id of 0 means the line holds no linked
    // product id, so the product is looked up by the line's reference instead. getAllLines always
    // looks the product up by id.
    public Line getLine(long id) {
        Line line = lineDao().getLine(id);

        if (line != null) {
            line.setTaxRate(taxRateDao().getTaxRate(line.getTaxRateId()));
            line.setProductCategory(productCategoryDao().getProductCategory(line.getProductCategoryId()));
            if(line.getProductId() == 0) {
                line.setProduct(getProductFromReference(line.getReference()));
            }else {
                line.setProduct(getProduct(line.getProductId()));
            }
        }

        return line;
    }

    /**************************************************************
     *                            Product                        *
     **************************************************************/
    public List<Product> getAllProducts(String locale) {
        List<Product> productList = productDao().getAllProducts();
        for (Product product : productList) {
            product.setLocalizedDescriptions(localizedDescriptionDao().getAllLocalizedDescriptionsOfProduct(product.getId()));
            product.setMainLocalizedDescription(localizedDescriptionDao().getLocalizedDescriptionOfProduct(product.getId(), locale));
        }
        return productList;
    }

    // The DAO search gets the locale and the raw search text; no wildcards are added here. Only
    // the main description is attached, with no full description list, category or tax rate.
    public List<Product> getAllProducts(String search, String locale) {
        List<Product> productList = productDao().search(search, locale);
        for (Product product : productList) {
            product.setMainLocalizedDescription(localizedDescriptionDao().getLocalizedDescriptionOfProduct(product.getId(), locale));
        }
        return productList;
    }

    // Returns null when no product has this id. Otherwise the product is fully filled by
    // getProduct(long), and its description for the locale is added as the main one.
    public Product getProduct(long id, String locale) {
        Product product = getProduct(id);
        if (product != null) {
            product.setMainLocalizedDescription(localizedDescriptionDao().getLocalizedDescriptionOfProduct(product.getId(), locale));
        }
        return product;
    }

    // Null-tolerant so that each lookup method can pass through a missing row unchanged. A found
    // product gets its description list, category and tax rate, one query each.
    private void fillProduct(Product product) {
        if (product != null) {
            product.setLocalizedDescriptions(localizedDescriptionDao().getAllLocalizedDescriptionsOfProduct(product.getId()));
            product.setProductCategory(productCategoryDao().getProductCategory(product.getProductCategoryId()));
            product.setTaxRate(taxRateDao().getTaxRate(product.getTaxRateId()));
        }
    }

    public Product getProduct(long id) {
        Product product = productDao().getProduct(id);
        fillProduct(product);
        return product;
    }

    // The same productDao().getProduct(String) call is used by
    // isProductReferenceExistForAnOtherProduct, so both depend on what that query matches.
    public Product getProduct(String id) {
        Product product = productDao().getProduct(id);
        fillProduct(product);
        return product;
    }
    public Product getProductFromReference(String reference) {
        Product product = productDao().getProductFromReference(reference);
        fillProduct(product);
        return product;
    }

    /**************************************************************
     *                            Debtor                          *
     **************************************************************/
    public Debtor getDebtor(long id) {
        Debtor debtor = debtorDao().getDebtor(id);

        if (debtor != null) {
            debtor.setTaxRate(taxRateDao().getTaxRate(debtor.getTaxRateId()));
            debtor.setErrors(errorDao().getAllDebtorErrors(id));
        }

        return debtor;
    }

    // Errors are fetched by the loaded row's numeric id, not by the string passed in, since the
    // error table is keyed on the row id.
    public Debtor getDebtor(String id) {
        Debtor debtor = debtorDao().getDebtor(id);

        if (debtor != null) {
            debtor.setTaxRate(taxRateDao().getTaxRate(debtor.getTaxRateId()));
            debtor.setErrors(errorDao().getAllDebtorErrors(debtor.getId()));
        }

        return debtor;
    }

    // New errors (id 0) are inserted exactly as given; unlike the invoice update, no debtor id is
    // set here, so new errors must already carry it. Stored errors are updated in place, and
    // errors absent from the list stay in the table.
    public void update(Debtor debtor) {
        debtorDao().update(debtor);

        if (debtor.getErrors() != null) {
            ArrayList<ErrorEntity> insertList = new ArrayList<>();
            ArrayList<ErrorEntity> updateList = new ArrayList<>();

            for (int i = 0; i < debtor.getErrors().size(); i++) {
                if (debtor.getErrors().get(i).getId() == 0) {
                    insertList.add(debtor.getErrors().get(i));
                } else {
                    updateList.add(debtor.getErrors().get(i));
                }
            }
            errorDao().insert(insertList);
            errorDao().update(updateList);
        }
    }

    // Null is ignored. Only the debtor row is removed; its errors and any invoices that refer to
    // it are not touched here.
    public void delete(Debtor debtor) {
        if (debtor != null) {
            debtorDao().delete(debtor);
        }
    }

    /**************************************************************
     *                            ExpenseCategory                 *
     **************************************************************/
    public ExpenseCategory getExpenseCategory(long id, boolean getParent, String locale) {
        ExpenseCategory expenseCategory = expenseCategoryDao().getExpenseCategory(id);

        if(expenseCategory != null) {
            expenseCategory.setMainLocalizedDescription(localizedDescriptionDao().getLocalizedDescriptionOfExpenseCategory(expenseCategory.getId(), locale));
            if(getParent) {
                expenseCategory.setParentExpenseCategory(getExpenseCategory(expenseCategory.getParentExpenseCategoryId(), false, locale));
            }
        }

        return expenseCategory;
    }

    // Maps a string key to the local row id, returning 0 when no category matches, so a 0 result
    // means "not found".
    public long getExpenseCategory(String id) {
        ExpenseCategory expenseCategory = expenseCategoryDao().getExpenseCategory(id);

        if(expenseCategory != null) {
            return expenseCategory.getId();
        }

        return 0;
    }

    /**************************************************************
     *                            Purchase                         *
     **************************************************************/
    public Purchase getPurchase(long id, String locale) {
        Purchase purchase = purchaseDao().getPurchase(id);
        if (purchase != null) {
            purchase.setExpenseCategory(getExpenseCategory(purchase.getExpenseCategoryId(), true, locale));
            purchase.setAttachmentList(getAttachments(id, DocumentType.PURCHASE));
        }

        return purchase;
    }

    // Same three switches as getSummaryInvoices. The unfiltered branch calls
    // getAllSummaryPurchases rather than an overload, and no extra data is attached to the rows.
    public List<SummaryPurchase> getSummaryPurchases(Filter filter, String searchString, int offset, int limit) {
        boolean search = false;
        boolean dates = false;
        boolean statusType = false;

        if (searchString != null) {
            searchString = StringUtils.removeAccents(searchString.toLowerCase(Locale.getDefault()));
            searchString =  "%" + searchString + "%";
            search = true;
        }

        if (filter.getStartDate() != null && filter.getEndDate() != null) {
            dates = true;
        }

        ArrayList<StatusType> statusTypes = filter.getStatusTypeChecked();

        if(statusTypes.size() > 0) {
            statusType = true;
        }

        List<SummaryPurchase> summaryPurchases;
        if (search) {
            if (dates) {
                if (statusType) {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit, offset, searchString, statusTypes);
                } else {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit, offset, searchString);
                }
            }
        } else {
            if (dates) {
                if (statusType) {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryPurchases = purchaseDao().getSummaryPurchases(limit, offset, statusTypes);
                } else {
                    summaryPurchases = purchaseDao().getAllSummaryPurchases(limit, offset);
                }
            }
        }

        return summaryPurchases;
    }

    /**************************************************************
     *                            Receipt                        *
     **************************************************************/
    public Receipt getReceipt(long id, String locale) {
        Receipt receipt = receiptDao().getReceipt(id);
        if (receipt != null) {
            receipt.setExpenseCategory(getExpenseCategory(receipt.getExpenseCategoryId(), false, locale));
            receipt.setAttachmentList(getAttachments(id, DocumentType.RECEIPT));
        }

        return receipt;
    }

    // Picks the receipt query by the same three switches as getSummaryInvoices. Each row then gets
    // its expense category without parent, which takes two queries per row when the category
    // exists. A page of 20 rows costs up to 1 + 40 queries.
    public List<SummaryReceipt> getSummaryReceipts(Filter filter, String searchString, int offset, int limit, String locale) {
        boolean search = false;
        boolean dates = false;
        boolean statusType = false;

        if (searchString != null) {
            searchString = StringUtils.removeAccents(searchString.toLowerCase(Locale.getDefault()));
            searchString =  "%" + searchString + "%";
            search = true;
        }

        if (filter.getStartDate() != null && filter.getEndDate() != null) {
            dates = true;
        }

        ArrayList<StatusType> statusTypes = filter.getStatusTypeChecked();

        if(statusTypes.size() > 0) {
            statusType = true;
        }

        List<SummaryReceipt> summaryReceipts;
        if (search) {
            if (dates) {
                if (statusType) {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit,
                            offset,
                            searchString,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit, offset, searchString, statusTypes);
                } else {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit, offset, searchString);
                }
            }
        } else {
            if (dates) {
                if (statusType) {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis(),
                            statusTypes);
                } else {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit,
                            offset,
                            filter.getStartDate().getTimeInMillis(),
                            filter.getEndDate().getTimeInMillis());
                }
            } else {
                if (statusType) {
                    summaryReceipts = receiptDao().getSummaryReceipts(limit, offset, statusTypes);
                } else {
                    summaryReceipts = receiptDao().getAllSummaryReceipts(limit, offset);
                }
            }
        }
        for (int i =0; i < summaryReceipts.size(); i++) {
            summaryReceipts.get(i).setExpenseCategory(getExpenseCategory(summaryReceipts.get(i).getExpenseCategoryId(), false, locale));
        }

        return summaryReceipts;
    }

    /**************************************************************
     *                            Creditor                       *
     **************************************************************/
    public Creditor getCreditor(long id, String locale) {
        Creditor creditor = creditorDao().getCreditor(id);
        if(creditor != null) {
            creditor.setExpenseCategory(getExpenseCategory(creditor.getExpenseCategoryId(), false, locale));
        }

        return creditor;
    }

    // Loads all creditors, then each creditor's category without parent, up to two queries per
    // creditor.
    public List<Creditor> getAllCreditors(String locale) {
        List<Creditor> creditors =  creditorDao().getAllCreditors();

        for (int i = 0; i < creditors.size(); i++) {
            creditors.get(i).setExpenseCategory(getExpenseCategory(creditors.get(i).getExpenseCategoryId(), false, locale));
        }

        return creditors;
    }

    // The search text is passed to the DAO as given, with none of the lowercasing, accent removal
    // or wildcards the summary methods apply.
    public List<Creditor> getAllCreditors(String search, String locale) {
        List<Creditor> creditors =  creditorDao().getAllCreditors(search);

        for (int i =0; i < creditors.size(); i++) {
            creditors.get(i).setExpenseCategory(getExpenseCategory(creditors.get(i).getExpenseCategoryId(), false, locale));
        }

        return creditors;
    }

    /**************************************************************
     *                           Attachment                       *
     **************************************************************/
    private List<Attachment> getAttachments(long documentId, int documentType) {
        return attachmentDao().getAllAttachments(documentId, documentType);
    }

    /**************************************************************
     *                            Filter                       *
     **************************************************************/
    public Filter getFilter(int filterType) {
        Filter filter = filterDao().getFilter(filterType);
        filter.setStatusList(statusDao().getAllStatus(filter.getId()));
        if(filter.isInvoicesFilter()) {
            filter.setFundingStatusList(fundingStatusDao().getAllFundingStatus(filter.getId()));
        }
        return filter;
    }

    // Mirrors getFilter: only existing status and funding-status rows are updated. New entries are
    // never inserted and removed ones never deleted, so the lists must hold the rows that were
    // loaded.
    public void updateFilter(Filter filter) {
        filterDao().update(filter);
        statusDao().update(filter.getStatusList());
        if(filter.isInvoicesFilter()) {
            fundingStatusDao().update(filter.getFundingStatusList());
        }
    }

    // Runs in one transaction, so if any insert fails, no filter is left half seeded. Each filter
    // is inserted first to get its id, which is then set on its statuses and funding statuses
    // before they are inserted. Unlike getFilter, funding statuses are inserted for every filter,
    // so both lists must be non-null on every seeded filter.
    private static void insertFilterData(final AppDatabase database, List<Filter> filterList) {
        database.runInTransaction(() -> {
            for (Filter filter : filterList) {
                long filterId = database.filterDao().insert(filter);
                for(Status status : filter.getStatusList()) {
                    status.setFilterId(filterId);
                }
                database.statusDao().insert(filter.getStatusList());
                for(FundingStatus fundingStatus : filter.getFundingStatusList()) {
                    fundingStatus.setFilterId(filterId);
                }
                database.fundingStatusDao().insert(filter.getFundingStatusList());
            }
        });
    }

    // Delegates with a null message, so the same duplicate check applies.
    public com.brivotra.invoicefinancing.model.business.Error insertInvoiceError(long invoiceId, String errorCode) {
        return insertInvoiceError(invoiceId, errorCode, null);
    }

    // Deduplicates by invoice id and error code. A new error is inserted and returned with its
    // generated id. null is returned when the same pair already exists, so callers must treat null
    // as "already recorded", not as failure.
    public com.brivotra.invoicefinancing.model.business.Error insertInvoiceError(long invoiceId, String errorCode, String message) {
        if (errorDao().getInvoiceError(invoiceId, errorCode) == null) {
            com.brivotra.invoicefinancing.model.business.Error error = new com.brivotra.invoicefinancing.model.business.Error();
            error.setInvoiceId(invoiceId);
            error.setErrorCode(errorCode);
            error.setLocalizedMessage(message);
            error.setId(errorDao().insert(error));

            return error;
        }

        return null;
    }

    // Same rule as insertInvoiceError, keyed on debtor id and error code: returns the new error
    // with its id, or null if that code is already stored for the debtor.
    public com.brivotra.invoicefinancing.model.business.Error insertDebtorError(long debtorId, String errorCode, String message) {
        if (errorDao().getDebtorError(debtorId, errorCode) == null) {
            com.brivotra.invoicefinancing.model.business.Error error = new com.brivotra.invoicefinancing.model.business.Error();
            error.setDebtorId(debtorId);
            error.setErrorCode(errorCode);
            error.setLocalizedMessage(message);
            error.setId(errorDao().insert(error));

            return error;
        }

        return null;
    }

    // No duplicate check here: each call inserts a new error row, even for a code the product
    // already has.
    public com.brivotra.invoicefinancing.model.business.Error insertProductError(long productId, String errorCode) {
        com.brivotra.invoicefinancing.model.business.Error error = new com.brivotra.invoicefinancing.model.business.Error();
        error.setProductId(productId);
        error.setErrorCode(errorCode);
        error.setId(errorDao().insert(error));

        return error;
    }


    // Returns false without a lookup when the new reference is the debtor's own stored one (both
    // empty included). Otherwise it is true whenever any debtor row has newDebtorReference.
    public boolean isDebtorReferenceExistForAnOtherDebtor(DebtorEntity debtor, String newDebtorReference) {
        if(debtor != null && newDebtorReference.equals(debtor.getReference())) {
            return false;
        }
        return debtorDao().getDebtorReference(newDebtorReference) != null;
    }

    // A null product (a new one) makes any row returned for the reference count as a clash. An
    // existing product keeping its current reference gives false. For a product with reference
    // "A12", passing "A12" gives false, while passing "B7" gives true only when
    // productDao().getProduct("B7") finds a row.
    public boolean isProductReferenceExistForAnOtherProduct(Product product, String newProductReference) {
        if(product != null) {
            if (product.getReference().equals("") && newProductReference.equals("")) {
                return false;
            }
            if (product.getReference().equals(newProductReference)){
                return false;
            }
        }
        return productDao().getProduct(newProductReference) != null;
    }
}
