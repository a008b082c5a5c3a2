package com.brivotra.invoicefinancing.ui.send.post

import android.os.Bundle

/**
 * Sets the arguments on this instance and returns it, so call it on a freshly constructed
 * PostFragment.
 */
fun PostFragment.newInstance(documentId: Long, isAttachment: Boolean, attachmentsCount: Int, isEditNumbering: Boolean, isNumberingVisible: Boolean): PostFragment {
    this.apply {
        val args = Bundle()
        args.putLong(PostActivity.ARG_DOCUMENT_ID, documentId)
        args.putBoolean(PostActivity.ARG_IS_ATTACHMENTS, isAttachment)
        args.putInt(PostActivity.ARG_ATTACHMENTS_COUNT, attachmentsCount)
        args.putBoolean(PostActivity.ARG_EDIT_NUMERING, isEditNumbering)
        args.putBoolean(PostActivity.ARG_IS_NUMBERING_VISIBLE, isNumberingVisible)
        arguments = args
    }
    return this
}
