/*
 * Base fragment that lazily takes the host activity's fragment manager on first access and hides
 * the soft keyboard whenever the fragment pauses.
 */
package com.brivotra.invoicefinancing.ui.common.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.brivotra.invoicefinancing.util.KeyboardUtils

open class BaseFragment: Fragment() {

    val supportFragmentManager: FragmentManager by lazy {
        requireActivity().supportFragmentManager
    }

    override fun onPause() {
        KeyboardUtils.hideKeyboard(requireActivity())
        super.onPause()
    }
}
