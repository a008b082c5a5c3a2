/*
 * Supplies the two pages of the post-and-email pager: a MailFragment at position 0 and a
 * PostFragment with numbering hidden at position 1, both created once in init. getItem hands back
 * these stored instances. instantiateItem swaps in whichever fragment the pager actually attaches,
 * so the activity's getItem(0) calls reach the live page.
 */
package com.brivotra.invoicefinancing.ui.send.postAndEmail

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.ui.send.mail.MailFragment
import com.brivotra.invoicefinancing.ui.send.mail.newInstance
import com.brivotra.invoicefinancing.ui.send.post.PostFragment
import com.brivotra.invoicefinancing.ui.send.post.newInstance

class PostAndEmailPagerAdapter(private val mContext: Context, fragmentManager: FragmentManager, id: Long, isEditNumbering : Boolean, isAttachment : Boolean, attachmentsCount : Int) : FragmentStatePagerAdapter(fragmentManager) {

    private val mFragments = ArrayList<Fragment>()

    init {
        mFragments.add(MailFragment().newInstance(id, true, isEditNumbering))
        mFragments.add(PostFragment().newInstance(id, isAttachment, attachmentsCount, isEditNumbering, false))
    }

    /**
     * Returns the stored instance rather than a new one; positions other than 0 and 1 throw
     * IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // After a restore the pager reuses the saved fragment, so keep the list pointing at it.
        val fragment = super.instantiateItem(container, position) as Fragment
        mFragments[position] = fragment
        return fragment
    }

    override fun getCount(): Int {
        return mFragments.size
    }


    /**
     * Titles follow the same order, mail first and post second.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return  when (position) {
            0 -> mContext.getString(R.string.option_mail)
            1 ->  mContext.getString(R.string.option_post)
            else -> super.getPageTitle(position)
        }
    }
}
