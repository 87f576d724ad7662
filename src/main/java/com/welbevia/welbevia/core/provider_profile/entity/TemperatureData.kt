/*
 * Holds three Text values, title, temperature and description, that Gson maps from JSON. It is
 * Parcelable so it can be packed into a Parcel, including as an element of the typed list in
 * TemperatureDetails.
 */
package com.welbevia.welbevia.core.provider_profile.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.response.Text

data class TemperatureData(
    @SerializedName("title")
    val title: Text?,
    @SerializedName("temperature")
    val temperature: Text?,
    @SerializedName("description")
    val description: Text?
) : Parcelable {
    /**
     * Each read uses the Text class loader and must follow the title, temperature, description
     * order of writeToParcel, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Text::class.java.classLoader),
            parcel.readParcelable(Text::class.java.classLoader),
            parcel.readParcelable(Text::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(temperature, flags)
        parcel.writeParcelable(description, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemperatureData> {
        override fun createFromParcel(parcel: Parcel): TemperatureData {
            return TemperatureData(parcel)
        }

        override fun newArray(size: Int): Array<TemperatureData?> {
            return arrayOfNulls(size)
        }
    }
}
