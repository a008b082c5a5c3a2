/*
 * Serializable response holding one phone number that can be copied onto a Debtor.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Debtor
import kotlinx.serialization.Serializable

@Serializable
data class ContactResponse(val phoneNumber: String) {

    /**
     * Changes the given debtor in place, replacing its phoneNumber1, and returns nothing.
     */
    fun toDebtor(debtor: Debtor) {
        debtor.phoneNumber1 = this.phoneNumber
    }
}
