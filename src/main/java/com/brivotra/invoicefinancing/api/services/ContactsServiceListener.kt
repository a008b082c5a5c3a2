/*
 * Callback through which a fetched Contact is handed to its receiver.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.model.Contact

interface ContactsServiceListener {

    fun onFetchContact(contact: Contact)
}
