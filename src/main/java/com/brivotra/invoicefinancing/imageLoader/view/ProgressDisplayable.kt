/*
 * Something that can be told to show a progress bar while loading.
 */
package com.brivotra.invoicefinancing.imageLoader.view

interface ProgressDisplayable {
    fun showProgressBar()
}
