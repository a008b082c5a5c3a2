/*
 * Callback through which an attachment row reports which attachment was tapped.
 */
package com.brivotra.invoicefinancing.ui.attachment

import com.brivotra.invoicefinancing.model.business.Attachment

interface AttachmentClickListener {
    fun attachmentClicked(attachment : Attachment)
}
