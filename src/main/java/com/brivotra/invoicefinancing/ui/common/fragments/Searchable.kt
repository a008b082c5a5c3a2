/*
 * Contract for screens that receive search text to filter their content.
 */
package com.brivotra.invoicefinancing.ui.common.fragments

interface Searchable {
    fun searchText(text: String?)
}
