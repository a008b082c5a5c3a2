package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.business.Debtor

/**
 * Nested bodies are always built, even when every field inside is null.
 */
fun Debtor.toBody() = DebtorBody(
    accountantExport = AccountExportBody(
        accountantNumber = accountantNumber,
        accountantReference = accountantReference
    ),

    address = AddressBody(
        city = city,
        countryCode = countryCode,
        line1 = addressLine1,
        line2 = addressLine2,
        postCode = postCode
    ),

    comments = comments,

    contact = ContactBody(
        person = contactPerson,
        phonePrimary = phoneNumber1,
        phoneSecondary = phoneNumber2
    ),

    debtor = DebtorDetailsBody(
        email = mailAddress,
        name = name,
        name2 = name2,
        reference = reference,
        vatNumber = vatNumber,
    ),

    invoicePreferences = InvoicePreferencesBody(
        language = language,
        taxRateId = taxRate?.taxRateId,
        paymentTerms = if (paymentTerm.days > 0) paymentTerm.toString() else null,
        disableAutoReminders = isAutoReminderOff
    ),
)
