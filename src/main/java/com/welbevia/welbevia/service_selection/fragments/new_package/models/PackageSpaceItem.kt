/*
 * Cart entry whose identity is its creation time in milliseconds. Writing to a Parcel stores
 * nothing and the Parcel constructor reads nothing, so an item rebuilt through CREATOR gets a
 * fresh timestamp and therefore a different id().
 */
package com.welbevia.welbevia.service_selection.fragments.new_package.models

import android.os.Parcel
import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.PackageCartBaseItem

class PackageSpaceItem() : PackageCartBaseItem {

    val createdAtMillis = System.currentTimeMillis()

    constructor(parcel: Parcel) : this() {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two items created in the same millisecond return the same id.
     */
    override fun id(): String {
        return createdAtMillis.toString()
    }


    override fun getQuantity()=10

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<PackageSpaceItem> {
        override fun createFromParcel(parcel: Parcel): PackageSpaceItem {
            return PackageSpaceItem(parcel)
        }

        override fun newArray(size: Int): Array<PackageSpaceItem?> {
            return arrayOfNulls(size)
        }
    }

}
