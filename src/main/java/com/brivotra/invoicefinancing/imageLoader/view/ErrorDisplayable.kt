/*
 * Something that can be told to show an error state.
 */
package com.brivotra.invoicefinancing.imageLoader.view

interface ErrorDisplayable {
    fun showError()
}
