/*
 * Callbacks for reporting a saved product and asking the save button to refresh.
 */
package com.brivotra.invoicefinancing.ui.document.line

interface ProductSync {
    fun productSaved()
    fun updateSaveButton()
}
