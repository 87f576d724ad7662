/*
 * Carries five optional string identifiers (the provider, request, lead, category and city keys)
 * from JSON and across Parcel boundaries, as an immutable data class with value equality.
 */
package com.welbevia.welbevia.core.review.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("provider_id")
    val providerId: String?,

    @SerializedName("request_id")
    val requestId: String?,

    @SerializedName("lead_id")
    val leadId: String?,

    @SerializedName("category_key")
    val categoryKey: String?,

    @SerializedName("city_key")
    val cityKey: String?
) : Parcelable {

    /**
     * Arguments are positional: the five reads fill providerId, requestId, leadId, categoryKey and
     * cityKey in turn, matching writeToParcel, so reordering either side alone would shift every
     * value by one property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        parcel.writeString(requestId)
        parcel.writeString(leadId)
        parcel.writeString(categoryKey)
        parcel.writeString(cityKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventData> {
        override fun createFromParcel(parcel: Parcel): EventData {
            return EventData(parcel)
        }

        override fun newArray(size: Int): Array<EventData?> {
            return arrayOfNulls(size)
        }
    }

}
