package com.brivotra.invoicefinancing.ui.drawer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.brivotra.invoicefinancing.R

/**
 * [DrawerTitleAdapter] is an [ArrayAdapter] who displays all items of the drawer
 *
 * @param context Context of calling view
 * @param layoutResourceId The resource ID for a layout file containing a layout to use
 * @param listTitle All items to display
 */
class DrawerTitleAdapter(
        context: Context,
        private val layoutResourceId: Int = R.layout.row_drawer_title,
        private val listTitle: MutableList<DrawerTitle> = generateTitles(context)
) : ArrayAdapter<DrawerTitle>(context, layoutResourceId, listTitle) {

    /**
     * This holds a DrawerTitle.position, not an adapter index. Rows pick up a new value only when
     * getView runs again for them.
     */
    var selectedItem = 0

    override fun getItem(position: Int): DrawerTitle {
        return listTitle[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val data = getItem(position)

        // Recycled rows are reused here and a new view holder binds each one, so bindView must
        // reset every visibility and colour it changes.
        val viewTitle = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutResourceId, parent, false)

        val viewHolder =
            DrawerTitleViewHolder(
                context,
                viewTitle,
                data,
                selectedItem
            )

        viewHolder.bindView()

        return viewTitle
    }

    /**
     * Section headers cannot be clicked or selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return !getItem(position).isHeader
    }

}
