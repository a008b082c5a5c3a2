/*
 * Search screen that picks one list fragment from its intent extras, gives it the passed filter,
 * switches it to search mode and keeps it in fragment. The menu opens the search field at once.
 * Typed text reaches the list through search, which handles either Searchable interface. A debtor
 * or product pick, or a debtor created from the list, ends the screen with RESULT_OK and an intent
 * carrying the id.
 */
package com.brivotra.invoicefinancing.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.model.business.Filter
import com.brivotra.invoicefinancing.ui.bankTransaction.list.BankTransactionsListActivity
import com.brivotra.invoicefinancing.ui.bankTransaction.list.BankTransactionsListFragment
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.common.fragments.FilterableFragment
import com.brivotra.invoicefinancing.ui.common.fragments.Searchable
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldFilterableFragment
import com.brivotra.invoicefinancing.ui.common.fragments.old.OldSearchableFragment
import com.brivotra.invoicefinancing.ui.creditor.list.CreditorsListFragment
import com.brivotra.invoicefinancing.ui.debtor.list.DebtorsListActivity
import com.brivotra.invoicefinancing.ui.debtor.list.DebtorsListFragment
import com.brivotra.invoicefinancing.ui.debtor.list.OnDebtorSelectionListener
import com.brivotra.invoicefinancing.ui.quotation.QuotationsListFragment
import com.brivotra.invoicefinancing.ui.invoice.InvoicesListFragment
import com.brivotra.invoicefinancing.ui.product.list.OnProductSelectionListener
import com.brivotra.invoicefinancing.ui.product.list.ProductsListActivity
import com.brivotra.invoicefinancing.ui.product.list.ProductsListFragment

/**
 * Hosts a debtor, product, creditor, bank-transaction or document list in search mode and passes
 * the text typed in the toolbar to it. A debtor or product picked in selection mode is returned to
 * the caller under "debtorId" or "productId".
 */
class SearchActivity : BaseActivity(), SearchView.OnQueryTextListener, OnDebtorSelectionListener, OnProductSelectionListener {

    /**
     * Set in onCreate; search reaches the list through it.
     */
    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toolbar)
        setActionBar()
        setToolbarTitle(null)

        // Defaults to 0 when absent, and is used only by the debtor and product lists.
        val selectionMode = intent.getIntExtra(SELECTION_MODE, 0)
        val filter: Filter? = intent.getParcelableExtra(FILTER_DATA)
        // The first matching branch wins. Example: an intent with both IS_DEBTOR_DATA and
        // DOCUMENT_TYPE gives the debtor list. The document type defaults to INVOICE, and any type
        // other than QUOTATION gives the invoices list.
        val listFragment: Fragment = when {
            intent.getBooleanExtra(IS_DEBTOR_DATA, false) -> DebtorsListFragment(selectionMode, this)
            intent.getBooleanExtra(IS_PRODUCT_DATA, false) -> ProductsListFragment.newInstance(null).also {
                it.selectionMode = selectionMode
                it.onProductSelectionListener = this
            }
            intent.getBooleanExtra(IS_CREDITOR_DATA, false) -> CreditorsListFragment()
            // Only the key's presence is checked, so a null bank account value still picks this
            // branch.
            intent.hasExtra(BankTransactionsListActivity.ARG_BANK_ACCOUNT) ->
                BankTransactionsListFragment.newInstance(intent.getParcelableExtra(BankTransactionsListActivity.ARG_BANK_ACCOUNT))
            intent.getIntExtra(DOCUMENT_TYPE, DocumentType.INVOICE) == DocumentType.QUOTATION -> QuotationsListFragment()
            else -> InvoicesListFragment()
        }
        // A fragment implementing neither interface gets no filter. The filter is null when
        // FILTER_DATA was not passed.
        when (listFragment) {
            is FilterableFragment -> listFragment.filter = filter
            is OldFilterableFragment -> listFragment.filter = filter
        }
        (listFragment as? OldSearchableFragment)?.isModeSearchOn = true
        // Kept so search can reach the list.
        fragment = listFragment
        supportFragmentManager.beginTransaction().replace(R.id.container, listFragment).commitAllowingStateLoss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_searchable, menu)
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchItem.expandActionView()
        // Set once the field is open, so that opening it (an empty text) starts no search.
        searchView.setOnQueryTextListener(this)
        // Closing the search field closes the screen.
        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem) = true

            // Returning true lets the collapse happen while the screen finishes.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                finish()
                return true
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false lets SearchView run its default submit action.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        search(query)
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // A cleared field shows the whole list again; other text is searched on submit.
        if (newText.isEmpty()) search(null)
        return false
    }

    /**
     * A fragment implementing neither Searchable ignores the text; null means the field was
     * cleared.
     */
    private fun search(text: String?) {
        when (val listFragment = fragment) {
            is Searchable -> listFragment.searchText(text)
            is com.brivotra.invoicefinancing.ui.common.fragments.old.listener.Searchable -> listFragment.searchText(text)
        }
    }

    /**
     * Only the local id is returned; serverId is not used.
     */
    override fun onDebtorSelected(id: Long, serverId: String) {
        returnResult(Intent().putExtra(DebtorsListActivity.DEBTOR_ID, id))
    }

    override fun onProductSelected(productId: Long) {
        returnResult(Intent().putExtra(ProductsListActivity.PRODUCT_ID, productId))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A debtor created from the debtor list is picked at once.
        if (requestCode == REQUEST_DEBTOR_EDITION && resultCode == Activity.RESULT_OK) {
            // The editor's intent is returned unchanged as this screen's result.
            returnResult(data)
        }
    }

    private fun returnResult(data: Intent?) {
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
