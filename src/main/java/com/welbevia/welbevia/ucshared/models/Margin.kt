/*
 * Four integer insets, parcelled as four ints in left, top, right, bottom order.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

data class Margin(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : Parcelable {
    /**
     * Reads follow writeToParcel's order; swapping two would silently swap sides, so left 4, top 8
     * would come back as left 8, top 4.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(left)
            writeInt(top)
            writeInt(right)
            writeInt(bottom)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Margin> = object : Parcelable.Creator<Margin> {
            override fun createFromParcel(source: Parcel): Margin = Margin(source)
            override fun newArray(size: Int): Array<Margin?> = arrayOfNulls(size)
        }
    }
}
