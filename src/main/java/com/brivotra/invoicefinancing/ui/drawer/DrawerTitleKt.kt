/*
 * Builds the fixed, ordered list of sixteen drawer entries that the drawer adapter shows by
 * default. Each entry's position equals its index, which DrawerTitleViewHolder compares against to
 * pick a row style and the selected row. Entries flagged as headers (positions 2, 4, 8, 11 and 14)
 * are section titles with icon 0, which the adapter reports as disabled. Positions 0 and 1 are the
 * account and start rows, also with icon 0.
 */
@file:JvmName("DrawerTitleKt")

package com.brivotra.invoicefinancing.ui.drawer

import android.content.Context

import com.brivotra.invoicefinancing.R

/**
 * Builds the list of drawer items
 */
fun generateTitles(context: Context): MutableList<DrawerTitle> {
    // A new list is built on each call, so callers can change it without affecting other adapters.
    val list: MutableList<DrawerTitle> = arrayListOf()
    list.add(DrawerTitle(title = context.getString(R.string.row_account), icon = 0, isHeader = false, position = 0))
    // This title is a literal rather than a string resource, so it is not translated.
    list.add(DrawerTitle(title = "Start", icon = 0, isHeader = false, position = 1))
    list.add(DrawerTitle(title = context.getString(R.string.section_activity), icon = 0, isHeader = true, position = 2))
    list.add(DrawerTitle(title = context.getString(R.string.row_dashboard), icon = R.drawable.ic_dashboard, isHeader = false, position = 3))
    list.add(DrawerTitle(title = context.getString(R.string.section_sales), icon = 0, isHeader = true, position = 4))
    list.add(DrawerTitle(title = context.getString(R.string.row_invoices), icon = R.drawable.ic_sale, isHeader = false, position = 5))
    list.add(DrawerTitle(title = context.getString(R.string.row_quotations), icon = R.drawable.ic_quote, isHeader = false, position = 6))
    list.add(DrawerTitle(title = context.getString(R.string.row_products), icon = R.drawable.ic_products, isHeader = false, position = 7))
    list.add(DrawerTitle(title = context.getString(R.string.section_purchases), icon = 0, isHeader = true, position = 8))
    list.add(DrawerTitle(title = context.getString(R.string.row_purchases), icon = R.drawable.ic_purchase, isHeader = false, position = 9))
    list.add(DrawerTitle(title = context.getString(R.string.row_receipts), icon = R.drawable.ic_receipt, isHeader = false, position = 10))
    list.add(DrawerTitle(title = context.getString(R.string.section_contact), icon = 0, isHeader = true, position = 11))
    list.add(DrawerTitle(title = context.getString(R.string.row_debtors), icon = R.drawable.ic_clients, isHeader = false, position = 12))
    list.add(DrawerTitle(title = context.getString(R.string.row_creditors), icon = R.drawable.ic_providers, isHeader = false, position = 13))
    // The view holder hides this header's title text, so the section label is never shown.
    list.add(DrawerTitle(title = context.getString(R.string.section_brivotra), icon = 0, isHeader = true, position = 14))
    // The view holder hides this entry's row after binding it.
    list.add(DrawerTitle(title = context.getString(R.string.support), icon = R.drawable.ic_support, isHeader = false, position = 15))

    return list
}
