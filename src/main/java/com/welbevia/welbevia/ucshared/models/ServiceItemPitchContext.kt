/*
 * Pairs an item key with a screen source so the two can be passed between Android components as a
 * Parcelable. Unlike the other models here, it has no Gson key annotations. The Parcel constructor
 * reads the two strings in the order writeToParcel writes them, and equality and hashing use both
 * strings.
 */
package com.welbevia.welbevia.ucshared.models

import android.os.Parcel
import android.os.Parcelable

class ServiceItemPitchContext(
        val itemKey: String?,
        val screenSource: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceItemPitchContext) return false

        if (itemKey != other.itemKey) return false
        if (screenSource != other.screenSource) return false

        return true
    }

    override fun hashCode(): Int {
        // A null string hashes as 0. For example, itemKey "a" (hash 97) with a null screenSource
        // gives 31 * 97 = 3007.
        var result = itemKey?.hashCode() ?: 0
        result = 31 * result + (screenSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceItemPitchContext(itemKey=$itemKey, screenSource=$screenSource)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemKey)
        parcel.writeString(screenSource)
    }

    companion object CREATOR : Parcelable.Creator<ServiceItemPitchContext> {
        override fun createFromParcel(parcel: Parcel): ServiceItemPitchContext {
            return ServiceItemPitchContext(parcel)
        }

        override fun newArray(size: Int): Array<ServiceItemPitchContext?> {
            return arrayOfNulls(size)
        }
    }
}
