/*
 * Callback a start row raises when tapped, carrying no arguments.
 */
package com.brivotra.invoicefinancing.ui.dashboard.viewholders

interface OnStartMenuClickListener {
    fun onTouchStartMenu()
}
