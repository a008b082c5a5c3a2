/*
 * Callbacks for a combined post and mail send, including an invalid number reported with an
 * address code.
 */
package com.brivotra.invoicefinancing.api.services

import com.brivotra.invoicefinancing.api.SaleDocumentNotFoundListener

interface SendPostMailServiceListener : SaleDocumentNotFoundListener {

    fun onNumberInvalid(addressCode: String)

    fun onPostAndMailSent()

    fun onPostAndMailSentFailed()
}
