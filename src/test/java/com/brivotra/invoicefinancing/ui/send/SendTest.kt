/*
 * Robolectric tests that run the invoice send flows from the detail screen. Each test makes a
 * draft through Documents on the backend the Backend rule provides and opens its detail. It
 * presses a send button, builds the screen the detail started from the intent awaitStarted
 * returns, and sends. It then checks both that screen and the sends the backend recorded on the
 * document. The detail only learns of the send when the child's result is handed back through
 * receiveResult, after which it reloads the invoice. Store data is edited only inside
 * synchronized(docs.store).
 */
package com.brivotra.invoicefinancing.ui.send

import android.Manifest
import android.app.Activity
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.Contact
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.debtor.PhoneContacts
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.invoice.Documents
import com.brivotra.invoicefinancing.ui.await
import com.brivotra.invoicefinancing.ui.awaitStarted
import com.brivotra.invoicefinancing.ui.invoice.clickAction
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity
import com.brivotra.invoicefinancing.ui.send.mail.ContactsAutoCompleteTextView
import com.brivotra.invoicefinancing.ui.send.mail.MailActivity
import com.brivotra.invoicefinancing.ui.send.post.PostActivity
import com.brivotra.invoicefinancing.ui.send.postAndEmail.PostAndEmailActivity
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SendTest {

    @get:Rule
    val backend = Backend.active()
    /**
     * Lazy, so it is built on first use inside a test body, once the backend rule is in force.
     */
    private val docs by lazy { Documents(backend) }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun sendByEmailToAPhoneContact() {
        // Serves PhoneContacts as the contacts provider and grants READ_CONTACTS, so the To field
        // can suggest the phone's contacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val doc = docs.draft()
        val detail = docs.detail(doc)
        clickAction(detail, 2)
        detail.findViewById<View>(R.id.sendEmailButton).performClick()
        // The intent the detail started; it builds the mail screen and is later the request whose
        // result is handed back.
        val request = awaitStarted()
        val mail = Robolectric.buildActivity(MailActivity::class.java, request).setup().get()
        // The subject arrives asynchronously, so the comparison waits until it is filled.
        await { text(mail, R.id.et_mail_subject).isNotEmpty() }
        // take(4) is the year of an ISO yyyy-MM-dd date, so a draft dated in 2026 gives a subject
        // starting "Invoice I2026-0001".
        assertEquals("Invoice I${doc.date().take(4)}-0001 from ${docs.company.name}", text(mail, R.id.et_mail_subject))

        val to = mail.findViewById<ContactsAutoCompleteTextView>(R.id.toAutoCompleteText)
        to.requestFocus()
        to.setText("jan")
        // Jan's two addresses, one suggestion each.
        await { to.adapter.count == 2 }
        assertEquals(listOf("jan@example.com", "jan.peeters@example.org"), (0..1).map { (to.adapter.getItem(it) as Contact).email })
        to.showDropDown()
        // The suggestion list as the popup lays it out on screen, then a tap on its first row.
        val suggestions = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        // A ListView has no row views until it is measured and laid out, so without these two
        // calls getChildAt(0) below would be null.
        suggestions.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        suggestions.layout(0, 0, 800, suggestions.measuredHeight)
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0)
        // The picked suggestion becomes a chip labelled with the contact's name, while the send
        // below records its first address.
        assertEquals("Jan Peeters", (mail.findViewById<FlexboxLayout>(R.id.toChipGroup).getChildAt(0) as Chip).text)
        shadowOf(mail).clickMenuItem(R.id.action_send)
        // doc.sends is read only after the screen finishes, by which time the test expects the
        // mailed send to be recorded.
        await { mail.isFinishing }
        assertEquals("jan@example.com", doc.sends.last()["to"].asString)

        // Robolectric does not return results by itself, so the mail screen's result is delivered
        // to the detail by hand.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(mail).resultIntent)
        // Waits for the reloaded invoice, sent and no longer due for update, before reading the
        // status and title it drives.
        await { detail.mFragment?.invoice?.isStatusSend == true && !detail.mFragment!!.invoice!!.isMustBeUpdate }
        assertEquals("SENT", text(detail, R.id.tv_invoice_detail_status))
        // The title shows the number the send gave the draft; the refused send in
        // aPostAndEmailRefusedForItsMailPostsNothing leaves it null.
        assertEquals("Invoice ${doc.number}", detail.toolbar?.title)
    }

    @Test
    fun sendByPostWithTheStampBalance() {
        val doc = docs.draft()
        val detail = docs.detail(doc)
        clickAction(detail, 2)
        detail.findViewById<View>(R.id.sendPostButton).performClick()
        val request = awaitStarted()
        val post = Robolectric.buildActivity(PostActivity::class.java, request).setup().get()
        // The cost loads asynchronously; 2.6 taken from the 50 available leaves the 47.4 asserted
        // after sending.
        await { text(post, R.id.tv_send_cost) == "2.6 stamps" }
        assertEquals("50 stamps", text(post, R.id.tv_stamp_available))
        shadowOf(post).clickMenuItem(R.id.action_send)
        await { post.isFinishing }
        assertEquals("posted", doc.sends.last()["channel"].asString)
        // The cost shown is the cost taken.
        assertEquals(47.4, docs.company.stamps, 0.001)

        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(post).resultIntent)
        await { detail.mFragment?.invoice?.isStatusSend == true && !detail.mFragment!!.invoice!!.isMustBeUpdate }
        assertEquals("Invoice ${doc.number}", detail.toolbar?.title)
    }

    /**
     * The detail of [doc], whose customer is given an e-mail address, and the post-and-email screen
     * its send sheet opens, on its post page once both pages are loaded.
     */
    private fun postAndEmail(doc: Store.Doc): Pair<InvoiceDetailActivity, PostAndEmailActivity> {
        // The debtor gets an e-mail address before the detail opens, which the test then expects
        // to hide the post-only button in favour of the post-and-email one.
        synchronized(docs.store) { docs.company.debtors[doc.debtorId()]!!.getAsJsonObject("debtor").addProperty("mailAddress", "bob@example.com") }
        val detail = docs.detail(doc)
        clickAction(detail, 2)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.sendPostButton).visibility)
        detail.findViewById<View>(R.id.sendPostMailButton).performClick()
        val both = Robolectric.buildActivity(PostAndEmailActivity::class.java, awaitStarted()).setup().get()
        val pager = both.findViewById<ViewPager>(R.id.post_and_email_pager)
        assertEquals(2, pager.adapter!!.count)
        // The mail subject and the stamp balance show that each page has loaded its data before
        // the pager moves to page 1.
        await { text(both, R.id.tv_mail_subject).isNotEmpty() && text(both, R.id.tv_stamp_available) == "50 stamps" }
        pager.currentItem = 1
        return detail to both
    }

    @Test
    fun sendByPostAndEmailAnOverdueDraftToACustomerWithAnEmailAddress() {
        val doc = docs.draft()
        // Backdated 60 days, in the ISO form LocalDate.toString gives.
        synchronized(docs.store) { doc.body.addProperty("date", LocalDate.now().minusDays(60).toString()) }
        val (detail, both) = postAndEmail(doc)
        shadowOf(both).clickMenuItem(R.id.action_send)
        await { both.isFinishing }
        // Post-and-email records two sends, the letter first and then the mail.
        assertEquals(listOf("posted", "mailed"), doc.sends.map { it["channel"].asString })
        assertEquals("bob@example.com", doc.sends.last()["to"].asString)
        // With 0 as the default, a missing documentId extra fails the comparison.
        assertEquals(detail.mFragment!!.invoice!!.id, shadowOf(both).resultIntent.getLongExtra("documentId", 0))

        // One send: the overdue invoice is sent, with no reminder yet.
        shadowOf(detail).receiveResult(both.intent, Activity.RESULT_OK, shadowOf(both).resultIntent)
        await { detail.mFragment?.invoice?.isStatusSend == true && !detail.mFragment!!.invoice!!.isMustBeUpdate }
        assertEquals("SENT" to 0, text(detail, R.id.tv_invoice_detail_status) to doc.reminderLevel)
    }

    @Test
    fun aPostAndEmailRefusedForItsMailPostsNothing() {
        val doc = docs.draft()
        val both = postAndEmail(doc).second
        // The recipient removed, then a number typed: sending is offered again, and the server refuses the mail.
        (both.findViewById<FlexboxLayout>(R.id.toChipGroup).getChildAt(0) as Chip).performCloseIconClick()
        both.findViewById<EditText>(R.id.edit_number).setText("7")
        assertEquals(true, both.toolbar!!.menu.findItem(R.id.action_send).isEnabled)
        shadowOf(both).clickMenuItem(R.id.action_send)
        // A refusal shows a DialogMessage instead of finishing the screen.
        await { both.supportFragmentManager.fragments.any { it is DialogMessage } }
        // Nothing changed: 50 stamps kept, no number given, status still 10 and no send recorded.
        assertEquals(listOf(50.0, null, 10, 0), synchronized(docs.store) { listOf(docs.company.stamps, doc.number, doc.status, doc.sends.size) })
    }

    @Test
    fun withTooFewStampsTheLetterCannotBeSent() {
        // One stamp against a letter costing 2.6.
        synchronized(docs.store) { docs.company.stamps = 1.0 }
        // PostActivity is opened directly with the app-side invoice's id, without a detail screen.
        val invoice = docs.local(docs.draft())
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), PostActivity::class.java).putExtra(PostActivity.ARG_DOCUMENT_ID, invoice.id)
        val post = Robolectric.buildActivity(PostActivity::class.java, intent).setup().get()
        await { text(post, R.id.tv_send_cost) == "2.6 stamps" }
        assertEquals("1 stamps", text(post, R.id.tv_stamp_available))
        // The shortfall shows the balance in red and disables sending.
        assertEquals(post.getColor(R.color.red), post.findViewById<TextView>(R.id.tv_stamp_available).currentTextColor)
        assertEquals(false, post.toolbar!!.menu.findItem(R.id.action_send).isEnabled)
    }
}
