/*
 * Extension functions turn a MailData into the outgoing mail body for a quotation or for an
 * invoice by passing its fields across under the body's own names.
 */
package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.MailData

/**
 * The quotation body takes no cc, attachment or financing-explanation fields, so those MailData
 * values are left out here.
 */
fun MailData.toQuotationBody() = MailQuotationBody(
    from = mailFrom,
    to = mailTo,
    subject = mailSubject,
    body = mailBody,
    isBcc = isBcc,
    receipt = isAcknowledgment
)

fun MailData.toInvoiceBody() = MailInvoiceBody(
    from = mailFrom,
    to = mailTo,
    cc = mailCc,
    subject = mailSubject,
    body = mailBody,
    bcc = isBcc,
    acknowledge = isAcknowledgment,
    attachments = isAttachments,
    numberAttachments = numberAttachments,
    sendExplanation = isMailFinancingExplanation
)
