/*
 * Helpers for hand-written Parcelables: a base interface that fixes describeContents at 0, and a
 * factory for CREATOR objects.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Use @Parcelize annotation for Parcelable classes")
interface KParcelable : Parcelable {
    override fun describeContents() = 0
}

// Builds a Parcelable.Creator that reads instances with the given factory.
inline fun <reified T> parcelableCreator(crossinline create: (Parcel) -> T) =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel) = create.invoke(source)
        // Reified T lets arrayOfNulls build a typed Array<T?> at runtime.
        override fun newArray(size: Int) = arrayOfNulls<T>(size)
    }
