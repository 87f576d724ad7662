package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Inner spacing of an item in pixels, start to bottom; built on the app's side (category
 * collection cells), never sent by the server.
 */
data class Padding(
    val start: Int,
    val top: Int,
    val end: Int,
    val bottom: Int
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(start)
            writeInt(top)
            writeInt(end)
            writeInt(bottom)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField final val CREATOR: Parcelable.Creator<Padding> = object : Parcelable.Creator<Padding> {
            override fun createFromParcel(source: Parcel): Padding = Padding(source)
            override fun newArray(size: Int): Array<Padding?> = arrayOfNulls(size)
        }
    }
}
