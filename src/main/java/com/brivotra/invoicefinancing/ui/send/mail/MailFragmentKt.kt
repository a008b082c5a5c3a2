@file:JvmName("MailFragmentKt")

package com.brivotra.invoicefinancing.ui.send.mail

import android.os.Bundle

/**
 * Stores the document id and the two flags as this fragment's arguments under MailActivity's extra
 * keys. It then returns the same instance rather than a new one.
 */
fun MailFragment.newInstance(
    documentId: Long,
    isFinancingRequest: Boolean,
    isEditNumbering: Boolean
): MailFragment {
    val args = Bundle().apply {
        putLong(MailActivity.ARG_DOCUMENT_ID, documentId)
        putBoolean(MailActivity.ARG_FINANCING_REQUEST, isFinancingRequest)
        putBoolean(MailActivity.ARG_EDIT_NUMERING, isEditNumbering)
    }
    this.arguments = args
    return this
}
