/*
 * Drives the document editor and its child screens through Robolectric against an in-process
 * backend, checking the totals shown, what is stored locally with the must-be-sent mark, and what
 * the sync then writes to the backend store. Each test signs in, seeds or fetches documents, and
 * opens the editor either from the main activity or from an intent built by edit. It moves between
 * screens by letting the caller start a child activity and handing that activity's result back.
 * Saving goes through save, and setting up a fresh MainActivity then runs the sync. Every read or
 * write of backend.store is wrapped in synchronized on the store, since the sync changes it while
 * the test polls with waitFor.
 */
package com.brivotra.invoicefinancing.ui.document

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.testing.Backend.Companion.waitFor
import com.brivotra.invoicefinancing.ui.MainActivity
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity
import com.brivotra.invoicefinancing.ui.db
import com.brivotra.invoicefinancing.ui.openMainPage
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.document.editor.LineDeletionTipsActivity
import com.brivotra.invoicefinancing.ui.document.line.LineEditionActivity
import com.brivotra.invoicefinancing.ui.document.settings.DocumentEditorSettingsActivity
import com.brivotra.invoicefinancing.ui.filter.SearchActivity
import com.brivotra.invoicefinancing.ui.productCategory.ProductCategoriesListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The document editor with its line, settings and picker screens, against the backend
 * replacement: each screen is started from the intent its caller made and its result handed back.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentEditorTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun emptyDatabase() = freshDatabase()

    /**
     * Sets the text directly, without key events, so only listeners that react to text changes see
     * it.
     */
    private fun EditText.type(text: String) = setText(text)

    /**
     * Writes two debtors and two products with different tax codes to the store under its lock. P1
     * is the Consulting product at unit price 50 that the first test picks.
     */
    private fun seed(company: Store.Company) = synchronized(backend.store) {
        backend.store.saveDebtor(company, json("""{"debtor":{"name":"Bob Ltd","reference":"D1"}}"""))
        backend.store.saveDebtor(company, json("""{"debtor":{"name":"Alice SA","reference":"D2"}}"""))
        backend.store.saveProduct(company, null, json("""{"reference":"P1","taxRateCode":"VAT21","unit":"h","unitPrice":50.0,"descriptions":["Consulting"]}"""))
        backend.store.saveProduct(company, null, json("""{"reference":"P2","taxRateCode":"VAT6","unitPrice":9.0,"descriptions":["Books"]}"""))
    }

    @Test
    fun anInvoiceIsCreatedWithAPickedDebtorAProductLineAndAFreeLineThenSavedAndPosted() {
        val company = backend.signIn()
        seed(company)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onNavigationDrawerItemSelected(5)
        waitFor { main.findViewById<View>(R.id.btn_add)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btn_add).performClick()
        val editor = started(main, DocumentEditorActivity::class.java)
        // The total view existing is taken as the sign that the editor's layout has been built.
        waitFor { editor.findViewById<View>(R.id.totalAmountTop) != null }

        // The debtor, searched and picked.
        editor.findViewById<Button>(R.id.debtorSelectionButton).performClick()
        val debtors = started(editor, SearchActivity::class.java)
        searchAndPick(debtors, "Bob")
        handBack(editor, debtors)
        // The button's text becomes the debtor's name once the picked result has been handled.
        waitFor { editor.findViewById<Button>(R.id.debtorSelectionButton).text == "Bob Ltd" }

        // A line of the catalogue's product: 3 h at 50, 10 % off.
        editor.findViewById<View>(R.id.addLineButton).performClick()
        var line = started(editor, LineEditionActivity::class.java)
        waitFor { line.findViewById<View>(R.id.lineDescriptionLabel) != null }
        // The product search opens from the end icon of the description's text-input layout,
        // looked up by the Material library's id.
        line.findViewById<View>(R.id.lineDescriptionLabel).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val products = started(line, SearchActivity::class.java)
        searchAndPick(products, "Consult")
        handBack(line, products)
        // Picking the product fills the description with the seeded product's description,
        // Consulting.
        waitFor { line.findViewById<EditText>(R.id.descriptionEdit).text.toString() == "Consulting" }
        line.findViewById<EditText>(R.id.lineQuantityEdit).type("3")
        line.findViewById<EditText>(R.id.lineDiscountEdit).type("10")
        shadowOf(line).clickMenuItem(R.id.action_line_done)
        handBack(editor, line)

        // The first line shows the line-deletion tip once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val tip = shadowOf(editor).nextStartedActivity
        assertEquals(LineDeletionTipsActivity::class.java.name, tip.component?.className)
        // Turned, the tip still has its screenshot.
        val tips = Robolectric.buildActivity(LineDeletionTipsActivity::class.java, tip).setup().recreate().get()
        assertTrue(File(tip.getStringExtra(LineDeletionTipsActivity.ARG_SCREENSHOT)!!).exists())
        assertTrue(tips.findViewById<ImageView>(R.id.img_line_delete_tips).drawable != null)
        // The floating button closes the tip screen.
        tips.findViewById<View>(R.id.fab).performClick()
        assertTrue(tips.isFinishing)

        // A free line: 2 x 40 at 6 %.
        editor.findViewById<View>(R.id.addLineButton).performClick()
        line = started(editor, LineEditionActivity::class.java)
        waitFor { line.findViewById<View>(R.id.descriptionEdit) != null }
        line.findViewById<EditText>(R.id.descriptionEdit).type("Travel")
        line.findViewById<EditText>(R.id.lineQuantityEdit).type("2")
        line.findViewById<EditText>(R.id.lineUnitPriceEdit).type("40")
        line.findViewById<View>(R.id.lineTaxEdit).performClick()
        // The tax rate dialog is the last fragment added, and the test waits until its list has an
        // adapter before searching it.
        waitFor { (line.supportFragmentManager.fragments.last() as? DialogFragment)?.dialog?.findViewById<ListView>(R.id.lv_dialog_simple_list)?.adapter != null }
        val rates = (line.supportFragmentManager.fragments.last() as DialogFragment).dialog!!.findViewById<ListView>(R.id.lv_dialog_simple_list)
        // The row is found by tax code rather than by position, so the order of the rates does not
        // matter.
        val vat6 = (0 until rates.adapter.count).first { (rates.adapter.getItem(it) as? com.brivotra.invoicefinancing.model.business.TaxRate)?.code == "VAT6" }
        rates.performItemClick(null, vat6, 0)
        shadowOf(line).clickMenuItem(R.id.action_line_done)
        handBack(editor, line)

        // Totals: net 135 + 80, VAT 28.35 at 21 % and 4.80 at 6 %.
        val lines = editor.findViewById<LinearLayout>(R.id.linesLayout)
        assertEquals(2, lines.childCount)
        val summary = editor.findViewById<LinearLayout>(R.id.taxLayout)
        // Each row of the tax summary is read as title = amount in layout order, so the expected
        // list also fixes the row order.
        val texts = (0 until summary.childCount).map { i ->
            val row = summary.getChildAt(i)
            row.findViewById<TextView>(R.id.tv_title).text.toString() + " = " + row.findViewById<TextView>(R.id.tv_amount_value).text
        }
        assertEquals(listOf("Net amount = 215.00 €", "VAT 21% of 135.00 € = 28.35 €", "VAT 6% of 80.00 € = 4.80 €"), texts)
        // 215.00 + 28.35 + 4.80 = 248.15, where the 135 comes from 3 × 50 = 150 less 10 %.
        assertEquals("248.15", editor.findViewById<TextView>(R.id.tv_total_amount).text.toString())

        // The settings: product references shown.
        editor.findViewById<View>(R.id.invoiceSettings).performClick()
        val settings = started(editor, DocumentEditorSettingsActivity::class.java)
        // Checking the switch and pressing back is how the settings screen returns its result
        // here. The editor must then show the reference label on its first line.
        settings.findViewById<SwitchCompat>(R.id.showReference).isChecked = true
        settings.onBackPressed()
        handBack(editor, settings)
        assertEquals(View.VISIBLE, lines.getChildAt(0).findViewById<View>(R.id.lineReferenceLabel).visibility)

        // Saved: stored with its must-be-sent mark; the next start of the main window posts it.
        shadowOf(editor).clickMenuItem(R.id.action_done)
        waitFor { editor.isFinishing }
        // The saved row's local id comes back in the result intent's id extra, and getLongExtra
        // yields 0 when that extra is absent.
        val id = shadowOf(editor).resultIntent.getLongExtra("id", 0)
        val stored = db { it.getInvoice(id) }
        assertTrue(stored.isMustBeSent)
        assertEquals(2, stored.lineList.size)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { synchronized(backend.store) { company.docs.size == 1 } }
        val posted = synchronized(backend.store) { company.docs.values.first() }
        // The discount travels as a rate: 10 typed becomes 0.1, and the free line has 0.
        assertEquals(listOf(3.0 to 0.1, 2.0 to 0.0), posted.lines.map { it["quantity"].asDouble to it["discountRate"].asDouble })
        // The fourth entry of totals() is compared with the grand total the editor showed.
        assertEquals(248.15, posted.totals()[3], 0.001)
        // The local mark is polled as well, because the sync clears it apart from the test thread.
        waitFor { !db { it.getInvoice(id) }.isMustBeSent }
    }

    /** The editor as the detail opens it: documentType, documentId and actionType. */
    private fun edit(invoice: Invoice, actionType: Int): DocumentEditorActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentEditorActivity::class.java)
            .putExtra("documentType", invoice.documentType).putExtra("documentId", invoice.id).putExtra("actionType", actionType)
        val editor = Robolectric.buildActivity(DocumentEditorActivity::class.java, intent).setup().get()
        // The editor counts as ready once at least one line row is in the layout, so this helper
        // suits only documents that have lines.
        waitFor { (editor.findViewById<LinearLayout>(R.id.linesLayout)?.childCount ?: 0) > 0 }
        return editor
    }

    private fun save(editor: DocumentEditorActivity): Long {
        shadowOf(editor).clickMenuItem(R.id.action_done)
        waitFor { editor.isFinishing }
        // Callers use the returned id to find the saved row, and for a credit note it is the only
        // handle to the new document.
        return shadowOf(editor).resultIntent.getLongExtra("id", 0)
    }

    /** Swipes a row sideways past half its width. */
    private fun swipe(row: View) {
        val width = row.width.toFloat()
        // Every event shares down time 0 and y 10, so together they form one gesture in which only
        // x and the event time change.
        fun touch(action: Int, x: Float, time: Long) = MotionEvent.obtain(0, time, action, x, 10f, 0).also { row.dispatchTouchEvent(it) }
        touch(MotionEvent.ACTION_DOWN, 5f, 0)
        // The drag runs from x 5 to 40 % and then 80 % of the row width over 900 ms, and it ends
        // at 80 %, beyond the half width.
        touch(MotionEvent.ACTION_MOVE, width * 0.4f, 300)
        touch(MotionEvent.ACTION_MOVE, width * 0.8f, 600)
        touch(MotionEvent.ACTION_UP, width * 0.8f, 900)
        // Idling lets work that the gesture queued on the main looper run before the caller counts
        // the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun anInvoiceACreditNoteAndAQuotationAreEditedAndALineDeletedBySwiping() {
        val company = backend.signIn()
        val invoice = backend.fetched(company, "I", "Design", "Hosting")
        val quotation = backend.fetched(company, "Q", "Audit")

        // The invoice: its second line swiped away, with an undo offered.
        var editor = edit(invoice, DocumentEditorActivity.ACTION_EDITION)
        val lines = editor.findViewById<LinearLayout>(R.id.linesLayout)
        // The swipe distances come from the row's width, so the test waits until layout has given
        // the row a width.
        waitFor { lines.getChildAt(1).width > 0 }
        swipe(lines.getChildAt(1))
        assertEquals(1, lines.childCount)
        // The snackbar text is found in the window's decor view by the Material id and must match
        // the line-deleted string.
        assertEquals(editor.getString(R.string.line_deleted), editor.window.decorView.findViewById<TextView>(R.id.snackbar_text).text.toString())
        save(editor)

        // A credit note made from the invoice.
        editor = edit(invoice, DocumentEditorActivity.ACTION_CREDIT_NOTE)
        assertEquals(editor.getString(R.string.credit_note_title), editor.toolbar?.title)
        val creditNoteId = save(editor)

        // The quotation, with a 10 % global discount.
        editor = edit(quotation, DocumentEditorActivity.ACTION_EDITION)
        // edit_view holds the global discount as a percentage, and typing 10 shows up as 0.1 in
        // the server body.
        editor.findViewById<EditText>(R.id.edit_view).setText("10")
        assertEquals("108.90", editor.findViewById<TextView>(R.id.tv_total_amount).text.toString())
        save(editor)

        // Each is stored to be sent, and the sync puts the edits and posts the credit note.
        assertTrue(db { listOf(it.getInvoice(invoice.id), it.getInvoice(creditNoteId), it.getInvoice(quotation.id)) }.all { it.isMustBeSent })
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { synchronized(backend.store) { company.docs.values.any { it.type == "CN" } } }
        waitFor { db { d -> listOf(invoice.id, creditNoteId, quotation.id).none { d.getInvoice(it).isMustBeSent } } }
        synchronized(backend.store) {
            // The swipe removed Hosting, so the server copy keeps Design alone.
            assertEquals(listOf("Design"), backend.store.doc(company, invoice.invoiceId).lines.map { it["description"].asString })
            assertEquals(0.1, backend.store.doc(company, quotation.invoiceId).body["discountRate"].asDouble, 0.0)
        }
    }

    @Test
    fun aSpanishCompanysIrpfAndSurchargeStayThroughASyncAndARefresh() {
        val company = backend.signIn("ana@example.es")
        val invoice = backend.fetched(company, "I", "Design", "Hosting", "Support")
        var editor = edit(invoice, DocumentEditorActivity.ACTION_EDITION)
        var irpf = editor.findViewById<View>(R.id.irpf)
        waitFor { irpf.visibility == View.VISIBLE }
        irpf.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The rate is picked by list position, and the next assertion pins which rate that
        // position yields.
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lv_dialog_simple_list).performItemClick(null, 4, 0)
        assertEquals("IRPF 15 %", irpf.findViewById<TextView>(R.id.tv_row_detail).text.toString())
        editor.findViewById<View>(R.id.surchargeEquivalent).findViewById<SwitchCompat>(R.id.row_switch).isChecked = true
        // 300 net, 63 VAT, 45 IRPF withheld, 15.60 surcharge.
        assertEquals("333.60", editor.findViewById<TextView>(R.id.tv_total_amount).text.toString())
        save(editor)

        // Put by the sync, then read again by the detail: the server and the app keep both.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The sync counts as done when the local mark clears, after which the server copy must
        // carry the same total.
        waitFor { !db { it.getInvoice(invoice.id) }.isMustBeSent }
        assertEquals(333.6, synchronized(backend.store) { backend.store.doc(company, invoice.invoiceId).totals()[3] }, 0.001)
        val detail = Robolectric.buildActivity(InvoiceDetailActivity::class.java, Intent().putExtra(InvoiceDetailActivity.INVOICE_ID, invoice.id)).setup().get()
        // The detail is waited on until its fragment's invoice is no longer marked for update and
        // a total is shown.
        waitFor { detail.mFragment?.invoice?.isMustBeUpdate == false && detail.findViewById<TextView>(R.id.tv_invoice_detail_total).text.isNotEmpty() }
        // Only digits and the decimal point are kept, so currency signs or spaces in the formatted
        // total do not matter.
        assertEquals("333.60", detail.findViewById<TextView>(R.id.tv_invoice_detail_total).text.toString().filter { it.isDigit() || it == '.' })
        // Reopening the editor shows that both settings and the total survived the sync and the
        // refresh.
        editor = edit(invoice, DocumentEditorActivity.ACTION_EDITION)
        irpf = editor.findViewById<View>(R.id.irpf)
        waitFor { irpf.findViewById<TextView>(R.id.tv_row_detail).text.toString() == "IRPF 15 %" }
        assertTrue(editor.findViewById<View>(R.id.surchargeEquivalent).findViewById<SwitchCompat>(R.id.row_switch).isChecked)
        assertEquals("333.60", editor.findViewById<TextView>(R.id.tv_total_amount).text.toString())

        // Read into an empty database by the app's own fetch, the document brings both along too.
        freshDatabase()
        val again = fetchedFromServer(invoice.invoiceId)
        val stored = db { it.getInvoice(again.id) }
        // The IRPF code comes from taxReductions and the surcharge code from extraTaxes, and the
        // list joins them in that order.
        assertEquals(listOf("ES_IRPF_15", "ES_RECARGO_DE_EQUIVALENCIA"), stored.taxReductions.map { it.code } + stored.extraTaxes.map { it.code })
    }

    @Test
    fun afterTheFirstLineIsSwipedAwayTheTotalAndAnEditedLineAreTheOnesShown() {
        val company = backend.signIn()
        val invoice = backend.fetched(company, "I", "Design", "Hosting")
        val editor = edit(invoice, DocumentEditorActivity.ACTION_EDITION)
        val lines = editor.findViewById<LinearLayout>(R.id.linesLayout)
        waitFor { lines.getChildAt(0).width > 0 }
        swipe(lines.getChildAt(0))
        // With the first line gone, the total is the remaining Hosting line's 121.00, and quantity
        // 2 then doubles it to 242.00.
        assertEquals("121.00", editor.findViewById<TextView>(R.id.tv_total_amount).text.toString())

        // After the swipe, the row at index 0 is the former second line, and clicking it opens the
        // line editor for it.
        lines.getChildAt(0).performClick()
        val line = started(editor, LineEditionActivity::class.java)
        waitFor { line.findViewById<View>(R.id.lineQuantityEdit) != null }
        line.findViewById<EditText>(R.id.lineQuantityEdit).type("2")
        shadowOf(line).clickMenuItem(R.id.action_line_done)
        handBack(editor, line)
        assertEquals("242.00", editor.findViewById<TextView>(R.id.tv_total_amount).text.toString())
        // Saved and put by the sync: the server keeps the edited line alone.
        save(editor)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { !db { it.getInvoice(invoice.id) }.isMustBeSent }
        // Only the edited Hosting line, with quantity 2, reaches the server, and the swiped Design
        // line is gone.
        assertEquals(listOf("Hosting" to 2.0), synchronized(backend.store) {
            backend.store.doc(company, invoice.invoiceId).lines.map { it["description"].asString to it["quantity"].asDouble }
        })
    }

    @Test
    fun aFreeLineKeepsItsDescriptionBesideTheCatalogue() {
        val company = backend.signIn()
        seed(company)
        // The catalogue, read by its list; then the free line, edited and shown again.
        val products = openMainPage(7)
        waitFor { products.findViewById<ListView>(R.id.listview)?.adapter?.count == 2 }
        // Travel matches none of the seeded product descriptions, so this document's only line is
        // a free line.
        val editor = edit(backend.fetched(company, "I", "Travel"), DocumentEditorActivity.ACTION_EDITION)
        val lines = editor.findViewById<LinearLayout>(R.id.linesLayout)
        lines.getChildAt(0).performClick()
        val line = started(editor, LineEditionActivity::class.java)
        waitFor { line.findViewById<View>(R.id.descriptionEdit) != null }
        // Done is pressed without any edit, and the description must still read Travel after the
        // round trip.
        shadowOf(line).clickMenuItem(R.id.action_line_done)
        handBack(editor, line)
        assertEquals("Travel", lines.getChildAt(0).findViewById<TextView>(R.id.lineDescriptionLabel).text.toString())
    }

    @Test
    fun aLinesProductIsSavedToTheCatalogueWithACategoryPickedFromTheList() {
        val company = backend.signIn()
        // Only documentType is passed, with no documentId as edit would give, so there is no
        // stored document to load.
        val editor = Robolectric.buildActivity(DocumentEditorActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DocumentEditorActivity::class.java).putExtra("documentType", 1)).setup().get()
        waitFor { editor.findViewById<View>(R.id.addLineButton) != null }
        editor.findViewById<View>(R.id.addLineButton).performClick()
        val line = started(editor, LineEditionActivity::class.java)
        // The category field shows once the categories are read from the server.
        waitFor { line.findViewById<View>(R.id.categoryLayout).visibility == View.VISIBLE }
        line.findViewById<EditText>(R.id.lineReferenceEdit).type("W1")
        line.findViewById<EditText>(R.id.descriptionEdit).type("Window cleaning")
        line.findViewById<EditText>(R.id.lineUnitPriceEdit).type("30")

        line.findViewById<View>(R.id.categoryEdit).performClick()
        val categories = started(line, ProductCategoriesListActivity::class.java)
        val list = categories.findViewById<ListView>(R.id.listview)
        // Rows are matched by the text of the views the adapter's getView builds, so the check
        // goes by what the list shows.
        waitFor { (0 until (list.adapter?.count ?: 0)).any { "Goods" in text(list.adapter.getView(it, null, list)) } }
        val goods = (0 until list.adapter.count).first { "Goods" in text(list.adapter.getView(it, null, list)) }
        // performItemClick is given the row view, its position and the adapter's id for it, as a
        // real tap would deliver them.
        list.performItemClick(list.adapter.getView(goods, null, list), goods, list.adapter.getItemId(goods))
        handBack(line, categories)
        assertEquals("Goods", line.findViewById<EditText>(R.id.categoryEdit).text.toString())

        val save = line.findViewById<Button>(R.id.saveProductButton)
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        // Sending is confirmed by the sync text view showing the product-sent message before the
        // store is read.
        waitFor { line.findViewById<TextView>(R.id.syncText).text == line.getString(R.string.sync_product_sent_message) }
        // The single product on the server must carry the typed reference, the price and the
        // server id of the Goods category that was picked.
        synchronized(backend.store) {
            val product = company.products.values.single()
            val category = company.productCategories.first { it["description"].asString == "Goods" }
            assertEquals("W1", product["reference"].asString)
            assertEquals(30.0, product["unitPrice"].asDouble, 0.0)
            assertEquals(category["id"].asString, product["productCategoryId"].asString)
        }
        // The product is also stored locally exactly once, counted among the products read with
        // language en.
        assertEquals(1, db { it.getAllProducts("en").count { p -> p.reference == "W1" } })
    }
}
