/*
 * Reads the device contacts provider on a background IO coroutine and hands each result to a
 * listener on the main thread. getContacts turns every email row of every contact into a
 * suggestion. getPhoneNumbers finds contacts that own an email equal to searchString and reports
 * their phone numbers. getEmailAddress finds the first contact with a phone equal to searchString
 * and reports one email. Each call launches its own coroutine on the shared scope, so calls can
 * overlap and their callbacks interleave, and a missing context, resolver, cursor or search text
 * ends that call with no callback.
 */
package com.brivotra.invoicefinancing.api.services

import android.provider.ContactsContract
import com.brivotra.invoicefinancing.BaseApp
import com.brivotra.invoicefinancing.model.Contact
import java.util.Random
import kotlin.io.use
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * searchString is read once at the start of each lookup coroutine, while listener is read at every
 * callback, so replacing or nulling it mid-run redirects or drops the later results.
 */
class ContactsService(
    private var searchString: String? = null,
    var listener: ContactsServiceListener?
) {

    /**
     * All three lookups launch into this one scope and its single Job, running their provider
     * queries on the IO dispatcher.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /**
     * Sends one callback per email row in cursor order, so contacts with no email produce nothing.
     * The color comes from getRandomColor on a fresh Random per call, so the same person can get a
     * different color each time.
     */
    fun getContacts() {
        scope.launch {
            val random = Random()
            val hashSet = HashSet<Contact>()

            val context = BaseApp.context ?: return@launch
            val contentResolver = context.contentResolver ?: return@launch
            val cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null
            ) ?: return@launch

            // use closes the contacts cursor even if a callback throws, and the count check skips
            // the loop when the table is empty.
            cursor.use {
                if (it.count > 0) {
                    while (it.moveToNext()) {
                        val id = it.getContactId()
                        val name = it.getContactDisplayName()
                        // A separate email query bound to this contact's id runs for each contact,
                        // so N contacts cost N + 1 queries.
                        val emails = contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                            arrayOf(id),
                            null
                        )
                        // One Contact per email row, so a contact with several addresses gives one
                        // suggestion per address.
                        emails?.use { cursor1 ->
                            while (cursor1.moveToNext()) {
                                val contact = Contact()
                                contact.name = name
                                contact.email = cursor1.getContactEmail()
                                contact.photo = cursor1.getContactPhoto()
                                contact.color = random.getRandomColor()

                                // withContext suspends the loop until the listener returns on the
                                // main thread, so callbacks arrive one at a time and in row order.
                                withContext(Dispatchers.Main) {
                                    listener?.onFetchContact(contact)
                                }
                                hashSet.add(contact)
                            }
                        }
                    }
                }
            }
        }
    }

    fun getPhoneNumbers() {
        scope.launch {
            val finalString = searchString
            if (finalString == null || finalString.isEmpty()) {
                return@launch
            }

            val context = BaseApp.context ?: return@launch
            val contentResolver = context.contentResolver ?: return@launch
            val cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null
            ) ?: return@launch

            val strArr = arrayOf(
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Data.DATA1
            )
            cursor.use { cursor2 ->
                while (cursor2.moveToNext()) {
                    val id = cursor2.getContactId()
                    val emails = contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )
                    emails?.use { cursor1 ->
                        while (cursor1.moveToNext()) {
                            val email = cursor1.getContactEmail()
                            // Each matching email row sends its own Contact, so a contact that
                            // lists the same address twice is reported twice.
                            if (finalString.equals(email, ignoreCase = true)) {
                                // ?: continue moves on to the next email row when the phone query
                                // gives no cursor.
                                val phones = contentResolver.query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    strArr, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
                                ) ?: continue
                                phones.use {
                                    // The column index is looked up once before the loop and
                                    // reused for every phone row.
                                    val index = it.getContactNumber()
                                    val arrayList = ArrayList<String>()
                                    while (it.moveToNext()) {
                                        val phone = it.getString(index)
                                        arrayList.add(phone)
                                    }
                                    // Sent even when the list is empty, so a matched email with no
                                    // phone numbers still gives a callback.
                                    val contact = Contact(email, arrayList)

                                    withContext(Dispatchers.Main) {
                                        listener?.onFetchContact(contact)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun getEmailAddress() {
        scope.launch {
            // Spaces are stripped from both the search and each stored number before an exact
            // compare. For example, "+1 555 0100" and "+15550100" match, but "555-0100" and
            // "5550100" do not.
            val finalString = searchString?.replace(" ".toRegex(), "")
            if (finalString == null || finalString.isEmpty()) {
                return@launch
            }

            // Once found is set, both inner loops stop after the first email is sent. The outer
            // contact loop still queries the remaining contacts' phones but sends nothing more.
            var found = false
            // A single Contact is shared by the whole search, and only its email is filled in.
            val contact = Contact()
            val context = BaseApp.context ?: return@launch
            val contentResolver = context.contentResolver ?: return@launch
            val cursor = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null
            ) ?: return@launch

            val strArr = arrayOf(
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.Data.DATA1
            )
            cursor.use { cursor2 ->
                while (cursor2.moveToNext()) {
                    // Only this contact's numbers are compared, so a match gives its own email.
                    val phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        strArr, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(cursor2.getContactId()), null
                    )
                    phones?.use {
                        // The phone loop checks found before each row, so after a match the
                        // remaining numbers of that contact are not compared.
                        while (it.moveToNext() && !found) {
                            val index2 = it.getContactNumber()
                            val phone = it.getString(index2).replace(" ".toRegex(), "")

                            if (finalString.equals(phone, ignoreCase = true)) {
                                val emails = contentResolver.query(
                                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                                    arrayOf(cursor2.getContactId()),
                                    null
                                )
                                emails?.use { cursor1 ->
                                    while (cursor1.moveToNext() && !found) {
                                        contact.email = cursor1.getContactEmail()
                                        found = true

                                        withContext(Dispatchers.Main) {
                                            listener?.onFetchContact(contact)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
