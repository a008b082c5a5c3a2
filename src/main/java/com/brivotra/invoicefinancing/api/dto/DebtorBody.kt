/*
 * Serializable debtor payload that groups export, address, contact, details and invoice
 * preferences, each nullable so any part may be absent.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class DebtorBody(
    val accountantExport: AccountExportBody?,
    val address: AddressBody?,
    val comment: String?,
    val contact: ContactBody?,
    val debtor: DebtorDetailsBody?,
    val invoicePreferences: InvoicePreferencesBody?
)
