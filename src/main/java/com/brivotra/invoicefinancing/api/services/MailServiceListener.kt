/*
 * Receives fetchPrefilledMailData results: the converted MailData on success, or a failure without
 * details.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener
import com.brivotra.invoicefinancing.model.MailData

interface MailServiceListener : SaleDocumentNotFoundListener {
    fun onGetMailSuccess(mailData: MailData)
    fun onGetMailFailure()
}
