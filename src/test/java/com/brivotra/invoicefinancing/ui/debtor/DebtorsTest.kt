/*
 * Tests the debtor screens with their two sources: debtors are put straight into the backend store
 * under its lock, or inserted into the local database through db. The screens, the list on main
 * page 12, the DebtorsListActivity picker, DebtorDetailActivity and DebtorEditorActivity, are
 * built from the intents the step before recorded. Checks then read back both the local record and
 * the store's copy. The local isMustBeSent flag links the two: it is set on a debtor still to post
 * and is false once the sync has posted it. PhoneContacts serves a fixed contacts provider for the
 * contact lookup test.
 */
package com.brivotra.invoicefinancing.ui.debtor

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import backend.Store
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.PostDebtorListener
import com.brivotra.invoicefinancing.api.services.sendDebtor
import com.brivotra.invoicefinancing.model.business.Debtor
import com.brivotra.invoicefinancing.model.business.TaxRate
import com.brivotra.invoicefinancing.model.locale.Language
import com.brivotra.invoicefinancing.model.locale.Locality
import com.brivotra.invoicefinancing.preferences.LoginData
import com.brivotra.invoicefinancing.testing.Backend
import com.brivotra.invoicefinancing.ui.db
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.DialogPaymentTermFragment
import com.brivotra.invoicefinancing.ui.dialog.DialogTaxRateListFragment
import com.brivotra.invoicefinancing.ui.click
import com.brivotra.invoicefinancing.ui.debtor.details.DebtorDetailActivity
import com.brivotra.invoicefinancing.ui.debtor.editor.DebtorEditorActivity
import com.brivotra.invoicefinancing.ui.debtor.list.DebtorsListActivity
import com.brivotra.invoicefinancing.ui.dialogOf
import com.brivotra.invoicefinancing.ui.freshDatabase
import com.brivotra.invoicefinancing.ui.locale.DialogLocaleListFragment
import com.brivotra.invoicefinancing.ui.locale.LocaleListActivity
import com.brivotra.invoicefinancing.ui.openMainPage
import com.brivotra.invoicefinancing.ui.pickLocale
import com.brivotra.invoicefinancing.ui.pullToRefresh
import com.brivotra.invoicefinancing.ui.tap
import com.brivotra.invoicefinancing.ui.text
import com.brivotra.invoicefinancing.ui.texts
import com.brivotra.invoicefinancing.ui.await
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

/**
 * The customers (debtors) against the backend replacement: the list from the database and the
 * server, the picker, the detail and the editor with its lookups and pickers.
 */
@RunWith(RobolectricTestRunner::class)
class DebtorsTest {

    @get:Rule
    val backend = Backend.active()

    @Before
    fun newDatabase() = freshDatabase()

    /**
     * Saves a debtor in the store with name, reference and a mail address made from name, and
     * returns the id the store gave it. extra is added after the debtor object as more top-level
     * members, so it starts with a comma: ","contact":{...}" adds a contact.
     */
    private fun serverDebtor(company: Store.Company, name: String, extra: String = ""): String = synchronized(backend.store) {
        val body = JsonParser.parseString("""{"debtor":{"name":"$name","reference":"$name","mailAddress":"$name@example.com"}$extra}""")
        backend.store.saveDebtor(company, body.asJsonObject)["id"].asString
    }

    /**
     * Finds a store debtor by exact name, or null, reading under the store's lock.
     */
    private fun serverDebtorNamed(company: Store.Company, name: String): JsonObject? = synchronized(backend.store) {
        company.debtors.values.firstOrNull { it["debtor"].asJsonObject["name"].asString == name }
    }

    /**
     * Null until the activity's layout holds the list, which is why the waits use safe calls on
     * it.
     */
    private fun list(activity: Activity) = activity.findViewById<ListView>(R.id.listview)

    @Test
    fun theListShowsLocalAndServerDebtorsSendsTheLocalOnesAndAddingStopsAtTheDebtorLimit() {
        backend.store.signIn("user@example.com", Backend.PASSWORD)!!.companies[0].maxDebtors = 2
        val company = backend.signIn()
        serverDebtor(company, "Server Ltd")
        // The local debtor is marked isMustBeSent so that the sync posts it.
        db { it.debtorDao().insert(Debtor().apply { name = "Local Ltd"; isMustBeSent = true }) }

        val main = openMainPage(12)
        await { list(main)?.adapter?.count == 2 }
        // Compared as sets because the order of local and server rows is not checked.
        assertEquals(setOf("Local Ltd", "Server Ltd"), list(main).texts(R.id.debtorName).toSet())
        // The local debtor goes to the server with the sync that follows the fetch.
        await { serverDebtorNamed(company, "Local Ltd") != null }

        main.findViewById<View>(R.id.btn_add).performClick()
        val dialog = main.dialogOf<DialogMessage>()
        assertEquals(main.getString(R.string.debtor_limit_reached), dialog.text(R.id.dialog_message_title))
        // A null next activity shows that add opened no editor at the limit.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun belowTheDebtorLimitTheAddButtonOpensTheEditor() {
        backend.signIn()
        val main = openMainPage(12)
        // Waiting for the adapter makes sure the list has loaded before add is pressed.
        await { list(main)?.adapter != null }

        main.findViewById<View>(R.id.btn_add).performClick()
        await { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(DebtorEditorActivity::class.java.name, started.intent.component?.className)
        assertEquals(601, started.requestCode)
    }

    @Test
    fun thePickerReturnsTheTappedDebtorsId() {
        val company = backend.signIn()
        serverDebtor(company, "Picked Ltd")
        // Started with no extras, the picker closes on a tap with RESULT_OK and the tapped
        // debtor's local id in DEBTOR_ID.
        val picker = Robolectric.buildActivity(DebtorsListActivity::class.java).setup().get()
        await { list(picker)?.adapter?.count == 1 }

        list(picker).tap(0)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The extra is the local database id, 0 if it is missing, so the name is read back through
        // db to prove which debtor came back.
        val id = shadowOf(picker).resultIntent.getLongExtra(DebtorsListActivity.DEBTOR_ID, 0)
        assertEquals("Picked Ltd", db { it.getDebtor(id).name })
        assertTrue(picker.isFinishing)
    }

    @Test
    fun theDetailMailsAndPhonesTheDebtorAndForgetsOneTheServerRemoved() {
        val company = backend.signIn()
        // The extra JSON adds a contact with a phone number, which the detail's phone row then
        // uses.
        val serverId = serverDebtor(company, "Shown Ltd", ""","contact":{"phoneNumber":"+3225550199"}""")
        val main = openMainPage(12)
        await { list(main)?.adapter?.count == 1 }
        list(main).tap(0)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(DebtorDetailActivity::class.java.name, opened.component?.className)

        val detail = Robolectric.buildActivity(DebtorDetailActivity::class.java, opened).setup().get()
        val name = detail.findViewById<TextView>(R.id.tv_debtor_name1)
        await { name.text.toString() == "Shown Ltd" }
        detail.findViewById<View>(R.id.ll_debtor_email).performClick()
        assertEquals(Uri.parse("mailto:Shown Ltd@example.com"), shadowOf(detail).nextStartedActivity.data)
        detail.findViewById<View>(R.id.ll_debtor_phone1).performClick()
        val call = shadowOf(detail).nextStartedActivity
        // The phone row starts ACTION_VIEW on a tel: URI; action and data are compared as one
        // pair.
        assertEquals(Intent.ACTION_VIEW to Uri.parse("tel:+3225550199"), call.action to call.data)

        // Removed on the server: the next opening says so and, confirmed, drops it here too.
        synchronized(backend.store) { company.debtors.remove(serverId) }
        // The same intent again, after the store dropped the debtor, leads to the not-exist
        // dialog.
        val again = Robolectric.buildActivity(DebtorDetailActivity::class.java, opened).setup().get()
        val dialog = again.dialogOf<DialogMessage>()
        assertEquals(again.getString(R.string.debtor_not_exist), dialog.text(R.id.lbl_message_detail))
        dialog.click(R.id.btn_message_positive)
        await { again.isFinishing }
        // Confirming removes it from the local database, which held only that debtor.
        assertEquals(0, db { it.debtorDao().allDebtors.size })
    }

    @Test
    fun theEditorLooksUpTheVatNumberUsesThePickersAndDialogsAndTheSyncPostsTheSavedDebtor() {
        val company = backend.signIn()
        val main = openMainPage(12)
        // Four local tax rates are waited for as well; the editor's rate dialog then shows five
        // rows, one more than the stored rates.
        await { list(main)?.adapter != null && db { it.taxRateDao().allTaxRates.size } == 4 }
        main.findViewById<View>(R.id.btn_add).performClick()
        await { shadowOf(main).peekNextStartedActivityForResult() != null }
        val editor = Robolectric.buildActivity(DebtorEditorActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        val name = editor.findViewById<EditText>(R.id.edit_debtor_name)
        // The editor is ready once the country button has a text, so each editor test waits for it
        // first.
        await { editor.findViewById<TextView>(R.id.btn_debtor_country).text.isNotEmpty() }

        // A Belgian number is looked up: the company's name and address fill the form.
        editor.findViewById<EditText>(R.id.edit_vat_number).setText("403170701")
        // Typing the nine digits starts the lookup; the debtor posted later holds BE0403170701,
        // with the country prefix and a leading zero added.
        await { name.text.toString() == "Brasserie du Parc" }
        assertEquals("Place Royale 4", editor.findViewById<EditText>(R.id.edit_debtor_address).text.toString())

        // Country, then post code and city, from the locale pickers.
        editor.findViewById<TextView>(R.id.btn_debtor_country).performClick()
        // The locale picker the click opened is given a condition; the post-code picker's entries
        // are Locality values, matched here by city.
        pickLocale(editor) { it.code == "NL" }
        editor.findViewById<TextView>(R.id.btn_debtor_post_code_city).performClick()
        pickLocale(editor) { (it as Locality).city == "Utrecht" }
        // The button shows post code, one space, then city.
        assertEquals("3511 Utrecht", editor.findViewById<TextView>(R.id.btn_debtor_post_code_city).text.toString())

        // Language, tax rate and payment term from their dialogs.
        editor.findViewById<TextView>(R.id.btn_debtor_language).performClick()
        val languages = editor.dialogOf<DialogLocaleListFragment>().findViewById<ListView>(R.id.lv_dialog_simple_list)
        await { languages.adapter.count > 0 }
        // The language is found by code in the adapter rather than by position, so the list's
        // order does not matter.
        languages.tap((0 until languages.adapter.count).first { (languages.adapter.getItem(it) as Language).code == "nl" })
        editor.findViewById<TextView>(R.id.btn_debtor_tax_rate).performClick()
        val rates = editor.dialogOf<DialogTaxRateListFragment>().findViewById<ListView>(R.id.lv_dialog_simple_list)
        await { rates.adapter?.count == 5 }
        // Row 0 is skipped because it is the no-rate row that a later test taps to clear the rate;
        // rows 1 to 4 hold the four stored rates.
        rates.tap((1 until 5).first { (rates.adapter.getItem(it) as TaxRate).code == "VAT6" })
        editor.findViewById<TextView>(R.id.btn_debtor_payment_term).performClick()
        val term = editor.dialogOf<DialogPaymentTermFragment>()
        term.findViewById<EditText>(R.id.paymentTermEdit).setText("45")
        // 45 days with the second check box ticked is saved as the term 45EOM.
        term.findViewById<CheckedTextView>(R.id.secondCheckbox).performClick()
        term.click(R.id.okButton)

        editor.findViewById<EditText>(R.id.edit_debtor_reference).setText("C-7")
        shadowOf(editor).clickMenuItem(R.id.action_debtor_done)
        // The editor finishes after saving and returns the local id under "debtorId".
        await { editor.isFinishing }
        val id = shadowOf(editor).resultIntent.getLongExtra("debtorId", 0)
        val saved = db { it.getDebtor(id) }
        // The new debtor still has isMustBeSent true, because nothing has posted it yet.
        assertEquals(listOf("Brasserie du Parc", "NL", "3511", "Utrecht", "nl", "VAT6", "45EOM", true),
            listOf(saved.name, saved.countryCode, saved.postCode, saved.city, saved.language, saved.taxRate.code,
                saved.paymentTerm.toString(), saved.isMustBeSent))

        // Opening it hands it to the sync, which posts it.
        Robolectric.buildActivity(DebtorDetailActivity::class.java, Intent().putExtra("debtorId", id)).setup()
        // The store's copy is waited for because the post runs in the background after the detail
        // opens.
        await { serverDebtorNamed(company, "Brasserie du Parc") != null }
        val posted = serverDebtorNamed(company, "Brasserie du Parc")!!
        // The store keeps address and debtor fields in separate objects, so each value is read
        // from its own one and joined with spaces.
        assertEquals("3511 Utrecht NL C-7 BE0403170701", listOf(posted["address"].asJsonObject["postCode"],
            posted["address"].asJsonObject["city"], posted["address"].asJsonObject["countryCode"],
            posted["debtor"].asJsonObject["reference"], posted["debtor"].asJsonObject["vatNumber"]).joinToString(" ") { it.asString })
        // The local flag is cleared after the post, so it has its own wait.
        await { !db { it.getDebtor(id).isMustBeSent } }

        // A fresh database of the same account reads it back at its 6 %.
        freshDatabase()
        val again = openMainPage(12)
        await { list(again)?.adapter != null && db { it.taxRateDao().allTaxRates.size } == 4 }
        again.pullToRefresh()
        // The new database starts empty of debtors, so the one row comes from the server after the
        // pull; single() fails on any other count.
        await { list(again).adapter.count == 1 }
        assertEquals("VAT6", db { it.getDebtor(it.debtorDao().allDebtors.single().id).taxRate?.code })
    }

    @Test
    fun aContactFoundByEmailOrNumberFillsItsOwnNumbersOrEmail() {
        backend.signIn()
        // The provider is registered under the contacts authority and READ_CONTACTS is granted, so
        // the editor's contact queries reach PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val editor = Robolectric.buildActivity(DebtorEditorActivity::class.java).setup().get()
        val email = editor.findViewById<EditText>(R.id.edit_debtor_email)
        val phones = listOf(editor.findViewById<EditText>(R.id.edit_debtor_phone), editor.findViewById(R.id.edit_debtor_second_phone))
        await { editor.findViewById<TextView>(R.id.btn_debtor_country).text.isNotEmpty() }

        email.requestFocus()
        email.setText("Jan@Example.com")
        // Focus leaves the email field before the filled number is waited for.
        editor.findViewById<EditText>(R.id.edit_debtor_name).requestFocus()
        await { phones[0].text.isNotEmpty() }
        // Only digits are compared, so any formatting the editor adds does not matter; Jan has one
        // number, so the second phone stays empty.
        assertEquals(listOf("0470112233", ""), phones.map { it.text.toString().filter(Char::isDigit) })

        // Ilse's number, typed in the emptied fields, fills her address.
        (phones + email).forEach { it.setText("") }
        phones[0].requestFocus()
        // Ilse has one address, so her number fills exactly that one.
        phones[0].setText("025550101")
        editor.findViewById<EditText>(R.id.edit_debtor_name).requestFocus()
        await { email.text.isNotEmpty() }
        assertEquals("ilse@example.com", email.text.toString())
    }

    @Test
    fun aDebtorTheServerRefusedIsSavedAgainWithItsOwnReference() {
        // With a limit of one and Server Ltd already in the store, the local debtor's send is
        // refused.
        backend.store.signIn("user@example.com", Backend.PASSWORD)!!.companies[0].maxDebtors = 1
        serverDebtor(backend.signIn(), "Server Ltd")
        val id = db { it.debtorDao().insert(Debtor().apply {
            name = "Local Ltd"; reference = "L-1"; addressLine1 = "Main street 1"; postCode = "1000"; city = "Brussels"; isMustBeSent = true
        }) }
        // Sent on opening, it is refused at the debtor limit: the detail then offers to edit it.
        val detail = Robolectric.buildActivity(DebtorDetailActivity::class.java, Intent().putExtra("debtorId", id)).setup().get()
        // The edit item is waited for until enabled, which happens once the refusal has been dealt
        // with.
        await { detail.toolbar!!.menu.findItem(R.id.action_edit_debtor)?.isEnabled == true }
        shadowOf(detail).clickMenuItem(R.id.action_edit_debtor)
        val editor = Robolectric.buildActivity(DebtorEditorActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
        val reference = editor.findViewById<EditText>(R.id.edit_debtor_reference)
        await { reference.text.toString() == "L-1" }
        shadowOf(editor).clickMenuItem(R.id.action_debtor_done)
        // The wait also stops on a reference error, so that the next line can report that error's
        // text instead of timing out.
        await { editor.isFinishing || reference.error != null }
        // Saving again with its own reference L-1 must not flag the reference field.
        assertEquals(null, reference.error?.toString())
    }

    @Test
    fun aDebtorSavedWithNoVatRateKeepsNone() {
        val company = backend.signIn()
        val main = openMainPage(12)
        await { list(main)?.adapter != null && db { it.taxRateDao().allTaxRates.size } == 4 }
        // The debtor is stored with the VAT21 rate and without isMustBeSent.
        val id = db { d -> d.debtorDao().insert(Debtor().apply {
            name = "Local Ltd"; reference = "L-1"; addressLine1 = "Main street 1"; postCode = "1000"; city = "Brussels"
            taxRate = d.taxRateDao().allTaxRates.first { it.code == "VAT21" }
        }) }
        val editor = Robolectric.buildActivity(DebtorEditorActivity::class.java, Intent().putExtra("debtorId", id)).setup().get()
        val rate = editor.findViewById<TextView>(R.id.btn_debtor_tax_rate)
        // "21%" shows the stored rate was loaded before it is changed.
        await { rate.text.toString() == "21%" }

        rate.performClick()
        val rates = editor.dialogOf<DialogTaxRateListFragment>().findViewById<ListView>(R.id.lv_dialog_simple_list)
        await { rates.adapter?.count == 5 }
        // Row 0 of the five is the no-rate entry, so tapping it clears the rate.
        rates.tap(0)
        shadowOf(editor).clickMenuItem(R.id.action_debtor_done)
        await { editor.isFinishing }
        assertEquals(null, db { it.getDebtor(id).taxRate })
        // Opening it hands it to the sync, which posts it with no rate.
        Robolectric.buildActivity(DebtorDetailActivity::class.java, Intent().putExtra("debtorId", id)).setup()
        // The flag clearing shows the post has happened before the store's copy is read.
        await { !db { it.getDebtor(id).isMustBeSent } }
        // The safe calls and takeUnless turn a missing invoicePreferences, a missing code and a
        // JSON null into null alike; all of these must mean no rate.
        assertEquals(null, serverDebtorNamed(company, "Local Ltd")!!["invoicePreferences"]?.asJsonObject?.get("defaultTaxRateCode")?.takeUnless { it.isJsonNull })
    }

    @Test
    fun outsideTheCountriesWithPostCodesTheEditorAsksPostCodeAndCityAsText() {
        backend.signIn()
        val editor = Robolectric.buildActivity(DebtorEditorActivity::class.java).setup().get()
        val country = editor.findViewById<TextView>(R.id.btn_debtor_country)
        await { country.text.isNotEmpty() }
        // For the default country postCodeCityLayout is shown and postCodeAndCityLayout hidden;
        // after Spain they swap.
        assertEquals(View.VISIBLE to View.GONE, editor.visibilityOf(R.id.postCodeCityLayout) to editor.visibilityOf(R.id.postCodeAndCityLayout))

        country.performClick()
        pickLocale(editor) { it.code == "ES" }
        assertEquals(View.GONE to View.VISIBLE, editor.visibilityOf(R.id.postCodeCityLayout) to editor.visibilityOf(R.id.postCodeAndCityLayout))
    }

    @Test
    fun theEditorsDialogsAndPickerComeBackAfterARotation() {
        backend.signIn()
        // The controller is kept so that recreate can rebuild the editor as a configuration change
        // does; get() then returns the new instance.
        val editing = Robolectric.buildActivity(DebtorEditorActivity::class.java).setup()
        await { editing.get().findViewById<TextView>(R.id.btn_debtor_country).text.isNotEmpty() }
        editing.get().findViewById<TextView>(R.id.btn_debtor_language).performClick()
        editing.get().dialogOf<DialogLocaleListFragment>()
        // The dialog is looked up again in the recreated editor and must show the language title
        // again.
        val languages = editing.recreate().get().dialogOf<DialogLocaleListFragment>()
        assertEquals(editing.get().getString(R.string.language), languages.text(R.id.dialog_simple_list_title))
        languages.dismiss()

        editing.get().findViewById<TextView>(R.id.btn_debtor_payment_term).performClick()
        // The check box is ticked before the rotation, so its checked state after recreate shows
        // the dialog's state was kept.
        editing.get().dialogOf<DialogPaymentTermFragment>().findViewById<CheckedTextView>(R.id.secondCheckbox).performClick()
        val term = editing.recreate().get().dialogOf<DialogPaymentTermFragment>()
        assertTrue(term.findViewById<CheckedTextView>(R.id.secondCheckbox).isChecked)
        term.click(R.id.cancelButton)

        editing.get().findViewById<TextView>(R.id.btn_debtor_country).performClick()
        // The country picker, started for a result, is built from that intent and recreated
        // itself; its list must fill again afterwards.
        val picking = Robolectric.buildActivity(LocaleListActivity::class.java, shadowOf(editing.get()).nextStartedActivityForResult.intent).setup()
        val countries = picking.recreate().get().findViewById<ListView>(R.id.listview)
        await { countries.adapter.count > 0 }
    }

    @Test
    fun aSendTheServerRefusesWithAnotherErrorIsReportedAsFailed() {
        backend.signIn()
        val id = db { it.debtorDao().insert(Debtor().apply {
            name = "Local Ltd"; reference = "L-1"; addressLine1 = "Main street 1"; postCode = "1000"; city = "Brussels"; isMustBeSent = true
        }) }
        val debtor = db { it.getDebtor(id) }
        // An unknown company token makes the server refuse the post with an error other than the
        // debtor limit, so failure must be reported, not success or no internet.
        LoginData.token = "unknown"
        // Set by the callbacks; the wait below ends on the first callback that sets it.
        var outcome = ""
        sendDebtor(debtor, object : PostDebtorListener {
            // The sending callback sets no outcome, so the wait goes on past it.
            override fun onPostDebtorSending(debtor: Debtor) {}
            override fun onPostDebtorSuccess(debtor: Debtor) { outcome = "saved" }
            override fun onPostDebtorFailure(debtor: Debtor) { outcome = "failed" }
            override fun noInternetConnection() { outcome = "no internet" }
        })
        await { outcome.isNotEmpty() }
        assertEquals("failed", outcome)
    }

    private fun Activity.visibilityOf(id: Int) = findViewById<View>(id).visibility
}

/**
 * The phone's contacts as the app queries them: Ilse with one address and one number, Jan with two
 * addresses and one number. A query for one contact (its id as argument) answers only its rows.
 */
class PhoneContacts : ContentProvider() {
    /**
     * Pairs of contact id and value; Jan, id 2, has two addresses, so a query for his addresses
     * returns two rows.
     */
    private val emails = listOf("1" to "ilse@example.com", "2" to "jan@example.com", "2" to "jan.peeters@example.org")
    private val phones = listOf("1" to "025550101", "2" to "0470112233")

    override fun onCreate() = true

    /**
     * selection and order are ignored: only the URI prefix and the first argument choose the rows.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // Emails and phones share one two-column cursor; a phone's number goes in the Email.DATA
        // column, which is also the column Phone.NUMBER names.
        fun rows(data: List<Pair<String, String>>) = MatrixCursor(arrayOf(Email.DATA, Email.PHOTO_URI)).apply {
            // With no arguments every row comes back; with "2" only Jan's rows, such as his two
            // addresses.
            data.filter { args == null || it.first == args[0] }.forEach { addRow(arrayOf(it.second, null)) }
        }
        return when {
            uri.toString().startsWith(Email.CONTENT_URI.toString()) -> rows(emails)
            uri.toString().startsWith(Phone.CONTENT_URI.toString()) -> rows(phones)
            else -> MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)).apply {
                addRow(arrayOf("1", "Ilse Maes"))
                addRow(arrayOf("2", "Jan Peeters"))
            }
        }
    }

    /**
     * Writes change nothing: the type and inserts give null, deletes and updates report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
