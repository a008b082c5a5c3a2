/*
 * Shows one attachment's file name in a list row and reports taps on the row to an optional
 * listener.
 */
package com.brivotra.invoicefinancing.ui.attachment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Attachment

class AttachmentViewHolder(view: View, listener: AttachmentClickListener?) : RecyclerView.ViewHolder(view) {

    private val filename: TextView = view.findViewById(R.id.tv_attachment_filename)
    private lateinit var attachment: Attachment

    init{
        view.setOnClickListener {
            // Reads the field at click time, so a recycled row reports whatever bind last stored,
            // and a null listener ignores the tap.
            listener?.attachmentClicked(attachment)
        }
    }

    fun bind(attachment : Attachment) {
        this.attachment = attachment
        filename.text = attachment.fileName
    }
}
