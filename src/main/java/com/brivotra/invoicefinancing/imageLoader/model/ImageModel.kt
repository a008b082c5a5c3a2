/*
 * Carries one image's display name, URL, full and thumbnail file paths, optional in-memory bitmap,
 * selection flag and load status, and lets it pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the seven fields in the same order,
 * because a parcel holds values by position only.
 */
package com.brivotra.invoicefinancing.imageLoader.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class ImageModel(var imageDisplayName: String? = null,
                      var imageUrl: String? = null,
                      var fullImagePath: String? = null,
                      var thumbImagePath: String? = null,
                      var fullImage: Bitmap? = null,
                      var isSelected: Boolean = false,
                      var status: Int = 0) : Parcelable {

    /**
     * Sets only the name and URL; paths, bitmap, selection and status keep their defaults, so
     * status starts at 0 (COMPLETE).
     */
    constructor(imageDisplayName: String, imageUrl: String) : this() {
        this.imageDisplayName = imageDisplayName
        this.imageUrl = imageUrl
    }

    constructor(fullImagePath: String) : this() {
        this.fullImagePath = fullImagePath
    }

    override fun toString(): String {
        return "ImageModel{ imageDisplayName='$imageDisplayName', imageUrl='$imageUrl', fullImagePath='$fullImagePath', thumbImagePath='$thumbImagePath', selected=$isSelected, status=$status}"
    }

    fun hasErrorStatus(): Boolean {
        return status == ERROR
    }

    companion object {

        /**
         * Values for status; hasErrorStatus tests only ERROR, so LOADING and COMPLETE both count
         * as not failed.
         */
        const val COMPLETE = 0
        const val LOADING = 1
        const val ERROR = 2

        @JvmField
        val CREATOR: Parcelable.Creator<ImageModel> = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(parcel: Parcel): ImageModel {
                // Reads the values in writeToParcel's order; the selection flag comes back true
                // for any nonzero int, and a null string or bitmap comes back null.
                return ImageModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ImageModel::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ImageModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageDisplayName)
        out.writeString(imageUrl)
        out.writeString(fullImagePath)
        out.writeString(thumbImagePath)
        out.writeParcelable(fullImage, flags)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(status)
    }
}
