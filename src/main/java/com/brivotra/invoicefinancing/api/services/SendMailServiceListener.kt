/*
 * Adds mail-sent success and failure callbacks to SaleDocumentNotFoundListener.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener

interface SendMailServiceListener : SaleDocumentNotFoundListener {
    fun onPostMailSuccess()
    fun onPostMailFailed()
}
