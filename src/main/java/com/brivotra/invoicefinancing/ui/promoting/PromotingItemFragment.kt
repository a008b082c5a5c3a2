/*
 * Shows one promotion page: onCreate unpacks the Promoting from the arguments bundle, onCreateView
 * finds the views and wires the button to the listener, and onResume fills the views and records
 * the page as viewed. The views are lateinit, so onResume relies on onCreateView having run first,
 * which the fragment lifecycle provides.
 */
package com.brivotra.invoicefinancing.ui.promoting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.firebase.FirebaseEvent

class PromotingItemFragment(private var listener: OnPromotingActionClickListener? = null) : Fragment() {
    private var promoting: Promoting? = null
    private lateinit var mImageView: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvDetail: TextView
    private lateinit var mBtnAction: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments promoting stays null, and both onResume and the button click then do
        // nothing.
        arguments?.also {
            promoting = it.getParcelable(Promoting.ARG_PROMOTING)
        }
    }

    override fun onResume() {
        super.onResume()
        promoting?.apply {
            mImageView.setImageResource(imageRes)
            mTvTitle.setText(titleRes)
            mTvDetail.setText(detailRes)
            mBtnAction.setText(buttonRes)

            if (action == PromotingAction.CreateAnInvoice) FirebaseEvent.showPromotingInvoiceEditor()

            // Runs on every resume; after the first call the stored flag is already true and is
            // rewritten unchanged.
            PromotingViewsData.flagPromotingAsViewed(action.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_promoting_item, container, false).apply {
            mImageView = findViewById(R.id.img_promoting)
            mTvTitle = findViewById(R.id.tv_promoting_title)
            mTvDetail = findViewById(R.id.tv_promoting_detail)
            mBtnAction = findViewById(R.id.btn_promoting_action)

            // Clicks are ignored while listener is null, which is the constructor default.
            mBtnAction.setOnClickListener { promoting?.apply { listener?.actionButtonClicked(action) } }
        }

        return rootView
    }

    interface OnPromotingActionClickListener {
        fun actionButtonClicked(action: PromotingAction)
    }
}
