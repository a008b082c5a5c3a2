/*
 * Fills one creditor row with the name text and a tinted category icon. When the creditor has an
 * expense category, the icon and tint come from that category. Without one, a fixed drawable and
 * the gray color resource are used.
 */
package com.brivotra.invoicefinancing.ui.creditor.list

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brivotra.invoicefinancing.R
import com.brivotra.invoicefinancing.model.business.Creditor

class CreditorViewHolder(view: View, val context: Context) {
  private val creditorFullName: TextView = view.findViewById(R.id.creditorFullName)
  private val categoryIcon: ImageView = view.findViewById(R.id.categoryIcon)

  fun bind(creditor: Creditor) {
    creditorFullName.text = creditor.name
    val filter: ColorFilter
    if (creditor.expenseCategory != null) {
      categoryIcon.setImageResource(creditor.expenseCategory.getThumbnail(categoryIcon.context).iconRes)
      // MULTIPLY multiplies each icon pixel by the filter color, so opaque parts take on the tint
      // and transparent parts stay transparent.
      filter = PorterDuffColorFilter(
        creditor.expenseCategory.backgroundColor.colorRes,
        PorterDuff.Mode.MULTIPLY
      )
    } else {
      categoryIcon.setImageResource(R.drawable.others)
      filter = PorterDuffColorFilter(
        ContextCompat.getColor(categoryIcon.context, R.color.gray),
        PorterDuff.Mode.MULTIPLY)
    }
    // The filter is assigned after both branches, so every bind replaces the tint instead of
    // keeping the one from a previous creditor.
    categoryIcon.colorFilter = filter
  }
}
