/*
 * Builds the request body for a debtor by grouping its flat fields into nested accounting,
 * address, contact, details and invoice-preference sections.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Debtor

/**
 * The default payment term is sent only when its day count is positive: 30 days sends
 * paymentTerm.toString(), while 0 sends null. A missing tax rate also sends a null default tax
 * code.
 */
fun Debtor.toBody() = DebtorBody(
    accountantExport = AccountExportBody(
        accountantNumber = accountantNumber,
        accountantReference = accountantReference
    ),

    address = AddressBody(
        city = city,
        countryCode = countryCode,
        addressLine = addressLine1,
        addressLine2 = addressLine2,
        postCode = postCode
    ),

    comment = comments,

    contact = ContactBody(
        name = contactPerson,
        phoneNumber = phoneNumber1,
        phoneNumber2 = phoneNumber2
    ),

    debtor = DebtorDetailsBody(
        mailAddress = mailAddress,
        name = name,
        name2 = name2,
        reference = reference,
        vatNumber = vatNumber,
    ),

    invoicePreferences = InvoicePreferencesBody(
        language = language,
        defaultTaxRateCode = taxRate?.taxRateId,
        defaultPaymentTerm = if (paymentTerm.days > 0) paymentTerm.toString() else null,
        isAutoReminderOff = isAutoReminderOff
    ),
)
