/*
 * Wraps multi-method listener interfaces in single-lambda Kotlin extensions, so callers handle
 * only the event they need. The dialog variant returns its receiver, so it can be chained before
 * the dialog is shown.
 */
package com.brivotra.invoicefinancing.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.brivotra.invoicefinancing.ui.dialog.DialogMessage
import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener
import com.google.android.material.tabs.TabLayout

/**
 * Reselecting the current tab does not invoke the lambda; only a change to a different tab does.
 */
fun TabLayout.onTabSelected(function: (TabLayout.Tab) -> Unit) {
    this.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            function(tab)
        }
    })
}

fun DialogMessage.onClickPositiveButton(function: () -> Unit): DialogMessage {
    this.setListener(object : OnDialogMessageButtonClickListener {
        override fun onClickPositiveButton() {
            function()
        }

        override fun onClickNegativeButton() {
            //do nothing
        }
    })
    // Returning the receiver allows chaining; the negative button triggers nothing.
    return this
}

/**
 * The simple dialog fragment extension function to show a
 * fragment with the [DialogFragment]'s tag
 */
fun DialogFragment.show(supportFragmentManager: FragmentManager) {
    this.show(supportFragmentManager, this.javaClass.simpleName)
}
