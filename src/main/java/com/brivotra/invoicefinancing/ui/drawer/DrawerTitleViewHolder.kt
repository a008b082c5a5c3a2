/*
 * Binds one drawer row by choosing which of four sections of the shared row layout is visible:
 * company row, section header, regular title row or start row. The choice follows the item's
 * position and header flag, so it depends on the order set in generateTitles. A holder is built
 * per bind with the view, the item and the selected position, and bindView must then be called to
 * apply them. Regular rows show title and icon and are highlighted in the primary color when their
 * position equals the selected one.
 */
package com.brivotra.invoicefinancing.ui.drawer

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.preferences.UserData

/**
 * [DrawerTitleViewHolder] is the class for item of [DrawerTitleAdapter]
 */
class DrawerTitleViewHolder(
    val context: Context,
    val view: View,
    val data: DrawerTitle,
    private val selectedItem: Int
) {
    /**
     * Both colors are resolved once per holder from resources and used for the selected and
     * unselected title text.
     */
    private val primaryColor = ContextCompat.getColor(context, R.color.primary)
    private val grayColor = ContextCompat.getColor(context, R.color.gray)

    private val rowCompany: View = view.findViewById(R.id.row_company)
    private val titleHeader: TextView = view.findViewById(R.id.title_header)
    private val rowTitle: View = view.findViewById(R.id.row_title)
    private val rowStart: View = view.findViewById(R.id.row_start)
    private val titleTextView: TextView = view.findViewById(R.id.title)
    private val iconTitle: ImageView = view.findViewById(R.id.iconTitle)
    private val iconTitleSelected: ImageView = view.findViewById(R.id.iconTitleSelected)
    private val companyNameTextView: TextView = view.findViewById(R.id.company_name)

    /**
     * bind views, according to data from item
     */
    fun bindView() {
        // Each branch sets the visibility of all four sections, since a reused row view may still
        // show the sections of the item it last displayed.
        if (data.position == 0) {
            rowCompany.visibility = View.VISIBLE
            titleHeader.visibility = View.GONE
            rowTitle.visibility = View.GONE
            rowStart.visibility = View.GONE
            // The company name is read from UserData when the row is bound, so it shows the value
            // current at that moment.
            companyNameTextView.text = UserData.companyName
        } else if (data.position == 1) {
            titleHeader.visibility = View.GONE
            rowTitle.visibility = View.GONE
            rowCompany.visibility = View.GONE
            rowStart.visibility = View.VISIBLE
        } else if (data.isHeader) {
            rowTitle.visibility = View.GONE
            rowCompany.visibility = View.GONE
            rowStart.visibility = View.GONE
            // Position 14 is a header with its title hidden, so its row shows none of the four
            // sections.
            if (data.position == 14) titleHeader.visibility = View.GONE else {
                titleHeader.visibility = View.VISIBLE
                titleHeader.text = data.title
            }
        } else {
            rowTitle.visibility = View.VISIBLE
            titleHeader.visibility = View.GONE
            rowCompany.visibility = View.GONE
            rowStart.visibility = View.GONE
            titleTextView.text = data.title
            // Both icon views get the same image, and only their visibility below decides which
            // one is seen.
            iconTitle.setImageResource(data.icon)
            iconTitleSelected.setImageResource(data.icon)
            // Selection is matched by position, so selectedItem 5 highlights the invoices entry.
            if (selectedItem == data.position) {
                titleTextView.setTextColor(primaryColor)
                iconTitle.visibility = View.GONE
                iconTitleSelected.visibility = View.VISIBLE
            } else {
                titleTextView.isSelected = false
                titleTextView.setTextColor(grayColor)
                iconTitle.visibility = View.VISIBLE
                iconTitleSelected.visibility = View.GONE
            }
            // The support entry is fully bound first, then its title row is hidden, leaving no
            // visible section for that row.
            if (data.position == 15) {
                rowTitle.visibility = View.GONE
            }
        }
    }
}
