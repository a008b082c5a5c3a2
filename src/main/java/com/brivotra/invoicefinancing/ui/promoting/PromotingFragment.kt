/*
 * Hosts the promotion screen: a ViewPager of pages built from Promoting.generatePromotingList, a
 * page indicator kept in step with the pager, and a close button. Each page reports its button
 * click back here, and the fragment turns that into the host activity's result before finishing
 * it; closing instead finishes without setting a result.
 */
package com.brivotra.invoicefinancing.ui.promoting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.firebase.FirebaseEvent
import com.brivotra.invoicefinancing.ui.common.fragments.BaseFragment
import com.brivotra.invoicefinancing.ui.view.pageControl.PageControlView
import com.brivotra.invoicefinancing.util.logs.Logger

class PromotingFragment : BaseFragment() {
    private lateinit var pageControl: PageControlView
    /**
     * Evaluated once when the fragment is constructed, so later changes to the stored flags do not
     * alter this instance's pages.
     */
    private val promotingList: List<Promoting> = Promoting.generatePromotingList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_promoting, container, false).apply {
            // Finishing here sets no result, so the caller receives the activity's default
            // cancelled result.
            findViewById<View>(R.id.fab_close).setOnClickListener {
                activity?.apply {
                    FirebaseEvent.closePromoting()
                    finish()
                }
            }

            pageControl = findViewById(R.id.page_control)
        }

        pageControl.setUnselectedDrawableRes(R.drawable.circle_dark_gray)
        pageControl.setCurrentPosition(0)
        // Sized to the page list; with no stored entries this is zero and the pager shows nothing.
        pageControl.setNumberOfPages(promotingList.size)

        val pagerAdapter = initPagerAdapter()

        val pager: ViewPager = rootView.findViewById(R.id.pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageControl.setCurrentPosition(position)
            }
        })
        pager.adapter = pagerAdapter

        return rootView
    }

    private fun initPagerAdapter(): PromotingPagerAdapter {
        return PromotingPagerAdapter(supportFragmentManager, promotingList, object : PromotingItemFragment.OnPromotingActionClickListener {
            override fun actionButtonClicked(action: PromotingAction) {
                Logger.d(TAG, action.name)

                activity?.apply {
                    val resultIntent = Intent()
                    // The extra carries the ordinal, which is 0 for CreateAnInvoice as the only
                    // enum constant, so the caller must map it back through the enum order.
                    if (action == PromotingAction.CreateAnInvoice)
                        resultIntent.putExtra(Promoting.EXTRA_PROMOTING_ACTION, action.ordinal)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        })
    }

    companion object {
        private const val TAG = "PromotingFragment"
    }
}
