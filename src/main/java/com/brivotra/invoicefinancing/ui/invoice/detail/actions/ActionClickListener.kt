/*
 * Callbacks through which ActionsLayout.actionClicked hands the detail screen's invoice action
 * clicks to their handler.
 */
package com.brivotra.invoicefinancing.ui.invoice.detail.actions

interface ActionClickListener {
    fun sendClicked()
    fun sketchClicked()
    fun attachmentClicked()
    fun deleteClicked()
    fun acceptedClicked()
    fun paymentClicked()
    fun fundingClicked()
    fun sendPostClicked()
    fun sendEmailClicked()
    fun sendPostEmailClicked()
    fun rejectedClicked()
}
