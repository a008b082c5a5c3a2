/*
 * Contract for screens that accept a Filter; null is a valid argument.
 */
package com.brivotra.invoicefinancing.ui.common.fragments

import com.brivotra.invoicefinancing.model.business.Filter

interface Filterable {
    fun applyFilter(filter: Filter?)
}
