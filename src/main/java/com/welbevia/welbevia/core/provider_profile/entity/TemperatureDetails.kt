/*
 * Groups an icon, a heading and a list of TemperatureData entries from the JSON keys "icon_image",
 * "heading" and "temperature_info", and makes the whole tree Parcelable. The list is written as a
 * typed list, so each entry goes through its own writeToParcel and is rebuilt by
 * TemperatureData.CREATOR.
 */
package com.welbevia.welbevia.core.provider_profile.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.common.PictureObject
import com.welbevia.welbevia.core.homescreen.postoffice.response.Text

data class TemperatureDetails(

    @SerializedName("icon_image")
    val icon: PictureObject?,

    /**
     * Heading for the section
     */
    @SerializedName("heading")
    val heading: Text?,

    /**
     * List of temperature info
     */
    @SerializedName("temperature_info")
    val temperatureList: List<TemperatureData>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(PictureObject::class.java.classLoader),
            parcel.readParcelable(Text::class.java.classLoader),
            parcel.createTypedArrayList(TemperatureData.CREATOR))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(heading, flags)
        // writeTypedList writes a null list as a marker that createTypedArrayList in the Parcel
        // constructor turns back into null, so a missing list stays distinct from an empty one.
        parcel.writeTypedList(temperatureList)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TemperatureDetails> {
        override fun createFromParcel(parcel: Parcel): TemperatureDetails = TemperatureDetails(parcel)

        override fun newArray(size: Int): Array<TemperatureDetails?> = arrayOfNulls(size)
    }
}
