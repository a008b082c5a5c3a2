/*
 * Holds at most one progress dialog and dismisses it with state loss allowed, so closing still
 * works after the host has saved its state.
 */
package com.brivotra.invoicefinancing.ui.common.fragments.composables

import androidx.fragment.app.FragmentManager
import com.brivotra.invoicefinancing.extensions.show
import com.brivotra.invoicefinancing.ui.dialog.ProgressDialog

class ProgressView {

    var progressDialog: ProgressDialog? = null

    fun showProgressDialog(message: String?, supportFragmentManager: FragmentManager) {
        // A dialog still shown is dismissed before the new one replaces the reference.
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = ProgressDialog(message)
        progressDialog?.show(supportFragmentManager)
    }

    fun hideProgressDialog() {
        // The reference is kept after dismissal, and the next show dismisses it again before
        // replacing it.
        progressDialog?.dismissAllowingStateLoss()
    }
}
