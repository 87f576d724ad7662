/*
 * Groups the heading, description, event data and list of scale entries of a rating prompt, mapped
 * from JSON keys and made Parcelable. The Parcel constructor starts from the empty instance and
 * restores each property in the exact order writeToParcel emits it.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.welbevia.welbevia.core.homescreen.postoffice.response.Text

class RatingInput() : Parcelable {
    @SerializedName("heading")
    var heading: Text? = null

    @SerializedName("description")
    var description: Description? = null

    @SerializedName("event_data")
    var eventData: EventData? = null

    @SerializedName("scale")
    var scale: List<Scale>? = null

    constructor(parcel: Parcel) : this() {
        heading = parcel.readParcelable(Text::class.java.classLoader)
        description = parcel.readParcelable(Description::class.java.classLoader)
        eventData = parcel.readParcelable(EventData::class.java.classLoader)
        // createTypedArrayList pairs with writeTypedList and rebuilds each element through the
        // Scale creator. A list that was null when written comes back as null, not as an empty
        // list.
        scale = parcel.createTypedArrayList(Scale)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(heading, flags)
        parcel.writeParcelable(description, flags)
        parcel.writeParcelable(eventData, flags)
        parcel.writeTypedList(scale)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RatingInput> {
        override fun createFromParcel(parcel: Parcel): RatingInput {
            return RatingInput(parcel)
        }

        override fun newArray(size: Int): Array<RatingInput?> {
            return arrayOfNulls(size)
        }
    }


}
