/*
 * Holds one mail's sender, recipients, subject, body and attachment flags as a serializable value.
 */
package com.brivotra.invoicefinancing.api.dto

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so default Json decoding needs every key, even the nullable cc.
 */
@Serializable
data class MailInvoiceBody (
    val from: String,
    val to: String,
    val cc: String?,
    val subject: String,
    val body: String,
    val bcc: Boolean,
    val acknowledge: Boolean,
    val attachments: Boolean,
    val numberAttachments: Int,
    val sendExplanation: Boolean
)
