/*
 * RecyclerView adapter over an attachment list. submitList swaps the whole list and redraws every
 * row. Each holder is created with the shared listener and bound to the attachment at its
 * position.
 */
package com.brivotra.invoicefinancing.ui.attachment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Attachment

/**
 * One row per attachment of the invoice; a tap is handed to the listener with that attachment.
 */
class AttachmentAdapter(private val context: Context?, private val listener: AttachmentClickListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var attachments: List<Attachment> = listOf()

    fun submitList(attachments: List<Attachment>) {
        this.attachments = attachments
        notifyDataSetChanged()
    }

    /**
     * A null context falls back to the parent's context for inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AttachmentViewHolder(
            LayoutInflater.from(context ?: parent.context).inflate(R.layout.row_attachment, parent, false),
            listener
        )

    /**
     * The cast holds because onCreateViewHolder creates only AttachmentViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AttachmentViewHolder).bind(attachments[position])
    }

    override fun getItemCount(): Int = attachments.size
}
