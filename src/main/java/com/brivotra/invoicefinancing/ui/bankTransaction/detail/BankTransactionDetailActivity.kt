/*
 * Hosts the bank transaction detail screen. It reads the transaction and currency code from the
 * launching intent and titles the toolbar with the payment label followed by the transaction's
 * date. It then puts a BankTransactionDetailFragment into the container. The home action closes
 * the activity.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.detail

import android.os.Bundle
import android.view.MenuItem

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.api.common.toDayMonthYearSeparateBySlashString
import com.brivotra.invoicefinancing.model.BankTransaction
import com.brivotra.invoicefinancing.ui.common.activities.BaseActivity

class BankTransactionDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail)

        val mTransaction: BankTransaction? = intent.getParcelableExtra(ARG_TRANSACTION_OBJECT)
        val mCurrency = intent.getStringExtra(ARG_CURRENCY)

        setActionBar()

        val title = String.format("%s %s",
                getString(R.string.payment_title),
                mTransaction?.date?.toDayMonthYearSeparateBySlashString())
        setToolbarTitle(title)

        // The fragment is added only when both extras are present; otherwise the container stays
        // empty. commitAllowingStateLoss lets the transaction commit even after state has been
        // saved.
        if (mTransaction != null && mCurrency != null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, bankTransactionDetailFragment(mTransaction, mCurrency))
                    .commitAllowingStateLoss()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up/home button simply finishes this activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object {
        /**
         * BankTransactionDetailFragment also uses these keys for its own arguments bundle.
         */
        const val ARG_TRANSACTION_OBJECT = "transactionObject"
        const val ARG_CURRENCY = "currency"
    }
}
