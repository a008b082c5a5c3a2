package com.brivotra.invoicefinancing.api.dto

import com.brivotra.invoicefinancing.model.MailData

/**
 * Quotation mail has no Cc, attachment or financing-explanation fields, so those MailData values
 * are dropped.
 */
fun MailData.toQuotationBody() = MailQuotationBody(
    mailFrom = mailFrom,
    mailTo = mailTo,
    mailSubject = mailSubject,
    mailBody = mailBody,
    isBcc = isBcc,
    isAcknowledgment = isAcknowledgment
)

/**
 * Unlike the quotation form, this keeps Cc and attachment settings.
 */
fun MailData.toInvoiceBody() = MailInvoiceBody(
    mailFrom = mailFrom,
    mailTo = mailTo,
    mailCc = mailCc,
    mailSubject = mailSubject,
    mailBody = mailBody,
    isBcc = isBcc,
    isAcknowledgment = isAcknowledgment,
    isAttachments = isAttachments,
    numberAttachments = numberAttachments,
    isMailFinancingExplanation = isMailFinancingExplanation
)
