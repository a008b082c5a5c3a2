/*
 * Builds the invoice detail screen's row of action buttons from the invoice's list of action
 * codes. bind stores the codes, then fills the container with up to four CircleActionViews and
 * passes any further codes to the listener's overflow menu. Button clicks reach actionClicked
 * through the view id. It forwards each code either to ActionClickListener or to the fragment's
 * editor launch. The enable, disable and progress methods act on the buttons already built, so
 * bind must run first, and the progress methods find a button by its code's position in the stored
 * list.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.actions

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.forEach
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Invoice
import com.brivotra.invoicefinancing.ui.document.editor.DocumentEditorActivity
import com.brivotra.invoicefinancing.ui.invoice.detail.InvoiceDetailFragment
import com.brivotra.invoicefinancing.util.MenuBarButtonsActionable

class ActionsLayout(
    private val rootView: View,
    private val fragment: InvoiceDetailFragment,
    private val onInvoiceChangedListener: OnInvoiceChangedListener?,
    private val actionClickListener: ActionClickListener?
) {
    private val llActionContainer: LinearLayout = rootView.findViewById(R.id.ll_actions_container)
    private var actionsList: List<Int> = listOf()

    fun bind(invoice: Invoice) {
        actionsList = invoice.actionsList
        // && binds tighter than ||, so buttons are built when the invoice needs no update, or when
        // it is a draft invoice whatever the flag says. Otherwise only the buttons are cleared,
        // and the overflow menu is not told anything.
        if (!invoice.isMustBeUpdate || invoice.isInvoice && invoice.isStatusDraft) {
            populateActionContainer()
        } else {
            llActionContainer.removeAllViews()
        }
    }

    private fun populateActionContainer() {
        llActionContainer.removeAllViews()
        // Caps the row at four buttons; e.g. with six codes, indexes 0 to 3 become buttons and 4
        // and 5 go to the menu.
        val numberOfActions = if (actionsList.size > 4) 4 else actionsList.size
        for (i in 0 until numberOfActions) {
            val actionItem = CircleActionView(rootView.context).apply {
                updateAction(actionsList[i])
                setOnClickListener { actionClicked(it.id) }
            }
            llActionContainer.addView(actionItem)
        }

        if (actionsList.size > 4) {
            // The menu gets exactly the codes that did not get a button, in their list order.
            onInvoiceChangedListener?.showActionsMenuItem(actionsList.subList(numberOfActions, actionsList.size))
        } else {
            // An empty list is still sent, so the listener learns there are no overflow actions.
            onInvoiceChangedListener?.showActionsMenuItem(ArrayList())
        }
    }

    fun disableActions() {
        // Runs on the UI thread so it may be called from any thread. Nothing happens if the
        // fragment has no activity.
        fragment.activity?.runOnUiThread {
            (fragment.activity as MenuBarButtonsActionable?)?.disableMenuBarButtons(fragment)
            llActionContainer.forEach {
                if (it is CircleActionView) {
                    it.disableAction()
                }
            }
        }
    }

    /**
     * Mirror of disableActions: re-enables the host's menu bar and every action button.
     */
    fun enableActions() {
        fragment.activity?.runOnUiThread {
            (fragment.activity as MenuBarButtonsActionable?)?.enableMenuBarButtons(fragment)
            llActionContainer.forEach {
                if (it is CircleActionView) {
                    it.enableAction()
                }
            }
        }
    }

    /**
     * The code must be one of the first four in actionsList. An overflow or missing code gives an
     * index with no child, and the cast then throws. Inside the tile, the first child's first
     * child is disabled and the second child, shown here, is the progress indicator.
     */
    fun showProgressBarAtActionIndex(actionType: Int) {
        val index = actionsList.indexOf(actionType)
        val actionView = (llActionContainer.getChildAt(index) as LinearLayout)
        (actionView.getChildAt(0) as LinearLayout).getChildAt(0).isEnabled = false
        actionView.getChildAt(1).visibility = View.VISIBLE
        actionView.getChildAt(1).animate()
    }

    /**
     * Undoes showProgressBarAtActionIndex for the same code, with the same precondition.
     */
    fun hideProgressBarAtActionIndex(actionType: Int) {
        val index = actionsList.indexOf(actionType)
        val actionView = llActionContainer.getChildAt(index) as LinearLayout
        (actionView.getChildAt(0) as LinearLayout).getChildAt(0).isEnabled = true
        actionView.getChildAt(1).visibility = View.GONE
    }

    // The clicked button's id holds the action type set in CircleActionView.updateAction; the
    // overflow menu items carry the same codes.
    fun actionClicked(action: Int) {
        // Codes with no branch, such as any code not matched here, are ignored. The three editor
        // actions do nothing when the fragment has no invoice.
        when (action) {
            Invoice.ACTION_SEND -> actionClickListener?.sendClicked()
            Invoice.ACTION_SKETCH -> actionClickListener?.sketchClicked()
            Invoice.ACTION_ATTACHMENT -> actionClickListener?.attachmentClicked()
            Invoice.ACTION_DELETE -> actionClickListener?.deleteClicked()
            Invoice.ACTION_REJECTED -> actionClickListener?.rejectedClicked()
            Invoice.ACTION_ACCEPTED -> actionClickListener?.acceptedClicked()
            Invoice.ACTION_PAYMENT -> actionClickListener?.paymentClicked()
            Invoice.ACTION_FUNDING -> actionClickListener?.fundingClicked()
            Invoice.ACTION_CLONE -> fragment.invoice?.let { fragment.startInvoiceEditionActivity(it, DocumentEditorActivity.ACTION_CLONE) }
            Invoice.ACTION_CREDIT_NOTE -> fragment.invoice?.let { fragment.startInvoiceEditionActivity(it, DocumentEditorActivity.ACTION_CREDIT_NOTE) }
            Invoice.ACTION_INVOICED -> fragment.invoice?.let { fragment.startInvoiceEditionActivity(it, DocumentEditorActivity.ACTION_INVOICE) }
        }
    }
}
