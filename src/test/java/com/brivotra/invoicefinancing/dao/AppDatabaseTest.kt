/*
 * Drives AppDatabase through the AsyncDB tasks and a few direct DAO calls, each test on a new file
 * that deleteDatabase removes before and after. Two helpers make the asynchronous code run in
 * order: background runs a block on a new thread and waits for it, and await runs a task to
 * completion and then idles the main looper for its callback. The tests cover the default filters
 * seeded into a new file and the migration of a hand-built version 1 file. They also cover saving
 * and reading an invoice with its children, and the paged, searched and filtered queries over
 * invoices, receipts, debtors and product categories.
 */
package com.brivotra.invoicefinancing.dao

import android.database.sqlite.SQLiteDatabase
import android.os.AsyncTask
import android.os.Looper
import com.brivotra.invoicefinancing.dao.room.AppDatabase
import com.brivotra.invoicefinancing.dao.room.entity.ReceiptEntity
import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.dao.room.task.filter.AsyncDBFilter
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.dao.room.task.invoice.listener.AsyncDBGetInvoiceListener
import com.brivotra.invoicefinancing.dao.room.task.productCategory.AsyncDBProductCategory
import com.brivotra.invoicefinancing.dao.room.task.receipt.AsyncDBReceipt
import com.brivotra.invoicefinancing.model.HistoryType
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Error
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.model.business.History
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.model.business.ProductCategory
import com.brivotra.invoicefinancing.model.business.Status
import com.brivotra.invoicefinancing.model.business.TaxReduction
import com.brivotra.invoicefinancing.model.locale.Currency
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * AppDatabase through the AsyncDB tasks, as the screens use it: Room refuses queries on the main
 * thread, so direct calls go through [background].
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    // Each test starts from no file, whatever an earlier test left open.
    @Before
    @After
    fun deleteDatabase() {
        // Closing first means no open connection holds the file while deleteDatabase removes it.
        AppDatabase.getInstance().close()
        AppDatabase.deleteDatabase()
    }

    /**
     * get() blocks the test thread until the block ends and rethrows its failure wrapped in an
     * ExecutionException.
     */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    // Runs the task's background work, then delivers its callback on the main looper.
    private fun AsyncTask<Void, *, Void>.await() {
        // get() blocks until the background work ends. Under Robolectric the callback posted to
        // the main looper runs only when the looper is idled.
        execute().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A new file is seeded with the default filters on a thread of its own; wait for them.
    private fun newDatabase(): AppDatabase = AppDatabase.getInstance().also { db ->
        background { repeat(500) { if (db.filterDao().allFilters.size < 5) Thread.sleep(10) } }
    }

    /**
     * clear() first zeroes the time and the other fields, so two calls for the same day give equal
     * Calendars, which the history date check needs.
     */
    private fun march(day: Int): Calendar = Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, day) }

    /**
     * Builds an unsaved EUR invoice. Type 1 is the default, and the summary test shows that type 3
     * rows are listed apart from type 1.
     */
    private fun invoice(number: String, debtor: String, day: Int, status: StatusType, type: Int = 1) = Invoice().apply {
        this.number = number
        debtorName = debtor
        date = march(day)
        this.status = status
        documentType = type
        currency = Currency("EUR")
    }

    @Test
    fun newDatabaseSeedsTheDefaultFilters() {
        newDatabase()
        val filters = mutableMapOf<Int, Filter>()
        // The task calls back once per type, and each result is stored under its type.
        for (type in listOf(1, 3)) AsyncDBFilter(type) { filters[type] = it }.await()

        val invoices = filters.getValue(1)
        assertTrue(invoices.isDefault)
        // The default filter for type 1 starts with 10 statuses and 9 funding statuses checked.
        assertEquals(10, invoices.statusTypeChecked.size)
        assertEquals(9, invoices.fundingStatusList.size)
        assertEquals(setOf(StatusType.DRAFT, StatusType.SEND, StatusType.ACCEPTED, StatusType.INVOICED, StatusType.REJECTED),
            filters.getValue(3).statusTypeChecked.toSet())
    }

    @Test
    fun versionOneDatabaseMigratesToThree() {
        // Builds a version 1 file by hand before AppDatabase is opened, so the first open must
        // migrate it.
        val file = RuntimeEnvironment.getApplication().getDatabasePath(AppDatabase.DATABASE_NAME)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(INVOICE_V1)
            db.execSQL("CREATE TABLE `Error` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `errorCode` TEXT, `localizedMessage` TEXT, `invoiceId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `productCategoryId` INTEGER NOT NULL, `expenseCategoryId` INTEGER NOT NULL, `purchaseId` INTEGER NOT NULL, `receiptId` INTEGER NOT NULL, `debtorId` INTEGER NOT NULL, `creditorId` INTEGER NOT NULL, `lineId` INTEGER NOT NULL)")
            // Values follow INVOICE_V1's columns in order: id 7, mustBeSent 0, invoiceId 'srv-7',
            // currency 'EUR', 8 customer fields, date, 10 debtor fields, documentType 1, isValid
            // 1, number 'F-7', 9 payment fields, then totals 120, 100 and 20.
            db.execSQL("INSERT INTO Invoice VALUES (7, NULL, NULL, NULL, 0, 0, 0, 'srv-7', 0, NULL, 0, 'EUR', " + "NULL, ".repeat(8) +
                "NULL, " + "NULL, ".repeat(10) + "0, 1, 0, NULL, NULL, 1, NULL, 'F-7', " + "NULL, ".repeat(9) + "0, NULL, 120, 100, 20, 0, 0, NULL, NULL, NULL)")
            // Sets SQLite's user_version, which Room reads to pick the migrations from version 1.
            db.version = 1
        }

        var invoice: Invoice? = null
        // Looks the invoice up by its server id, the invoiceId column.
        AsyncDBInvoice("srv-7", AsyncDBGetInvoiceListener { invoice = it }).await()
        assertEquals("F-7", invoice!!.number)
        assertEquals(120.0, invoice!!.totalAmount, 0.0)
        // showUnit did not exist in version 1, and the migrated row must read it as false.
        assertFalse(invoice!!.isShowUnit)

        // Version 3 added the tax reduction table.
        val db = AppDatabase.getInstance()
        val reductions = background {
            // Tax reductions hang off the local invoice id 7 from the inserted row.
            db.insertTaxReduction(7, TaxReduction("ES_IRPF_15", 0.15))
            db.taxReductionDao().getAllTaxReductions(7)
        }
        assertEquals("ES_IRPF_15", reductions.single().code)
        // After the first open the file reports version 3.
        assertEquals(3, background { db.openHelper.readableDatabase.version })
    }

    @Test
    fun invoiceWithLinesHistoryAndErrorsIsStoredAndReadBack() {
        newDatabase()
        val invoice = invoice("F-1", "Acme", 2, StatusType.DRAFT).apply {
            // The first line gives 2 x 3.5 = 7.0, checked after reading back; the second has only
            // a description.
            lineList = mutableListOf(Line().apply { description = "Pen"; quantity = 2.0; unitPrice = 3.5 }, Line().apply { description = "Ink" })
            historyList = mutableListOf(History(HistoryType.HISTORY_DRAFTED, march(2)))
        }
        // The error insert below reads invoice.id, so the save is expected to write the new row id
        // into this object.
        AsyncDBInvoice(invoice) {}.await()
        // The sync stores the server's errors on the saved invoice.
        val db = AppDatabase.getInstance()
        background { db.insertInvoiceError(invoice.id, Error.NO_LINE) }

        var read: Invoice? = null
        AsyncDBInvoice(invoice.id, AsyncDBGetInvoiceListener { read = it }).await()
        // Lines come back in the order they were saved.
        assertEquals(listOf("Pen", "Ink"), read!!.lineList.map { it.description })
        assertEquals(7.0, read!!.lineList[0].quantity * read!!.lineList[0].unitPrice, 0.0)
        assertEquals(HistoryType.HISTORY_DRAFTED, read!!.historyList.single().historyType)
        assertEquals(march(2), read!!.historyList.single().date)
        assertEquals(Error.NO_LINE, read!!.errors.single().errorCode)
        assertEquals("EUR", read!!.currency.code)
    }

    @Test
    fun summaryQueriesPageSearchAndFilter() {
        val db = newDatabase()
        // Type 1 rows are F-1 on day 1 as a draft, F-2 on day 10 as paid and F-3 on day 20 as a
        // draft; Q-1 is type 3.
        background {
            db.insert(invoice("F-1", "Acme", 1, StatusType.DRAFT))
            db.insert(invoice("F-2", "Acme", 10, StatusType.PAID))
            db.insert(invoice("F-3", "Bolt", 20, StatusType.DRAFT))
            db.insert(invoice("Q-1", "Acme", 15, StatusType.DRAFT, type = 3))
        }
        fun numbers(filter: Filter, search: String?, offset: Int, limit: Int = 15, type: Int = 1): List<String> {
            var rows = listOf<String>()
            AsyncDBInvoice(type, filter, search, offset, limit) { list -> rows = list.map { it.number } }.await()
            return rows
        }
        val all = Filter()
        val fromFifth = Filter().apply { startDate = march(5); endDate = march(31) }
        val drafts = Filter().apply { addStatus(Status(StatusType.DRAFT, true)); addStatus(Status(StatusType.PAID, false)) }

        // Newest date first: F-3 (20), F-2 (10), F-1 (1). Offset 0 with limit 2 keeps the first
        // two, and offset 2 keeps the last.
        assertEquals(listOf("F-3", "F-2"), numbers(all, null, 0, 2))
        assertEquals(listOf("F-1"), numbers(all, null, 2, 2))
        // Search ignores case: ACME matches the debtor Acme.
        assertEquals(listOf("F-2", "F-1"), numbers(all, "ACME", 0))
        // Days 5 to 31 keep F-2 and F-3, and the search then keeps F-2 only.
        assertEquals(listOf("F-2"), numbers(fromFifth, "acme", 0))
        // DRAFT checked and PAID unchecked leave F-3 and F-1.
        assertEquals(listOf("F-3", "F-1"), numbers(drafts, null, 0))
        assertEquals(listOf("F-1"), numbers(drafts, "acme", 0))
        assertEquals(listOf("Q-1"), numbers(all, "acme", 0, type = 3))
    }

    @Test
    fun receiptSummariesPageSearchAndFilter() {
        val db = newDatabase()
        background {
            // Receipts r1 to r3 get days 1 to 3 from their index.
            listOf(Triple("r1", "Bakery", StatusType.OK), Triple("r2", "Garage", StatusType.PROCESSING), Triple("r3", "Bakery", StatusType.REJECTED))
                .forEachIndexed { i, (id, supplier, status) ->
                    db.receiptDao().insert(ReceiptEntity(externalId = id).also { it.supplier = supplier; it.status = status; it.date = march(i + 1) })
                }
        }
        fun ids(filter: Filter, search: String?, offset: Int, limit: Int = 15): List<String> {
            var rows = listOf<String>()
            AsyncDBReceipt(filter, search, offset, limit) { list -> rows = list.map { it.receiptId } }.await()
            return rows
        }
        val okOrRejected = Filter().apply { addStatus(Status(StatusType.OK, true)); addStatus(Status(StatusType.REJECTED, true)) }

        // Newest first again, so limit 2 gives r3 then r2.
        assertEquals(listOf("r3", "r2"), ids(Filter(), null, 0, 2))
        assertEquals(listOf("r3", "r1"), ids(Filter(), "bak", 0))
        // Days 2 to 3 drop r1, and the search bak drops r2.
        assertEquals(listOf("r3"), ids(Filter().apply { startDate = march(2); endDate = march(3) }, "bak", 0))
        // Only the checked statuses OK and REJECTED pass, so r2, still processing, is left out.
        assertEquals(listOf("r3", "r1"), ids(okOrRejected, null, 0))
    }

    @Test
    fun debtorAndProductCategorySearchesKeepOnlyMatchingRows() {
        val db = newDatabase()
        background {
            // The row with a deletedAt date is left out of the search, and Bolt matches through
            // its reference ACME-9.
            db.debtorDao().insert(Debtor().apply { name = "Acme old"; deletedAt = march(1) })
            db.debtorDao().insert(Debtor().apply { name = "Acme" })
            db.debtorDao().insert(Debtor().apply { name = "Bolt"; reference = "ACME-9" })
            db.productCategoryDao().insert(ProductCategory().apply { description = "Paper" })
            db.productCategoryDao().insert(ProductCategory().apply { description = "Ink" })
        }
        var debtors = listOf<String>()
        AsyncDBDebtor("acme") { list -> debtors = list.map { it.name } }.await()
        var categories = listOf<String>()
        // PAP matches Paper whatever the case.
        AsyncDBProductCategory("PAP") { list -> categories = list.map { it.description } }.await()

        assertEquals(listOf("Acme", "Bolt"), debtors)
        assertEquals(listOf("Paper"), categories)
    }

    private companion object {
        // The Invoice table of version 1: version 2 added showAmountsVatIncluded, showProductReference and showUnit.
        const val INVOICE_V1 = "CREATE TABLE `Invoice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, " +
            "`deletedAt` INTEGER, `mustBeSent` INTEGER NOT NULL, `mustBeUpdate` INTEGER NOT NULL, `isLoading` INTEGER NOT NULL, `invoiceId` TEXT, " +
            "`debtorId` INTEGER NOT NULL, `debtorServerId` TEXT, `balance` REAL NOT NULL, `currency` TEXT, `customerAddressLine1` TEXT, " +
            "`customerAddressLine2` TEXT, `customerCity` TEXT, `customerCountryCode` TEXT, `customerName` TEXT, `customerPostCode` TEXT, " +
            "`customerTaxNumber` TEXT, `customerVatNumber` TEXT, `date` INTEGER, `debtorAddressLine1` TEXT, `debtorAddressLine2` TEXT, " +
            "`debtorCity` TEXT, `debtorCountryCode` TEXT, `debtorName` TEXT, `debtorName2` TEXT, `debtorPostCode` TEXT, `debtorReference` TEXT, " +
            "`debtorEmail` TEXT, `debtorVatNumber` TEXT, `discountRate` REAL NOT NULL, `documentType` INTEGER NOT NULL, `downPayment` REAL NOT NULL, " +
            "`dueDate` INTEGER, `note` TEXT, `isValid` INTEGER NOT NULL, `language` TEXT, `number` TEXT, `documentNumber` TEXT, `paymentDate` INTEGER, " +
            "`paymentTerm` TEXT, `iban` TEXT, `bic` TEXT, `paymentCommunication` TEXT, `structuredCommunication` TEXT, `europeanCommunication` TEXT, " +
            "`freeCommunication` TEXT, `paymentCommunicationType` INTEGER NOT NULL, `paymentInstructions` TEXT, `totalAmount` REAL NOT NULL, " +
            "`totalNetAmount` REAL NOT NULL, `totalTaxAmount` REAL NOT NULL, `linkedInvoiceId` INTEGER NOT NULL, `status` INTEGER NOT NULL, " +
            "`sketch` TEXT, `sketchFilename` TEXT, `lastSyncDate` INTEGER)"
    }
}
