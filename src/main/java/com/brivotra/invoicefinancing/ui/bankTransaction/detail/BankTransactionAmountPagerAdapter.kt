/*
 * Feeds a ViewPager with one BankTransactionAmountFragment per list entry, and every page shows
 * the same currency. FragmentStatePagerAdapter builds pages on demand through getItem.
 */
package com.brivotra.invoicefinancing.ui.bankTransaction.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.brivotra.invoicefinancing.model.BankTransactionAmount

class BankTransactionAmountPagerAdapter(
        fragmentManager: FragmentManager,
        private val list: List<BankTransactionAmount>,
        private val mCurrency: String) :
        FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment =
            bankTransactionAmountFragment(list[position], mCurrency)

    override fun getCount(): Int = list.size
}
