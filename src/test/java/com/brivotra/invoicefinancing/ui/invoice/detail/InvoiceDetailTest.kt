/*
 * Drives the invoice detail screen and the screens it opens (editor, payment, payment
 * instructions, attachments, financing explanation) against the backend replacement, checking both
 * what the screen shows and what the backend holds afterwards. Each test builds its documents
 * through the shared Documents helper, which signs in, empties the app database and reads a
 * backend document into it through the app's own fetch. The detail is opened on that stored copy
 * and waited on until the server copy has replaced it. Screens started for a result are built from
 * the intent the detail started, and their result is handed back with receiveResult, as the system
 * would.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.brivotra.invoicefinancing.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.inPayment.InPaymentActivity
import com.brivotra.invoicefinancing.ui.invoice.detail.financing.NoFinancingContractActivity
import com.brivotra.invoicefinancing.ui.paymentInstructions.PaymentInstructionsActivity
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.invoice.Documents
import com.brivotra.invoicefinancing.ui.attachment.AttachmentsActivity
import com.brivotra.invoicefinancing.ui.dialog.ProgressDialog
import com.brivotra.invoicefinancing.ui.invoice.actions
import com.brivotra.invoicefinancing.ui.invoice.allowPdfFiles
import com.brivotra.invoicefinancing.ui.invoice.awaitViewer
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.awaitStarted
import com.brivotra.invoicefinancing.ui.invoice.clickAction
import com.brivotra.invoicefinancing.ui.invoice.confirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class InvoiceDetailTest {

    @get:Rule
    val backend = Backend.active()
    /**
     * Lazy, so that Documents, which signs in and deletes the database, is built inside the test
     * body, after the rule has started the backend, and not when the test class is constructed.
     */
    private val docs by lazy { Documents(backend) }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun viewAnInvoiceFromTheDatabaseThenFromTheServer() {
        val doc = docs.draft()
        // The local copy is read while the document is still a draft; the send then happens only
        // on the backend, so the SENT status below proves that the detail replaced the database
        // copy with the server copy.
        val stored = docs.local(doc)
        synchronized(docs.store) { docs.store.send(docs.company, doc, "mailed", JsonObject(), null) }

        val activity = docs.detail(stored)
        val root = activity.findViewById<View>(R.id.container)
        assertEquals("Invoice ${doc.number}", activity.toolbar?.title)
        // One line of 2 x 100 at 21 %: 200 net plus 42 VAT gives 242.00.
        assertEquals("242.00 €", text(root, R.id.tv_invoice_detail_total))
        assertEquals("Bob Ltd", text(root, R.id.tv_invoice_detail_debtor))
        assertEquals("SENT", text(root, R.id.tv_invoice_detail_status))
        // send, preview, duplicate, payment: the first four actions of a sent invoice
        assertEquals(listOf(2, 3, 4, 1), actions(activity))
        val history = activity.findViewById<ViewGroup>(R.id.timeline_container)
        // The timeline lists the backend's history texts in the same order.
        assertEquals(doc.history.map { it["text"].asString }, (0 until history.childCount).map { text(history.getChildAt(it), R.id.tv_history_title) })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.container_invoice_payment_instruction).visibility)
    }

    @Test
    fun deleteAnInvoiceFlagsItAndTheSyncDeletesItOnTheServer() {
        val doc = docs.draft()
        val activity = docs.detail(doc)
        // Action 7, once confirmed, closes the screen and removes the document from the backend's
        // store.
        clickAction(activity, 7)
        confirmDialog()
        await { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertFalse(docs.company.docs.containsKey(doc.id))
    }

    @Test
    fun acceptAndRejectAQuotation() {
        val accepted = docs.sent("Q")
        val activity = docs.detail(accepted)
        clickAction(activity, 8)
        // The first action turning to 10 marks the redraw after the acceptance, so the status and
        // button checks below see the new state.
        await { actions(activity).firstOrNull() == 10 }
        assertEquals(40, accepted.status)
        assertEquals(listOf(10, 9, 3, 4), actions(activity))
        // Rejected once accepted: the server's code is shown in words.
        clickAction(activity, 9)
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The rejection of an already accepted quotation fails on the backend, and the dialog
        // shows this text instead of the server's code.
        assertEquals("This quotation has already been answered.", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.lbl_message_detail))

        val rejected = docs.sent("Q")
        val other = docs.detail(rejected)
        clickAction(other, 9)
        await { actions(other).getOrNull(2) == 3 }
        assertEquals(50, rejected.status)
        assertEquals(listOf(8, 10, 3, 4), actions(other))

        // Turned, the screen shows the quotation again.
        val showing = Robolectric.buildActivity(InvoiceDetailActivity::class.java, other.intent).setup().recreate()
        await { showing.get().mFragment?.invoice?.isMustBeUpdate == false }
        // An answer that comes once the screen has closed is dropped: the app does not crash.
        val crashes = mutableListOf<Throwable>()
        // Every uncaught exception, on any thread, is collected here rather than ending the test
        // run; the previous handler is put back before the assertion, so a failing assertion still
        // restores it.
        val crash = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // With the server stopped, the acceptance below fails, and its answer arrives after the
        // screen is destroyed.
        backend.server.stop()
        clickAction(showing.get(), 8)
        showing.pause().stop().destroy()
        // The sleeps give the background call time to fail, and idling the main looper runs
        // whatever it posted to the destroyed screen.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        Thread.setDefaultUncaughtExceptionHandler(crash)
        assertEquals(listOf<Throwable>(), crashes)
    }

    @Test
    fun actionButtonsOpenTheEditorWithTheirActionType() {
        val invoice = docs.detail(docs.draft())
        clickAction(invoice, 4)
        // Action 4 starts the editor with ACTION_CLONE.
        assertEquals(DocumentEditorActivity.ACTION_CLONE, awaitStarted().getIntExtra(DocumentEditorActivity.ARG_ACTION_TYPE, -1))

        // A sent invoice has five actions: the fifth, the credit note, is in the overflow menu.
        val sent = docs.detail(docs.sent())
        // The credit note action is read from the toolbar menu under item id 5 rather than from
        // the buttons row.
        val more = sent.toolbar!!.menu
        assertEquals(sent.getString(R.string.credit_note_title), more.findItem(5)?.title)
        more.performIdentifierAction(5, 0)
        assertEquals(DocumentEditorActivity.ACTION_CREDIT_NOTE, awaitStarted().getIntExtra(DocumentEditorActivity.ARG_ACTION_TYPE, -1))

        val quotation = docs.detail(docs.sent("Q"))
        clickAction(quotation, 10)
        val editor = awaitStarted()
        assertEquals(DocumentEditorActivity::class.java.name, editor.component?.className)
        // Action 10 on a quotation opens the editor on the quotation's local id with
        // ACTION_INVOICE.
        assertEquals(quotation.mFragment?.invoice?.id, editor.getLongExtra(DocumentEditorActivity.ARG_DOCUMENT_ID, 0))
        assertEquals(DocumentEditorActivity.ACTION_INVOICE, editor.getIntExtra(DocumentEditorActivity.ARG_ACTION_TYPE, -1))
    }

    @Test
    fun previewDownloadsThePdfAndHandsItToAViewer() {
        // This must run before the detail is built, so the PDF is written where the file provider
        // serves from.
        allowPdfFiles()
        val activity = docs.detail(docs.draft())
        clickAction(activity, 3)
        val viewer = awaitViewer()
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("application/pdf", viewer.type)
    }

    @Test
    fun seeTheAttachmentsAndOpenOne() {
        allowPdfFiles()
        // The attachment is added to the backend document before the detail fetches it.
        val doc = docs.draft().also { synchronized(docs.store) { it.attachments.add("terms.pdf") } }
        clickAction(docs.detail(doc), 6)
        val attachments = Robolectric.buildActivity(AttachmentsActivity::class.java, awaitStarted()).setup().get()
        val list = attachments.findViewById<RecyclerView>(R.id.recyclerView)
        await { list.childCount == 1 }
        assertEquals("terms.pdf", text(list.getChildAt(0), R.id.tv_attachment_filename))
        list.getChildAt(0).performClick()
        assertEquals("application/pdf", awaitViewer().type)
    }

    @Test
    fun withoutAFinancingContractTheSectionExplainsWhy() {
        // Set before the draft and the detail exist, so the fetched document already reflects the
        // missing contract.
        synchronized(docs.store) { docs.company.hasContract = false }
        val detail = docs.detail(docs.draft())
        val button = detail.findViewById<View>(R.id.acceptanceButton)
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val explanation = Robolectric.buildActivity(NoFinancingContractActivity::class.java, awaitStarted()).setup().get()
        assertEquals(detail.getString(R.string.financing_title), explanation.toolbar?.title)
    }

    @Test
    fun seeTheReconciliationsAndOpenTheLinkedCreditNote() {
        val creditNote = docs.sent("CN")
        val doc = docs.sent()
        synchronized(docs.store) {
            // A 242.00 reconciliation linked by documentId to the credit note; its row is titled
            // with the credit note's number and opens that document.
            doc.creditNotes.add(JsonParser.parseString("""{"id":"r1","amount":242.0,"date":"${doc.date()}","documentId":"${creditNote.id}"}""").asJsonObject)
        }
        val detail = docs.detail(doc)
        val rows = detail.findViewById<ViewGroup>(R.id.detailReconciliationsContainer)
        await { text(rows, R.id.reconciliationTitle) == "Credit note ${creditNote.number}" }
        assertEquals(1, rows.childCount)
        assertEquals(View.VISIBLE, rows.findViewById<View>(R.id.reconciliationChevron).visibility)

        rows.getChildAt(0).performClick()
        val opened = Robolectric.buildActivity(InvoiceDetailActivity::class.java, awaitStarted()).setup().get()
        await { opened.toolbar?.title == "Credit note ${creditNote.number}" }
        assertEquals("242.00 €", text(opened.findViewById(R.id.container), R.id.tv_invoice_detail_total))
    }

    @Test
    fun reEditASentInvoiceThenEditItInTheEditor() {
        val doc = docs.sent()
        val detail = docs.detail(doc)
        // Editing a sent invoice first asks for confirmation; once confirmed, the backend
        // document's status becomes 10 before the editor opens with ACTION_EDITION.
        shadowOf(detail).clickMenuItem(R.id.action_edit_invoice)
        confirmDialog()
        val edition = awaitStarted()
        assertEquals(10, doc.status)
        assertEquals(DocumentEditorActivity.ACTION_EDITION, edition.getIntExtra(DocumentEditorActivity.ARG_ACTION_TYPE, -1))

        val editor = Robolectric.buildActivity(DocumentEditorActivity::class.java, edition).setup().get()
        await { editor.findViewById<TextView>(R.id.debtorSelectionButton).text.contains("Bob") }
        // A global discount of 10 reaches the backend as a discountRate of 0.1.
        editor.findViewById<View>(R.id.globalDiscount).findViewById<EditText>(R.id.edit_view).setText("10")
        shadowOf(editor).clickMenuItem(R.id.action_done)
        await { editor.isFinishing }
        // The editor's result is handed to the detail by hand; the detail then refreshes and must
        // show the backend's new total.
        shadowOf(detail).receiveResult(edition, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        await { doc.body["discountRate"]?.asDouble == 0.1 }
        // The expected text is formatted from the backend's own totals; Locale.ENGLISH keeps the
        // decimal point a dot, as in "242.00 €".
        val total = "%.2f €".format(Locale.ENGLISH, doc.totals()[3])
        await { text(detail.findViewById(R.id.container), R.id.tv_invoice_detail_total) == total }
    }

    @Test
    fun recordAPaymentReceivedAndTheDetailShowsIt() {
        val doc = docs.sent()
        val detail = docs.detail(doc)
        // Action 1 starts the payment screen for a result.
        clickAction(detail, 1)
        val request = awaitStarted()
        val payment = Robolectric.buildActivity(InPaymentActivity::class.java, request).setup().get()
        // Waits until the database reads queued so far, including the payment screen's load of the
        // invoice, have run, so the amount typed is checked against a loaded balance.
        docs.awaitDatabase(detail.mFragment!!.invoice!!)
        payment.findViewById<EditText>(R.id.edit_in_payment_amount).setText("242")
        shadowOf(payment).clickMenuItem(R.id.action_in_payment_done)
        await { payment.isFinishing }
        // Paying the full 242 changes the backend status to 30.
        assertEquals(30, doc.status)

        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(payment).resultIntent)
        // Both conditions are needed: the paid flag can show on the database copy before the
        // server copy has been read.
        await { detail.mFragment?.invoice?.isStatusPaid == true && !detail.mFragment!!.invoice!!.isMustBeUpdate }
        assertEquals("PAID", text(detail.findViewById(R.id.container), R.id.tv_invoice_detail_status))
        val reconciliations = detail.findViewById<ViewGroup>(R.id.detailReconciliationsContainer)
        assertEquals(1, reconciliations.childCount)
        assertEquals(detail.getString(R.string.title_in_payment), text(reconciliations, R.id.reconciliationTitle))
        assertEquals("242.00 €", text(reconciliations, R.id.reconciliationAmount))
    }

    @Test
    fun editThePaymentInstructionsAndSaveTheAccountAsDefault() {
        val detail = docs.detail(docs.draft())
        detail.findViewById<View>(R.id.editButton).performClick()
        val request = awaitStarted()
        val edit = Robolectric.buildActivity(PaymentInstructionsActivity::class.java, request).setup().get()
        edit.findViewById<EditText>(R.id.edit_iban).setText("BE68539007547034")
        // Typed in lower case; the detail shows it upper-cased.
        edit.findViewById<EditText>(R.id.edit_bic).setText("gkccbebb")
        edit.findViewById<RadioGroup>(R.id.group_communication_ES).check(R.id.rb_es_free)
        edit.findViewById<EditText>(R.id.edit_communication).setText("Order 42")
        // The save-as-default switch is what makes the IBAN reach the company on the backend,
        // checked below.
        edit.findViewById<View>(R.id.row_save_bank_account_as_default).findViewById<CompoundButton>(R.id.row_switch).isChecked = true
        shadowOf(edit).clickMenuItem(R.id.action_done)
        await { edit.isFinishing }
        assertEquals("BE68539007547034", docs.company.iban)

        // The payment instructions screen returns no data; the detail refreshes from its own
        // state.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, null)
        fun row(id: Int) = text(detail.findViewById<View>(R.id.container_invoice_payment_instruction).findViewById(id), R.id.tv_row_detail)
        await { row(R.id.bicRow) == "GKCCBEBB" }
        // The IBAN is shown in groups of four characters; trim removes any space at its ends.
        assertEquals("BE68 5390 0754 7034", row(R.id.ibanRow).trim())
        assertEquals("Order 42", row(R.id.communicationRow))
    }

    @Test
    fun requestFinancingWithAHigherDebtorLimitThenDeferTheAnswer() {
        // A debtor limit of 100 is below the draft's 242, so asking for financing also asks for a
        // limit increase.
        docs.company.debtorLimit = 100.0
        val doc = docs.draft()
        val detail = docs.detail(doc)
        val switch = askFinancing(detail)
        // Waiting for the progress bar to hide ensures the whole request has finished before the
        // flags and the switch are checked.
        await { doc.limitIncreaseAsked && !detail.findViewById<View>(R.id.progress_bar).isShown }
        assertTrue(doc.financingRequested)
        // The backend records the raised limit of 1000 for this invoice's debtor.
        assertEquals(1000.0, docs.company.debtorLimits[doc.debtorId()]!!, 0.0)
        assertTrue(switch.isChecked)

        // Sent and marked waiting on the backend only; the refresh below pulls that state into the
        // detail.
        synchronized(docs.store) { docs.store.send(docs.company, doc, "mailed", JsonObject(), null); doc.waiting = true }
        detail.mFragment!!.onRefreshRequested()
        await { detail.mFragment?.invoice?.financing?.isWaiting == true }
        // Offline, the request's progress dialog closes again.
        backend.server.stop()
        // Action 2 offers a choice in which going back to draft is selected; offline, this shows a
        // toast and the progress dialog closes without a change.
        clickAction(detail, 2)
        detail.findViewById<RadioButton>(R.id.rb_back_to_draft).isChecked = true
        detail.findViewById<View>(R.id.btn_ok).performClick()
        await { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.must_be_connected_for_action) }
        await { detail.supportFragmentManager.fragments.none { it is ProgressDialog } }
        backend.server.start()
        clickAction(detail, 2)
        detail.findViewById<RadioButton>(R.id.rb_back_to_draft).isChecked = true
        detail.findViewById<View>(R.id.btn_ok).performClick()
        // With the server back, the same steps return the invoice to draft on both sides.
        await { detail.mFragment?.invoice?.isStatusDraft == true }
        assertEquals(10, doc.status)
    }

    /** Turns the financing switch on, as a finger does, and confirms. */
    private fun askFinancing(detail: InvoiceDetailActivity) = detail.findViewById<CompoundButton>(R.id.switch_financing).apply {
        // An ACTION_DOWN at the origin precedes the click, so the switch receives a touch first,
        // as it does from a finger.
        dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        performClick()
        confirmDialog()
    }

    @Test
    fun aRefusedLimitIncreaseLeavesTheInvoiceUnrequested() {
        // The debtor limit of 100 and the funding limit of 200 are both below the draft's 242; the
        // test checks that the increase is refused and neither flag is set.
        synchronized(docs.store) { docs.company.debtorLimit = 100.0; docs.company.fundingLimit = 200.0 }
        val doc = docs.draft()
        val detail = docs.detail(doc)
        val switch = askFinancing(detail)
        // The confirmation dialog is kept so the wait below looks for a different, newer dialog.
        val ask = ShadowDialog.getLatestDialog()
        await { ShadowDialog.getLatestDialog().let { it !== ask && it.isShowing } }
        assertEquals(detail.getString(R.string.debtor_limit_reached), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.lbl_message_detail).text.toString())
        assertFalse(doc.financingRequested || doc.limitIncreaseAsked)
        // After a refresh the switch is drawn from the stored state, which holds no request, so it
        // turns off.
        detail.mFragment!!.onRefreshRequested()
        await { !switch.isChecked }
    }

    @Test
    fun anInvoiceDeletedOnTheServerIsReportedThenDropped() {
        val doc = docs.draft()
        val stored = docs.local(doc)
        // The document exists in the app's database but no longer on the backend, so the detail's
        // fetch comes back not found.
        synchronized(docs.store) { docs.company.docs.remove(doc.id) }
        val intent = Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity::class.java).putExtra(InvoiceDetailActivity.INVOICE_ID, stored.id)
        Robolectric.buildActivity(InvoiceDetailActivity::class.java, intent).setup().get().let { detail ->
            await { ShadowDialog.getLatestDialog()?.isShowing == true }
            assertEquals(detail.getString(R.string.invoice_not_exist), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.lbl_message_detail).text.toString())
            confirmDialog()
            await { detail.isFinishing }
        }
    }

    @Test
    fun aPaymentAboveTheBalanceIsRefusedAndAPartOneMayKeepTheInvoiceOpen() {
        val doc = docs.sent()
        val stored = docs.local(doc)
        // The payment screen is opened directly on the stored invoice id rather than through the
        // detail.
        val intent = Intent(RuntimeEnvironment.getApplication(), InPaymentActivity::class.java).putExtra("invoiceId", stored.id)
        val payment = Robolectric.buildActivity(InPaymentActivity::class.java, intent).setup().get()
        docs.awaitDatabase(stored)
        val amount = payment.findViewById<EditText>(R.id.edit_in_payment_amount)
        // 300 exceeds the 242.00 balance, so the field shows the maximum as its error and nothing
        // is recorded.
        amount.setText("300")
        shadowOf(payment).clickMenuItem(R.id.action_in_payment_done)
        assertEquals("${payment.getString(R.string.maximum)} 242.00 €", amount.error.toString())

        // Typed in the field, which then shows it formatted once left.
        amount.requestFocus()
        amount.setText("100")
        amount.clearFocus()
        // The raw 100 is reformatted with two decimals and the currency once the field loses
        // focus.
        assertEquals("100.00 €", amount.text.toString())
        shadowOf(payment).clickMenuItem(R.id.action_in_payment_done)
        // A partial amount first reveals the keep-open options and records nothing; the second
        // press records the payment.
        assertEquals(View.VISIBLE, payment.findViewById<View>(R.id.ll_in_payment_keep_options).visibility)
        assertTrue(doc.payments.isEmpty())
        shadowOf(payment).clickMenuItem(R.id.action_in_payment_done)
        await { payment.isFinishing }
        assertEquals(20, doc.status)
        // 242 minus the 100 paid leaves 142 open, and the backend status changes to 20.
        assertEquals(142.0, doc.balance(), 0.001)
    }
}
