/*
 * Holds the displayed invoices and their DocumentAdapter. After every change it passes a new copy
 * to submitList, so the adapter never shares the mutable list. checkNeedToLoadMore installs a
 * scroll listener that calls getDataFromServer for the next page. That method restarts the network
 * task when online; offline it reloads from the database at offset 0 after a reset, or appends
 * more rows otherwise. Subclasses supply the database reads.
 */
package com.brivotra.invoicefinancing.ui.common.fragments

import com.brivotra.invoicefinancing.dao.room.entity.ErrorEntity
import com.brivotra.invoicefinancing.model.summaryObject.SummaryInvoice
import com.brivotra.invoicefinancing.ui.common.fragments.composables.PaginationScrollListener
import com.brivotra.invoicefinancing.ui.document.list.DocumentAdapter

abstract class LazyLoadingFragment : FilterableFragment() {

    var isLastPage : Boolean = false

    var isLoading = false

    private var invoices = mutableListOf<SummaryInvoice>()

    private var adapter: DocumentAdapter? = null

    /**
     * Rows whose invoiceId is null are not counted. For example, 40 rows with 3 lacking an
     * invoiceId give an offset of 37.
     */
    fun calculateOffset(): Int {
        return invoices.count { it.invoiceId != null }
    }

    fun itemCount() : Int {
        return invoices.size
    }

    protected fun getItemId(position: Int) : Long? {
        return adapter?.getItemId(position)
    }

    protected fun checkNeedToLoadMore(objectCount:Int) {
        // objectCount is the size of the last page received, and an empty page marks the end of
        // the data.
        isLastPage = objectCount == 0

        // An empty search result shows the no-result view. Otherwise the list is shown, falling
        // back to this fragment's own showListView when there is no no-result view.
        if (isModeSearchOn && invoices.size==0) {
            getNoResultView()?.showNoResultView()
        } else { getNoResultView()?.showListView() ?: showListView() }

        if (!isLastPage && !isLoading) {
            getRecyclerListView()?.let { recyclerListView ->
                val layoutManager = recyclerListView.layoutManager
                // setOnScrollListener replaces the previous listener instead of adding one, so
                // repeated calls never stack loaders.
                recyclerListView.setOnScrollListener(object :PaginationScrollListener(layoutManager) {
                    override fun loadMoreItems() {
                        getDataFromServer()
                    }

                    override fun isLastPage() = this@LazyLoadingFragment.isLastPage
                    override fun isLoading() = this@LazyLoadingFragment.isLoading
                })
            }
        }
    }

    fun initAdapter(adapter: DocumentAdapter) {
        this.adapter = adapter
        super.initAdapter(adapter)
    }

    fun addInvoice(position: Int, invoice: SummaryInvoice) {
        // position must be within 0..size, or add throws IndexOutOfBoundsException.
        invoices.add(position, invoice)

        adapter?.submitList(invoices.toList())
    }

    fun removeInvoice(id: Long) {
        val index = indexOf(id)
        if (index < 0) return
        invoices.removeAt(index)
        adapter?.submitList(invoices.toList())
    }

    fun updateInvoiceState(invoiceId: Long, isLoading: Boolean) {
        val index = indexOf(invoiceId)
        if (index > -1) {
            invoices[index].isLoading = isLoading
            // The same flag drives both fields, so clearing loading also clears mustBeSent.
            invoices[index].mustBeSent = isLoading
            adapter?.submitList(invoices.toList())
        }
    }

    fun updateInvoiceErrorState(invoiceId: Long, errors: List<ErrorEntity>) {
        val index = indexOf(invoiceId)
        if (index > -1) {
            val invoice = invoices[index]
            invoice.apply {
                this.isLoading = false
                this.errors = errors
            }
            invoices[index] = invoice

            adapter?.submitList(invoices.toList())

        }
    }

    fun indexOf(id: Long): Int {
        // Matches on id, not invoiceId, and returns the first match or -1 when the id is absent.
        return invoices.indexOfFirst { id == it.id }

    }

    protected abstract fun getDataFromDatabase(offset: Int)
    protected abstract fun addDataFromDataBase()

    fun addInvoices(newInvoices: List<SummaryInvoice>) {
        // Rows are new objects on each database read, so a row already shown is told by its id: a
        // page answered after a newer search started reads the same rows again.
        newInvoices.forEach { newInvoice ->
            if (indexOf(newInvoice.id) < 0) {
                invoices.add(newInvoice)
            }
        }
        adapter?.submitList(invoices.toList())
    }

    fun updateInvoices(newInvoices: List<SummaryInvoice>? = null) {
        // Replaces the list object itself, and a null argument empties it.
        invoices = newInvoices?.toMutableList() ?: mutableListOf()
        adapter?.submitList(invoices.toList())
    }

    fun updateInvoice(invoice: SummaryInvoice) {
        val index =indexOf(invoice.id)
        if (index < 0) return
        invoices.removeAt(index)
        invoices.add(index, invoice)

        adapter?.submitList(invoices.toList())
    }

    /**
     * TO FORCE THE REFRESH :
     **/
    override fun onRefreshRequested() {
        // Only marks the list for reset; no data is fetched here.
        setNeedResetList(true)
    }

    override fun getDataFromServer() {
        if (isNetworkActive) {
            restartTask()
        } else {
            // The reset flag is cleared before reading, so only the first offline load after a
            // reset starts again from offset 0.
            if (isNeedResetList()) {
                setNeedResetList(false)
                getDataFromDatabase()
            } else {
                addDataFromDataBase()
            }
        }
    }

    override fun getDataFromDatabase() {
        getDataFromDatabase(0)
    }
}
