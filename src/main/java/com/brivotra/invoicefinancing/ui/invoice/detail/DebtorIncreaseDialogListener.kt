/*
 * Handles a dialog's two buttons for the debtor limit, choosing what to do by whether the
 * invoice's financing is already requested.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail

import com.brivotra.invoicefinancing.ui.dialog.listener.OnDialogMessageButtonClickListener

class DebtorIncreaseDialogListener(private val fragment: InvoiceDetailFragment) : OnDialogMessageButtonClickListener {

    override fun onClickPositiveButton() {
        fragment.actionsLayout.disableActions()
        fragment.sectionFinancingContainerView.showActivationViewProgressBar()

        // A requested financing sends the limit increase request; otherwise financing is switched
        // on.
        if (fragment.invoice?.financing?.isRequested == true) {
            fragment.sendDebtorLimitIncreaseRequest()
        } else {
            fragment.toggleFinancing(true)
        }
    }

    override fun onClickNegativeButton() {
        // Declining switches requested financing off, with actions disabled and a progress bar
        // first as on the positive path; otherwise the section is only redrawn from the current
        // financing, which may be null.
        if (fragment.invoice?.financing?.isRequested == true) {
            fragment.actionsLayout.disableActions()
            fragment.sectionFinancingContainerView.showActivationViewProgressBar()

            fragment.toggleFinancing(false)
        } else {
            fragment.sectionFinancingContainerView.updateFinancingSection(fragment.invoice?.financing)
        }
    }
}
