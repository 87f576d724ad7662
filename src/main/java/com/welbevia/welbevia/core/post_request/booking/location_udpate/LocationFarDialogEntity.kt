/*
 * Carries a single far flag through an Android Parcel as an int, with 1 for true and 0 for false.
 * The Parcel constructor reads that one int back, so it must match what writeToParcel writes.
 */
package com.welbevia.welbevia.core.post_request.booking.location_udpate

import android.os.Parcel
import android.os.Parcelable

import com.welbevia.welbevia.ucshared.models.KParcelable

class LocationFarDialogEntity(var far: Boolean = false) : KParcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(far) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationFarDialogEntity> {
            override fun createFromParcel(source: Parcel): LocationFarDialogEntity =
                LocationFarDialogEntity(source)


            override fun newArray(size: Int): Array<LocationFarDialogEntity?> = arrayOfNulls(size)
        }
    }

    /**
     * Any nonzero int reads back as true, so a written 1 restores true and a written 0 restores
     * false.
     */
    constructor(source: Parcel) : this(
        source.readInt() != 0
    )
}
