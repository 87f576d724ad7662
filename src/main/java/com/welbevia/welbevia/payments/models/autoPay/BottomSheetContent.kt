/*
 * Holds bottom-sheet text for Gson and Parcel: a heading, a sub-heading and optional lists of
 * Bullets and ActionButton. Each list is written as a presence flag, then its size, then each
 * element in order. A null list writes only 0. For example, two bullets write 1, 2, then both
 * bullets, and an empty list writes 1 then 0.
 */
package com.welbevia.welbevia.payments.models.autoPay

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomSheetContent(
    @SerializedName("heading")
    var heading: String?,

    @SerializedName("sub_heading")
    var subHeading: String?,

    @SerializedName("bullets")
    var bullets: List<Bullets>?,

    @SerializedName("call_to_actions")
    var callToActions: List<ActionButton>?
) : Parcelable {
    /**
     * Array(size) runs its initializer once per index in order, so the elements are read one after
     * another. An empty list comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Array(parcel.readInt()) { Bullets.createFromParcel(parcel) }.toList() else null,
        if(parcel.readInt()!=0) Array(parcel.readInt()){ActionButton.createFromParcel(parcel)}.toList()else null
    )

    /**
     * The headings go first, then bullets, then actions; the constructor expects exactly this
     * layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // The size must be written before the elements, because the reader uses it to size the
        // array.
        bullets?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { bullet -> bullet.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        callToActions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { actionButton -> actionButton.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetContent> {
        override fun createFromParcel(parcel: Parcel): BottomSheetContent {
            return BottomSheetContent(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetContent?> {
            return arrayOfNulls(size)
        }
    }
}
