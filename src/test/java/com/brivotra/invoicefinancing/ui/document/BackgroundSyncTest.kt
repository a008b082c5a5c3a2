/*
 * Saves four changes to the local database through the async tasks, each marked to be sent, then
 * sets up the main activity once and polls until the backend store and the database both show the
 * sync's result. Each task's callback increments the counter done, so waiting on its value keeps
 * the test behind the saves. Checks on the backend run under the store's lock, and the last ones
 * compare the server's ids with the ones written back locally.
 */
package com.brivotra.invoicefinancing.ui.document

import com.brivotra.invoicefinancing.dao.room.task.debtor.AsyncDBDebtor
import com.brivotra.invoicefinancing.dao.room.task.invoice.AsyncDBInvoice
import com.brivotra.invoicefinancing.model.StatusType
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.preferences.UserData
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.testing.Backend.Companion.waitFor
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.db
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The background sync, started by the main window: what was saved on the device and marked to be
 * sent reaches the backend replacement, and the marks are cleared.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun emptyDatabase() = freshDatabase()

    @Test
    fun theMainWindowStartsTheSyncThatPostsPutsAndDeletesThenClearsTheMarks() {
        val company = backend.signIn()
        val edited = backend.fetched(company, "I", "Design")
        val deleted = backend.fetched(company, "I", "Hosting")

        // Saved on the device as the editors save: a new debtor, a new invoice for it, an edited
        // invoice and one flagged as deleted.
        var done = 0
        val debtor = Debtor().apply { name = "Carol Ltd"; isMustBeSent = true }
        // The debtor is saved and waited for before the invoice that points at it through
        // setDebtor is built and saved.
        AsyncDBDebtor(debtor) { done++ }.execute()
        waitFor { done == 1 }
        val created = Invoice().apply {
            documentType = 1
            date = Calendar.getInstance()
            updatedAt = date
            status = StatusType.DRAFT
            currency = UserData.currency
            language = "en"
            paymentTerm = UserData.invoicePreferences.paymentTerm
            setDebtor(debtor)
            addLine(Line().apply { description = "Audit"; quantity = 2.0; unitPrice = 300.0 })
            isMustBeSent = true
        }
        AsyncDBInvoice(created) { done++ }.execute()
        // The first line's quantity becomes 5, the value later checked on the server copy.
        edited.lineList[0].quantity = 5.0
        edited.isMustBeSent = true
        AsyncDBInvoice(edited) { done++ }.execute()
        AsyncDBInvoice(deleted, false) { done++ }.execute()
        waitFor { done == 4 }

        // The activity is set up but not kept, because the assertions below only poll the store
        // and the database.
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // Two documents must remain on the server, the edited one and the newly posted one, and
        // none may carry the deleted invoice's server id.
        waitFor { synchronized(backend.store) { company.docs.size == 2 && company.docs.values.none { it.id == deleted.invoiceId } } }
        waitFor { db { d -> listOf(created.id, edited.id).none { d.getInvoice(it).isMustBeSent } && !d.getDebtor(debtor.id).isMustBeSent } }
        val postedId = synchronized(backend.store) {
            val carol = company.debtors.values.single { it["debtor"].asJsonObject["name"].asString == "Carol Ltd" }
            // With two documents left and one of them the edited invoice, the other must be the
            // posted new one.
            val posted = company.docs.values.single { it.id != edited.invoiceId }
            assertEquals(carol["id"].asString, posted.debtorId())
            assertEquals(listOf("Audit"), posted.lines.map { it["description"].asString })
            assertEquals(5.0, backend.store.doc(company, edited.invoiceId).lines[0]["quantity"].asDouble, 0.0)
            posted.id
        }
        // The local row of the new invoice now holds the server id the backend gave it.
        assertEquals(postedId, db { it.getInvoice(created.id).invoiceId })
        // The row marked as deleted is gone locally, so getInvoice returns null for its id.
        assertNull(db { it.getInvoice(deleted.id) })
    }
}
