/*
 * Builds and opens the app's SQLite database for Room and hands out its DAOs. CREATE_TABLES builds
 * the schema. TABLES drives dropping, clearing and invalidation tracking, so the two arrays must
 * name the same tables. createOpenHelper wires a RoomOpenHelper delegate to the builder's
 * configuration, and its onOpen stores the connection before any callback runs. Each DAO getter
 * creates its implementation lazily, once per database object, under a lock on this instance.
 */
package com.brivotra.invoicefinancing.dao.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivotra.invoicefinancing.dao.room.dao.AttachmentDao;
import com.brivotra.invoicefinancing.dao.room.dao.AttachmentDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.CreditorDao;
import com.brivotra.invoicefinancing.dao.room.dao.CreditorDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.CustomFieldDao;
import com.brivotra.invoicefinancing.dao.room.dao.CustomFieldDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.DebtorDao;
import com.brivotra.invoicefinancing.dao.room.dao.DebtorDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ErrorDao;
import com.brivotra.invoicefinancing.dao.room.dao.ErrorDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ExpenseCategoryDao;
import com.brivotra.invoicefinancing.dao.room.dao.ExpenseCategoryDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ExtraTaxDao;
import com.brivotra.invoicefinancing.dao.room.dao.ExtraTaxDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.FilterDao;
import com.brivotra.invoicefinancing.dao.room.dao.FilterDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.FundingStatusDao;
import com.brivotra.invoicefinancing.dao.room.dao.FundingStatusDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.HistoryDao;
import com.brivotra.invoicefinancing.dao.room.dao.HistoryDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.InvoiceActionDao;
import com.brivotra.invoicefinancing.dao.room.dao.InvoiceActionDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.InvoiceDao;
import com.brivotra.invoicefinancing.dao.room.dao.InvoiceDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.LineDao;
import com.brivotra.invoicefinancing.dao.room.dao.LineDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.LocalizedDescriptionDao;
import com.brivotra.invoicefinancing.dao.room.dao.LocalizedDescriptionDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ProductCategoryDao;
import com.brivotra.invoicefinancing.dao.room.dao.ProductCategoryDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ProductDao;
import com.brivotra.invoicefinancing.dao.room.dao.ProductDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.PurchaseDao;
import com.brivotra.invoicefinancing.dao.room.dao.PurchaseDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ReceiptDao;
import com.brivotra.invoicefinancing.dao.room.dao.ReceiptDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.ReconciliationDao;
import com.brivotra.invoicefinancing.dao.room.dao.ReconciliationDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.StatusDao;
import com.brivotra.invoicefinancing.dao.room.dao.StatusDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.TaxRateDao;
import com.brivotra.invoicefinancing.dao.room.dao.TaxRateDao_Impl;
import com.brivotra.invoicefinancing.dao.room.dao.TaxReductionDao;
import com.brivotra.invoicefinancing.dao.room.dao.TaxReductionDao_Impl;

/**
 * Room implementation of AppDatabase, written by hand in the form Room generates (Room finds it by
 * reflection). The tables are the ones the DAO implementations read and write. A new file is
 * created at version 3; older files go through the migrations given to the builder. The
 * builder's callbacks (the filter seeding in onCreate) are run from the open helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {

    // Table order follows the entity list of AppDatabase.
    private static final String[] TABLES = {"Debtor", "Invoice", "Line", "History", "Attachment", "Product", "ProductCategory", "TaxRate", "Error", "Reconciliation", "CustomField", "LocalizedDescription", "ExpenseCategory", "Purchase", "Receipt", "InvoiceAction", "Creditor", "Filter", "Status", "FundingStatus", "TaxReduction", "ExtraTax"};

    // One statement per table, in the same order as TABLES. IF NOT EXISTS makes a rerun skip
    // tables that already exist instead of failing. Booleans are INTEGER NOT NULL columns holding
    // 1 or 0, and dates are nullable INTEGER timestamps, which is how CustomFieldDao_Impl binds
    // them. Every name is back-quoted, so keyword-like columns such as `delete` and `value` are
    // accepted. A column added here reaches older files only through a migration.
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `Debtor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `debtorId` TEXT, `accountantNumber` TEXT, `accountantReference` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `city` TEXT, `comments` TEXT, `contactPerson` TEXT, `countryCode` TEXT, `currency` TEXT, `mailAddress` TEXT, `isAutoReminderOff` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `language` TEXT, `name` TEXT, `name2` TEXT, `reference` TEXT, `paymentTerm` TEXT, `phoneNumber1` TEXT, `phoneNumber2` TEXT, `postCode` TEXT, `vatNumber` TEXT, `taxRateId` INTEGER NOT NULL, `taxRateServerId` TEXT, `lastSyncDate` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `Invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `invoiceId` TEXT, `debtorId` INTEGER NOT NULL, `debtorServerId` TEXT, `balance` REAL NOT NULL, `currency` TEXT, `customerAddressLine1` TEXT, `customerAddressLine2` TEXT, `customerCity` TEXT, `customerCountryCode` TEXT, `customerName` TEXT, `customerPostCode` TEXT, `customerTaxNumber` TEXT, `customerVatNumber` TEXT, `date` INTEGER, `debtorAddressLine1` TEXT, `debtorAddressLine2` TEXT, `debtorCity` TEXT, `debtorCountryCode` TEXT, `debtorName` TEXT, `debtorName2` TEXT, `debtorPostCode` TEXT, `debtorReference` TEXT, `debtorEmail` TEXT, `debtorVatNumber` TEXT, `discountRate` REAL NOT NULL, `documentType` INTEGER NOT NULL, `downPayment` REAL NOT NULL, `dueDate` INTEGER, `note` TEXT, `isValid` INTEGER NOT NULL, `language` TEXT, `number` TEXT, `documentNumber` TEXT, `paymentDate` INTEGER, `paymentTerm` TEXT, `iban` TEXT, `bic` TEXT, `paymentCommunication` TEXT, `structuredCommunication` TEXT, `europeanCommunication` TEXT, `freeCommunication` TEXT, `paymentCommunicationType` INTEGER NOT NULL, `paymentInstructions` TEXT, `totalAmount` REAL NOT NULL, `totalNetAmount` REAL NOT NULL, `totalTaxAmount` REAL NOT NULL, `linkedInvoiceId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sketch` TEXT, `sketchFilename` TEXT, `lastSyncDate` INTEGER, `showAmountsVatIncluded` INTEGER NOT NULL, `showProductReference` INTEGER NOT NULL, `showUnit` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `lineId` TEXT, `documentId` INTEGER NOT NULL, `description` TEXT, `discountRate` REAL NOT NULL, `displayOrder` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productServerId` TEXT, `productCategoryId` INTEGER NOT NULL, `productCategoryServerId` TEXT, `reference` TEXT, `quantity` REAL NOT NULL, `unit` TEXT, `unitPrice` REAL NOT NULL, `isLineDeleted` INTEGER NOT NULL, `price` REAL NOT NULL, `taxRateId` INTEGER NOT NULL, `taxRateServerId` TEXT)",
            "CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `date` INTEGER, `historyType` INTEGER NOT NULL, `localizedText` TEXT)",
            "CREATE TABLE IF NOT EXISTS `Attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `attachmentId` INTEGER NOT NULL, `documentId` INTEGER NOT NULL, `documentType` INTEGER NOT NULL, `fileName` TEXT, `file` TEXT, `mustBeSent` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `productId` TEXT, `reference` TEXT, `unit` TEXT, `unitPrice` REAL NOT NULL, `productCategoryId` INTEGER NOT NULL, `productCategoryServerId` TEXT, `taxRateId` INTEGER NOT NULL, `taxRateServerId` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ProductCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `productCategoryId` TEXT, `accountingCode` TEXT, `description` TEXT, `lastSyncDate` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `TaxRate` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taxRateId` TEXT, `code` TEXT, `value` REAL NOT NULL, `localizedText` TEXT)",
            "CREATE TABLE IF NOT EXISTS `Error` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `errorCode` TEXT, `localizedMessage` TEXT, `invoiceId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCategoryId` INTEGER NOT NULL, `expenseCategoryId` INTEGER NOT NULL, `purchaseId` INTEGER NOT NULL, `receiptId` INTEGER NOT NULL, `debtorId` INTEGER NOT NULL, `creditorId` INTEGER NOT NULL, `lineId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Reconciliation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `reconciliationId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `documentId` INTEGER NOT NULL, `documentServerId` TEXT, `reconciledAmount` REAL NOT NULL, `discountAmount` REAL NOT NULL, `date` INTEGER, `linkedDocumentId` INTEGER NOT NULL, `linkedDocumentServerId` TEXT, `type` INTEGER NOT NULL, `documentType` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `CustomField` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `keyName` TEXT, `value` TEXT, `documentId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `LocalizedDescription` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `expenseCategoryId` INTEGER NOT NULL, `language` TEXT, `description` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `ExpenseCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `expenseCategoryId` TEXT, `parentExpenseCategoryId` INTEGER NOT NULL, `parentExpenseCategoryServerId` TEXT, `backgroundColorString` TEXT, `expenseAccount` TEXT, `thumbnailFilename` TEXT, `lastSyncDate` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `Purchase` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `purchaseId` TEXT, `creditorId` INTEGER NOT NULL, `creditorServerId` TEXT, `expenseCategoryId` INTEGER NOT NULL, `expenseCategoryServerId` TEXT, `balance` REAL NOT NULL, `bic` TEXT, `creditorName` TEXT, `currency` TEXT, `date` INTEGER, `documentType` INTEGER NOT NULL, `dueDate` INTEGER, `iban` TEXT, `netAmount1` REAL NOT NULL, `netAmount2` REAL NOT NULL, `netAmount3` REAL NOT NULL, `number` TEXT, `paymentDate` INTEGER, `paymentCommunication` TEXT, `taxAmount1` REAL NOT NULL, `taxAmount2` REAL NOT NULL, `taxAmount3` REAL NOT NULL, `totalNetAmount` REAL NOT NULL, `totalTaxAmount` REAL NOT NULL, `status` INTEGER NOT NULL, `isScan` INTEGER NOT NULL, `totalAmount` REAL NOT NULL, `lastSyncDate` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `Receipt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receiptId` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `isScan` INTEGER NOT NULL, `amount` REAL NOT NULL, `convertedAmount` REAL NOT NULL, `currency` TEXT, `date` INTEGER, `supplier` TEXT, `isRefundable` INTEGER NOT NULL, `note` TEXT, `status` INTEGER NOT NULL, `expenseCategoryServerId` TEXT, `expenseCategoryId` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `InvoiceAction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `reEdit` INTEGER NOT NULL, `delete` INTEGER NOT NULL, `editCommunication` INTEGER NOT NULL, `editNumbering` INTEGER NOT NULL, `editPaymentInstructions` INTEGER NOT NULL, `editNotes` INTEGER NOT NULL, `paymentAdd` INTEGER NOT NULL, `paymentDelete` INTEGER NOT NULL, `copyToRecurringInvoice` INTEGER NOT NULL, `copyToCreditNote` INTEGER NOT NULL, `copyToInvoice` INTEGER NOT NULL, `copyToDeliveryForm` INTEGER NOT NULL, `send` INTEGER NOT NULL, `sendAs` TEXT, `einvoice` INTEGER NOT NULL, `preview` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `emailSaveAsDefault` INTEGER NOT NULL, `emailSendDebtorExplanation` INTEGER NOT NULL, `emailEditSubject` INTEGER NOT NULL, `emailEditMessage` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Creditor` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `creditorId` TEXT, `expenseCategoryId` INTEGER NOT NULL, `expenseCategoryServerId` TEXT, `accountantNumber` TEXT, `accountantReference` TEXT, `reference` TEXT, `addressLine1` TEXT, `addressLine2` TEXT, `bic` TEXT, `city` TEXT, `comments` TEXT, `contactPerson` TEXT, `countryCode` TEXT, `emailAddress` TEXT, `iban` TEXT, `language` TEXT, `name` TEXT, `phoneNumber1` TEXT, `phoneNumber2` TEXT, `postCode` TEXT, `vatNumber` TEXT, `lastSyncDate` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `Filter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `documentType` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `Status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterId` INTEGER NOT NULL, `statusType` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `FundingStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filterId` INTEGER NOT NULL, `fundingStatusType` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TaxReduction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `code` TEXT, `amount` REAL NOT NULL, `value` REAL NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ExtraTax` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `documentId` INTEGER NOT NULL, `code` TEXT, `amount` REAL NOT NULL, `value` REAL NOT NULL)"
    };

    // Each DAO field starts null and is set once by its getter. Volatile makes the fully built
    // instance visible to other threads as soon as the double-checked lock has published it.
    private volatile DebtorDao _debtorDao;
    private volatile AttachmentDao _attachmentDao;
    private volatile ProductDao _productDao;
    private volatile InvoiceDao _invoiceDao;
    private volatile LineDao _lineDao;
    private volatile HistoryDao _historyDao;
    private volatile TaxRateDao _taxRateDao;
    private volatile ProductCategoryDao _productCategoryDao;
    private volatile ErrorDao _errorDao;
    private volatile CustomFieldDao _customFieldDao;
    private volatile ReconciliationDao _reconciliationDao;
    private volatile LocalizedDescriptionDao _localizedDescriptionDao;
    private volatile ExpenseCategoryDao _expenseCategoryDao;
    private volatile PurchaseDao _purchaseDao;
    private volatile ReceiptDao _receiptDao;
    private volatile InvoiceActionDao _invoiceActionDao;
    private volatile CreditorDao _creditorDao;
    private volatile FilterDao _filterDao;
    private volatile StatusDao _statusDao;
    private volatile FundingStatusDao _fundingStatusDao;
    private volatile TaxReductionDao _taxReductionDao;
    private volatile ExtraTaxDao _extraTaxDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(3) is the schema version. RoomOpenHelper compares it with the file's version
        // and then either creates the tables and runs onCreate, runs the builder's migrations, or
        // falls back to dropAllTables and createAllTables. The two strings passed after the
        // delegate are the identity hash. RoomOpenHelper records it in the file and compares it on
        // each open, so changing it without a matching migration stops an existing file from
        // opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs the statements in array order. No statement declares a foreign key to
                // another table, so the order is not required for correctness.
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops every table listed in TABLES. A table left out of TABLES would keep its
                // old rows through a destructive migration while createAllTables skipped it.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                // mCallbacks holds the builder's callbacks and is null when none were added. Each
                // callback is told after the drop that the old data is gone.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only for a new file, after createAllTables, so a callback can insert seed
                // rows into tables that now exist.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the tracker's bookkeeping is created on this connection
                // before the callbacks run. That way the tracker is in place before any callback's
                // work begins.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            // Called after a migration; the migrated tables are taken as they are, without a
            // column by column comparison.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // A true result lets RoomOpenHelper go on and record the identity hash. The second
                // argument is a message, which is only reported when the result is false.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "app-db-v3", "app-db-v3");
        // config.name is the file name given to the builder. A null name gives
        // SupportSQLiteOpenHelper an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the builder, so the underlying SQLite implementation is chosen
        // there and not here.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches exactly the names in TABLES. Changes to a table missing from that
        // array would not reach observers.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because emptying every table and vacuuming can
        // take long.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the DELETEs share one transaction, so either every table is emptied or, if a
            // statement throws, none is.
            super.beginTransaction();
            for (String table : TABLES) {
                // DELETE without WHERE keeps each table and its AUTOINCREMENT counter. If the last
                // Debtor id was 57, the first Debtor inserted after clearing gets 58.
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, even after a failed delete. A FULL checkpoint copies the
            // write-ahead log into the main file, and VACUUM then shrinks the file. VACUUM cannot
            // run inside a transaction, so it is skipped when the caller still holds an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DebtorDao debtorDao() {
        // The unlocked read skips the lock once the DAO exists. The second check inside the lock
        // stops two threads that both saw null from building two instances.
        if (_debtorDao == null) {
            // The lock is this database object, which every getter shares. A first call here may
            // wait briefly on a first call to another DAO getter.
            synchronized (this) {
                if (_debtorDao == null) {
                    // The DAO keeps this database and runs all its statements, cursors and
                    // transactions through it.
                    _debtorDao = new DebtorDao_Impl(this);
                }
            }
        }
        // Every later call returns this same instance for the life of this database object.
        return _debtorDao;
    }

    @Override
    public AttachmentDao attachmentDao() {
        // Built on first call under the shared lock, then reused.
        if (_attachmentDao == null) {
            synchronized (this) {
                if (_attachmentDao == null) {
                    _attachmentDao = new AttachmentDao_Impl(this);
                }
            }
        }
        return _attachmentDao;
    }

    @Override
    public ProductDao productDao() {
        // Same lazy, double-checked creation as debtorDao.
        if (_productDao == null) {
            synchronized (this) {
                if (_productDao == null) {
                    _productDao = new ProductDao_Impl(this);
                }
            }
        }
        return _productDao;
    }

    @Override
    public InvoiceDao invoiceDao() {
        // Created once. Concurrent first callers get the same instance.
        if (_invoiceDao == null) {
            synchronized (this) {
                if (_invoiceDao == null) {
                    _invoiceDao = new InvoiceDao_Impl(this);
                }
            }
        }
        return _invoiceDao;
    }

    @Override
    public LineDao lineDao() {
        // Lazily built under the shared lock, then returned as is.
        if (_lineDao == null) {
            synchronized (this) {
                if (_lineDao == null) {
                    _lineDao = new LineDao_Impl(this);
                }
            }
        }
        return _lineDao;
    }

    @Override
    public HistoryDao historyDao() {
        // Same double-checked creation as the other getters.
        if (_historyDao == null) {
            synchronized (this) {
                if (_historyDao == null) {
                    _historyDao = new HistoryDao_Impl(this);
                }
            }
        }
        return _historyDao;
    }

    @Override
    public TaxRateDao taxRateDao() {
        // Created once on first use and cached in the volatile field.
        if (_taxRateDao == null) {
            synchronized (this) {
                if (_taxRateDao == null) {
                    _taxRateDao = new TaxRateDao_Impl(this);
                }
            }
        }
        return _taxRateDao;
    }

    @Override
    public ProductCategoryDao productCategoryDao() {
        // Built on first call, then reused.
        if (_productCategoryDao == null) {
            synchronized (this) {
                if (_productCategoryDao == null) {
                    _productCategoryDao = new ProductCategoryDao_Impl(this);
                }
            }
        }
        return _productCategoryDao;
    }

    @Override
    public ErrorDao errorDao() {
        // Same lazy, double-checked creation as debtorDao.
        if (_errorDao == null) {
            synchronized (this) {
                if (_errorDao == null) {
                    _errorDao = new ErrorDao_Impl(this);
                }
            }
        }
        return _errorDao;
    }

    @Override
    public CustomFieldDao customFieldDao() {
        // Created once on first use. CustomFieldDao_Impl's constructor only builds its statement
        // adapters, whose SQL is compiled when a statement is first acquired.
        if (_customFieldDao == null) {
            synchronized (this) {
                if (_customFieldDao == null) {
                    _customFieldDao = new CustomFieldDao_Impl(this);
                }
            }
        }
        return _customFieldDao;
    }

    @Override
    public ReconciliationDao reconciliationDao() {
        // Built under the shared lock on first call, then cached.
        if (_reconciliationDao == null) {
            synchronized (this) {
                if (_reconciliationDao == null) {
                    _reconciliationDao = new ReconciliationDao_Impl(this);
                }
            }
        }
        return _reconciliationDao;
    }

    @Override
    public LocalizedDescriptionDao localizedDescriptionDao() {
        // Same lazy, double-checked creation as the other getters.
        if (_localizedDescriptionDao == null) {
            synchronized (this) {
                if (_localizedDescriptionDao == null) {
                    _localizedDescriptionDao = new LocalizedDescriptionDao_Impl(this);
                }
            }
        }
        return _localizedDescriptionDao;
    }

    @Override
    public ExpenseCategoryDao expenseCategoryDao() {
        // Created once on first use, then reused.
        if (_expenseCategoryDao == null) {
            synchronized (this) {
                if (_expenseCategoryDao == null) {
                    _expenseCategoryDao = new ExpenseCategoryDao_Impl(this);
                }
            }
        }
        return _expenseCategoryDao;
    }

    @Override
    public PurchaseDao purchaseDao() {
        // Built on first call under the shared lock.
        if (_purchaseDao == null) {
            synchronized (this) {
                if (_purchaseDao == null) {
                    _purchaseDao = new PurchaseDao_Impl(this);
                }
            }
        }
        return _purchaseDao;
    }

    @Override
    public ReceiptDao receiptDao() {
        // Same double-checked creation as debtorDao.
        if (_receiptDao == null) {
            synchronized (this) {
                if (_receiptDao == null) {
                    _receiptDao = new ReceiptDao_Impl(this);
                }
            }
        }
        return _receiptDao;
    }

    @Override
    public InvoiceActionDao invoiceActionDao() {
        // Created once and cached in its volatile field.
        if (_invoiceActionDao == null) {
            synchronized (this) {
                if (_invoiceActionDao == null) {
                    _invoiceActionDao = new InvoiceActionDao_Impl(this);
                }
            }
        }
        return _invoiceActionDao;
    }

    @Override
    public CreditorDao creditorDao() {
        // Built lazily under the shared lock, then reused.
        if (_creditorDao == null) {
            synchronized (this) {
                if (_creditorDao == null) {
                    _creditorDao = new CreditorDao_Impl(this);
                }
            }
        }
        return _creditorDao;
    }

    @Override
    public FilterDao filterDao() {
        // Same lazy creation as the other getters. It is cached once built.
        if (_filterDao == null) {
            synchronized (this) {
                if (_filterDao == null) {
                    _filterDao = new FilterDao_Impl(this);
                }
            }
        }
        return _filterDao;
    }

    @Override
    public StatusDao statusDao() {
        // Created on first call, then returned as is.
        if (_statusDao == null) {
            synchronized (this) {
                if (_statusDao == null) {
                    _statusDao = new StatusDao_Impl(this);
                }
            }
        }
        return _statusDao;
    }

    @Override
    public FundingStatusDao fundingStatusDao() {
        // Same double-checked creation as debtorDao.
        if (_fundingStatusDao == null) {
            synchronized (this) {
                if (_fundingStatusDao == null) {
                    _fundingStatusDao = new FundingStatusDao_Impl(this);
                }
            }
        }
        return _fundingStatusDao;
    }

    @Override
    public TaxReductionDao taxReductionDao() {
        // Built once under the shared lock, then reused.
        if (_taxReductionDao == null) {
            synchronized (this) {
                if (_taxReductionDao == null) {
                    _taxReductionDao = new TaxReductionDao_Impl(this);
                }
            }
        }
        return _taxReductionDao;
    }

    @Override
    public ExtraTaxDao extraTaxDao() {
        // The last lazily created DAO, built and cached like the others.
        if (_extraTaxDao == null) {
            synchronized (this) {
                if (_extraTaxDao == null) {
                    _extraTaxDao = new ExtraTaxDao_Impl(this);
                }
            }
        }
        return _extraTaxDao;
    }
}
