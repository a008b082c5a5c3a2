package com.brivotra.invoicefinancing.ui.document.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice

/**
 * Rows of a document list. Each submitted list replaces the shown one and rebinds every row, so
 * state changed in place on a row (loading, errors) shows too.
 */
class DocumentAdapter(private val listener: DocumentViewHolderClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var invoices: List<SummaryInvoice> = emptyList()

    fun submitList(invoices: List<SummaryInvoice>) {
        this.invoices = invoices
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long = invoices[position].id

    override fun getItemCount(): Int = invoices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DocumentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_document, parent, false), listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentViewHolder).bind(invoices[position])
    }
}
