/*
 * Callbacks, one per line-editor input field, that receive the field's Editable, which may be
 * null.
 */
package com.brivotra.invoicefinancing.ui.document.line

import android.text.Editable

interface LineEditionTextChanged {
    fun referenceTextChanged(editable: Editable?)
    fun descriptionTextChanged(editable: Editable?)
    fun quantityTextChanged(editable: Editable?)
    fun unitTextTextChanged(editable: Editable?)
    fun unitPriceTextChanged(editable: Editable?)
    fun discountRateTextChanged(editable: Editable?)
}
