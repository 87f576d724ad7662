/*
 * Carries an address and a location parsed from JSON, on top of the fields of ResponseBaseModel.
 * Only the address travels through a Parcel: writeToParcel adds it after the base-class data, and
 * the Parcel constructor reads it back. The location is neither written nor read, so an
 * unparcelled copy always has a null location.
 */
package com.welbevia.welbevia.core.homescreen.postoffice.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.welbevia.plugins.data.impl.LocationPluginData
import com.welbevia.welbevia.ucshared.models.ResponseBaseModel
import com.welbevia.welbevia.ucshared.models.UcAddress

class HomeScreenLocationResponseModel(
    @SerializedName("address") val ucAddress: UcAddress?,
    @SerializedName("location") val location: LocationPluginData?
) : ResponseBaseModel() {

    /**
     * Passes null for location because nothing in the parcel holds it.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readParcelable<UcAddress>(UcAddress::class.java.classLoader),
                null
            ) {
    }

    /**
     * Base-class data goes first, then the address; location is not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(ucAddress, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this companion up by the name CREATOR, so the name must stay.
     */
    companion object CREATOR : Parcelable.Creator<HomeScreenLocationResponseModel> {
        override fun createFromParcel(parcel: Parcel): HomeScreenLocationResponseModel {
            return HomeScreenLocationResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeScreenLocationResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
