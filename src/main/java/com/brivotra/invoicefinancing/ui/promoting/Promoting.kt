/*
 * Describes one promotion page as an action plus image, title, detail and button resource IDs, and
 * is Parcelable so it can travel in fragment arguments. The companion builds the page list from
 * the stored viewed-flags map in PromotingViewsData, and the Parcel constructor must read fields
 * in the same order writeToParcel writes them.
 */
package com.brivotra.invoicefinancing.ui.promoting

import android.os.Parcel
import android.os.Parcelable
import com.brivotra.invoicefinancing.R

data class Promoting(var action: PromotingAction, var imageRes : Int = 0,
                     var titleRes : Int = 0, var detailRes : Int = 0, var buttonRes : Int = 0) : Parcelable {
    companion object {
        const val EXTRA_PROMOTING_ACTION = "promoting_action"
        const val ARG_PROMOTING = "promoting"

        val generatePromotingList : List<Promoting>
            get() {
                val promotingViewed = PromotingViewsData.promotingViewed

                // Keep only the stored entries whose key matches a known action
                val validPromoting = promotingViewed.filter { PromotingAction.valueOf(it.key) == PromotingAction.CreateAnInvoice }

                // Every matching entry, viewed or not, yields the same invoice-editor page, so one
                // stored CreateAnInvoice key gives a one-page list.
                return validPromoting.map {
                    Promoting(PromotingAction.CreateAnInvoice, R.drawable.invoice_editor,
                        R.string.invoice_promoting_title, R.string.invoice_promoting_detail, R.string.invoice_promoting_action)
                }
            }

        @JvmField
        val CREATOR: Parcelable.Creator<Promoting> = object : Parcelable.Creator<Promoting> {
            override fun createFromParcel(source: Parcel): Promoting = Promoting(source)
            override fun newArray(size: Int): Array<Promoting?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the action name, then the image, title, detail and button IDs, mirroring
     * writeToParcel's order.
     */
    private constructor(source: Parcel) : this(
        PromotingAction.valueOf(source.readString()!!),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(action.name)
        writeInt(imageRes)
        writeInt(titleRes)
        writeInt(detailRes)
        writeInt(buttonRes)
    }
}
