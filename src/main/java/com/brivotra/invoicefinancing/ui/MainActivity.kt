/*
 * Main window that swaps drawer pages into R.id.container and starts the other screens. A drawer
 * position is mapped to a fragment, committed at once, titled from generateTitles at that same
 * position, and then the options menu is rebuilt. The menu shows filter and search only while the
 * container holds a DocumentListFragment. Results of started screens come back through
 * onActivityResult by request code and are handed to whatever page is current. No page is cached:
 * currentPage asks the fragment manager on every read.
 */
package com.brivotra.invoicefinancing.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.services.fetchAccountPreferences
import com.brivotra.invoicefinancing.api.services.fetchTaxRate
import com.brivotra.invoicefinancing.api.sync.SyncBackgroundTask
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.model.DocumentType
import com.brivotra.invoicefinancing.ui.account.AccountActivity
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity
import com.brivotra.invoicefinancing.ui.creditor.list.CreditorsListFragment
import com.brivotra.invoicefinancing.ui.dashboard.DashboardListFragment
import com.brivotra.invoicefinancing.ui.dashboard.startMenu.OnStartMenuItemClickListener
import com.brivotra.invoicefinancing.ui.dashboard.startMenu.StartMenuListFrameLayout
import com.brivotra.invoicefinancing.ui.debtor.list.DebtorsListFragment
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.document.list.DocumentListFragment
import com.brivotra.invoicefinancing.ui.drawer.NavigationDrawerFragment
import com.brivotra.invoicefinancing.ui.drawer.generateTitles
import com.brivotra.invoicefinancing.ui.filter.DOCUMENT_TYPE
import com.brivotra.invoicefinancing.ui.filter.FILTER_DATA
import com.brivotra.invoicefinancing.ui.filter.FilterActivity
import com.brivotra.invoicefinancing.ui.filter.SearchActivity
import com.brivotra.invoicefinancing.ui.helpdesk.HelpdeskFragment
import com.brivotra.invoicefinancing.ui.invoice.InvoicesListFragment
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailActivity
import com.brivotra.invoicefinancing.ui.product.list.ProductsListFragment
import com.brivotra.invoicefinancing.ui.promoting.Promoting
import com.brivotra.invoicefinancing.ui.promoting.PromotingAction
import com.brivotra.invoicefinancing.ui.promoting.PromotingActivity
import com.brivotra.invoicefinancing.ui.promoting.PromotingViewsData
import com.brivotra.invoicefinancing.ui.purchase.list.PurchasesListFragment
import com.brivotra.invoicefinancing.ui.quotation.QuotationsListFragment
import com.brivotra.invoicefinancing.ui.receipt.list.ReceiptsListFragment

/**
 * The main window: a drawer whose rows (positions from generateTitles) open their pages in the
 * container, a toolbar with the start menu, and the results of the screens started from here.
 */
class MainActivity : BaseActivity(), NavigationDrawerFragment.NavigationDrawerListener, OnStartMenuItemClickListener {

    /**
     * All four are assigned in onCreate; a lateinit read before that throws.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var drawerFragment: NavigationDrawerFragment
    private lateinit var startMenu: StartMenuListFrameLayout
    private lateinit var startMenuOverlay: View

    /**
     * Null while no page is committed. The is and as? checks then fail, so filter and search stay
     * hidden and their results are dropped.
     */
    private val currentPage: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        startMenu = findViewById(R.id.start_menu)
        startMenuOverlay = findViewById(R.id.start_menu_overlay)
        startMenu.init(supportFragmentManager)
        startMenuOverlay.setOnClickListener { startMenu.collapseStartMenu(startMenuOverlay) }

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerFragment = supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment
        drawerFragment.setUp(R.id.navigation_drawer, drawerLayout)

        // Signed in: the tax rates and document preferences the editor uses are read, and what was
        // saved on the device and not sent yet goes to the server.
        fetchTaxRate(null)
        fetchAccountPreferences()
        SyncBackgroundTask.startTask()

        // A restored activity keeps its page; a new one opens on the dashboard and shows the
        // promotion while an action of it is not viewed yet.
        if (savedInstanceState == null) {
            drawerFragment.changeCurrentSelectedPosition(POSITION_DASHBOARD)
            if (PromotingViewsData.showPromoting()) {
                startActivityForResult(Intent(this, PromotingActivity::class.java), REQUEST_PROMOTING)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The account may have been refreshed elsewhere: the drawer redraws the company name.
        drawerFragment.notifyDataSetChange()
    }

    override fun onNavigationDrawerItemSelected(position: Int) {
        // Only the listed positions act. Any other position returns, leaving the page, title and
        // menu as they are. The account row opens its own screen and returns early, so the current
        // page and title stay.
        val page: Fragment = when (position) {
            POSITION_ACCOUNT -> {
                startActivity(Intent(this, AccountActivity::class.java))
                return
            }
            POSITION_DASHBOARD -> DashboardListFragment()
            5 -> InvoicesListFragment()
            6 -> QuotationsListFragment()
            7 -> ProductsListFragment.newInstance(null)
            9 -> PurchasesListFragment()
            10 -> ReceiptsListFragment()
            12 -> DebtorsListFragment()
            13 -> CreditorsListFragment()
            15 -> HelpdeskFragment()
            else -> return
        }
        // Committed synchronously, so currentPage already returns the new page when the menu is
        // rebuilt just after. The state-loss variant avoids an exception if this runs after the
        // state was saved.
        supportFragmentManager.beginTransaction().replace(R.id.container, page).commitNowAllowingStateLoss()
        // The title is taken by the same index as the page. Example: position 5 shows
        // InvoicesListFragment under entry 5 of generateTitles. The list needs an entry at every
        // position handled above.
        supportActionBar?.title = generateTitles(this)[position].title
        // Rebuilding the menu re-runs onCreateOptionsMenu, which shows or hides filter and search
        // for the new page.
        invalidateOptionsMenu()
    }

    /**
     * Reached from the drawer's start row, the dashboard's start card and the start menu.
     */
    override fun onStartMenuItemClick(documentType: Int) {
        // The analytics event depends on where the tap came from: an open drawer means the drawer
        // row, and the drawer is closed before the editor opens.
        if (drawerFragment.isDrawerOpen) {
            FirebaseEvent.createInvoiceFromDrawerMenu()
            drawerLayout.closeDrawers()
        } else {
            FirebaseEvent.createInvoiceFromDashboard()
        }
        // The start menu is collapsed whether or not it was expanded.
        startMenu.collapseStartMenuFast(startMenuOverlay)
        DocumentEditorActivity.launchDocumentEditionActivity(this, documentType)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        // True for DocumentListFragment subclasses such as QuotationsListFragment; any other page
        // hides both actions.
        val isDocumentPage = currentPage is DocumentListFragment
        menu.findItem(R.id.action_filter).isVisible = isDocumentPage
        menu.findItem(R.id.action_search).isVisible = isDocumentPage
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_start_menu -> {
                if (startMenu.isExpanded) startMenu.collapseStartMenu(startMenuOverlay)
                else startMenu.expandStartMenu(startMenuOverlay)
                return true
            }
            R.id.action_filter -> {
                val intent = Intent(this, FilterActivity::class.java)
                // The extra is the current page's filter, or null when the page is not a document
                // list.
                intent.putExtra(FILTER_DATA, (currentPage as? DocumentListFragment)?.filter)
                startActivityForResult(intent, REQUEST_FILTER)
                return true
            }
            R.id.action_search -> {
                // Without a document list page, the tap is consumed and nothing starts.
                val page = currentPage as? DocumentListFragment ?: return true
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(DOCUMENT_TYPE, page.documentType)
                intent.putExtra(FILTER_DATA, page.filter)
                startActivityForResult(intent, REQUEST_SEARCH)
                overridePendingTransition(R.anim.fadeout, R.anim.fadein)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch acts on the page in the container when the result arrives. If that page is
        // not a document list, detail and filter results are dropped.
        when (requestCode) {
            // The detail returns the invoice id on Up only.
            REQUEST_INVOICE_DETAIL -> data?.let {
                (currentPage as? DocumentListFragment)?.updateInvoice(it.getLongExtra("id", 0))
            }
            // A saved new document opens in its detail.
            REQUEST_INVOICE_EDITION -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Started with REQUEST_INVOICE_DETAIL, so when the user leaves the new document's
                // detail with Up, the list row is refreshed by the first branch.
                val intent = Intent(this, InvoiceDetailActivity::class.java)
                intent.putExtra("id", data.getLongExtra("id", 0))
                startActivityForResult(intent, REQUEST_INVOICE_DETAIL)
            }
            // A cancelled filter screen leaves the page's filter unchanged.
            REQUEST_FILTER -> if (resultCode == Activity.RESULT_OK) {
                (currentPage as? DocumentListFragment)?.applyFilter(data?.getParcelableExtra(FILTER_DATA))
            }
            // A missing action extra reads as -1, which matches no enum ordinal, so only a
            // returned CreateAnInvoice opens the invoice editor.
            REQUEST_PROMOTING -> if (resultCode == Activity.RESULT_OK &&
                data?.getIntExtra(Promoting.EXTRA_PROMOTING_ACTION, -1) == PromotingAction.CreateAnInvoice.ordinal) {
                FirebaseEvent.createInvoiceFromPromoting()
                DocumentEditorActivity.launchDocumentEditionActivity(this, DocumentType.INVOICE)
            }
        }
    }

    companion object {
        /**
         * Drawer positions in generateTitles order; the other handled positions are written as
         * literals in the when above.
         */
        private const val POSITION_ACCOUNT = 0
        private const val POSITION_DASHBOARD = 3
    }
}
