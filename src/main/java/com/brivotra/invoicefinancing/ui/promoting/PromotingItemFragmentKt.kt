/*
 * Builds a PromotingItemFragment with its click listener and puts the Promoting into its arguments
 * under ARG_PROMOTING, where the fragment's onCreate reads it back.
 */
@file:JvmName("PromotingItemFragmentKt")

package com.brivotra.invoicefinancing.ui.promoting

import android.os.Bundle
import com.brivotra.invoicefinancing.ui.promoting.PromotingItemFragment.OnPromotingActionClickListener

fun promotingItemFragment(promoting: Promoting, listener: OnPromotingActionClickListener): PromotingItemFragment {

    val fragment = PromotingItemFragment(listener)

    val args = Bundle()
    args.putParcelable(Promoting.ARG_PROMOTING, promoting)
    fragment.arguments = args

    return fragment
}
