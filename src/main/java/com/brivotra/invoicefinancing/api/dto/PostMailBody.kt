/*
 * Serializable payload pairing mail invoice data with post data, the latter under a renamed JSON
 * key.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostMailBody(
  val emailData: MailInvoiceBody,
  @SerialName("koalapostData")
  val postData: PostBody,
  val numbering: NumberingBody?
)
