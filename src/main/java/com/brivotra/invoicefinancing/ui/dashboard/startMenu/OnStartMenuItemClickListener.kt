/*
 * Lets the host receive the chosen start-menu document type as an Int.
 */
package com.brivotra.invoicefinancing.ui.dashboard.startMenu

interface OnStartMenuItemClickListener {
    fun onStartMenuItemClick(documentType: Int)
}
