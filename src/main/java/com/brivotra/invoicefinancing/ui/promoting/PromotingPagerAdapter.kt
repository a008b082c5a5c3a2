/*
 * Feeds the ViewPager one PromotingItemFragment per list entry, creating each through
 * promotingItemFragment with the shared listener; the page count is the list size, so position
 * indexes the list directly.
 */
package com.brivotra.invoicefinancing.ui.promoting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brivotra.invoicefinancing.ui.promoting.PromotingItemFragment.OnPromotingActionClickListener

class PromotingPagerAdapter(fragmentManager: FragmentManager, private val list: List<Promoting>, private var listener: OnPromotingActionClickListener) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = promotingItemFragment(list[position], listener)

    override fun getCount(): Int = list.size
}
