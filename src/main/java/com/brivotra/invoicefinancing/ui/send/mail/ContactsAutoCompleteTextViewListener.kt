package com.brivotra.invoicefinancing.ui.send.mail

import com.brivotra.invoicefinancing.model.Contact

/**
 * contactAdded fires only for a valid email; contactRemoved fires for every closed chip.
 */
interface ContactsAutoCompleteTextViewListener {

    /**
     * call when contact has been successfully added
     */
    fun contactAdded(contact: Contact)

    /**
     * call when contact has been successfully removed
     */
    fun contactRemoved(contact: Contact)
}
