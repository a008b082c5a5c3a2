/*
 * Converts invoice, line and preference models into serializable request bodies, and builds a
 * payment body from raw values. toInvoiceBody turns the invoice's dates, currency, document type
 * and payment term into strings and maps each line through toLineBody. It takes its options and
 * extra tax codes from the same invoice through toOptionBody and toExtraTaxes. The other builders
 * stand alone and share no state.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable
import com.brivotra.invoicefinancing.api.common.toISOString
import com.brivotra.invoicefinancing.api.common.toYearMonthDayString
import com.brivotra.invoicefinancing.extensions.toCommunicationType
import com.brivotra.invoicefinancing.model.CommunicationType
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.model.business.Line
import com.brivotra.invoicefinancing.model.preferences.InvoicePreferences
import java.util.Calendar
import java.util.Locale

@Serializable
data class InvoiceBody(
    val updatedAt: String?,
    val currency: String?,
    val date: String?,
    val debtorId: String?,
    val documentType: String?,
    val language: String?,
    val paymentTerm: String,
    val lines: List<LineBody>,
    val discountRate: Double,
    val downPayment: Double,
    val options: OptionsBody,
    val extraTaxes: List<String>?
    ) {
}

fun Invoice.toInvoiceBody(): InvoiceBody {
    val updatedAtAsISO = this.updatedAt.toISOString()
    // Locale.ROOT keeps the lowercased code the same whatever the device locale is, for example
    // under Turkish casing rules.
    val currencyString = this.currency.code.lowercase(Locale.ROOT)
    val invoiceDateString = this.date.toYearMonthDayString()
    val documentType = DocumentType.convertDocumentType(this.documentType)
    val paymentTerm = this.paymentTerm.toString()
    // A null line list becomes an empty list, so the body's lines are never null.
    val lines = this.lineList?.map { it.toLineBody() } ?: emptyList()
    return InvoiceBody(
        updatedAtAsISO,
        currencyString,
        invoiceDateString,
        debtorServerId,
        documentType,
        language,
        paymentTerm,
        lines,
        discountRate,
        downPayment,
        toOptionBody(),
        toExtraTaxes(),
    )
}

fun Line.toLineBody(): LineBody {
    return LineBody(
        lineId,
        if (lineId != null && isDeleted) 1 else null,
        description,
        discountRate,
        productCategoryServerId,
        productServerId,
        displayOrder,
        quantity,
        reference,
        unit,
        unitPrice,
        taxRate?.taxRateId,
        taxRate?.value ?: 0.0,
    )
}

fun Invoice.toOptionBody() = OptionsBody(
    isShowAmountsVatIncluded,
    isShowProductReference,
    isShowUnit,
)

/**
 * Extra tax codes come first, then tax reduction codes; a null source adds nothing, so the list
 * may be empty but is never null.
 */
fun Invoice.toExtraTaxes(): List<String> = mutableListOf<String>().also { list ->
    extraTaxes?.forEach {
        list.add(it.code)
    }
    taxReductions?.forEach {
        list.add(it.code)
    }
}

/**
 * The free communication is only sent when the PaymentCommunicationType is FREE.
 */
fun Invoice.toPaymentInstructionsBody(): PaymentInstructionsBody {
    // The local shadows the property; the condition below reads the property through this.
    val paymentCommunicationType = paymentCommunicationType.toCommunicationType()
    val freeCommunication = if (
        this.paymentCommunicationType == CommunicationType.FREE
    ) {
        this.paymentCommunication
    } else {
        null
    }
    return PaymentInstructionsBody(
        iban,
        bic,
        paymentCommunicationType,
        freeCommunication,
    )
}

fun InvoicePreferences.toAccountIbanBody(): AccountIbanBody {
    return AccountIbanBody(
        iban,
        bic,
    )
}

fun buildInvoicePaymentBody(
    amount: Double,
    date: Calendar,
    isKeepInvoiceOpen: Boolean,
): InvoiceInPaymentBody {
    return InvoiceInPaymentBody(
        amount,
        date.toYearMonthDayString(),
        isKeepInvoiceOpen,
    )
}
