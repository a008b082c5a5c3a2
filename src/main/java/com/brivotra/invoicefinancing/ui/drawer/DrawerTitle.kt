package com.brivotra.invoicefinancing.ui.drawer

/**
 * Class of items for the drawer, displayed by [DrawerTitleAdapter]
 */
data class DrawerTitle(
    var title: String,
    var icon: Int = 0,
    var isHeader: Boolean = false,
    var position: Int
)
